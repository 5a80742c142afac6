// Stand-in for Minecraft 1.12.2's net.minecraft.client.particle.ParticleFirework.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class ParticleFirework {

	/** A firework spark: a particle with a colour given as 0xRRGGBB. */
	public static class Spark extends Particle {

		public Spark(World worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, ParticleManager manager) {
			super(worldIn, x, y, z, xSpeed, ySpeed, zSpeed);
		}

		/** setColor */
		public void func_187146_c(int color) {
			this.func_70538_b((float) (color >> 16 & 0xFF) / 255.0F, (float) (color >> 8 & 0xFF) / 255.0F, (float) (color & 0xFF) / 255.0F);
		}
	}
}
