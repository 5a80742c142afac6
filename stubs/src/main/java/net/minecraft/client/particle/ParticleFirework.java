// Stand-in for Minecraft 1.12.2's net.minecraft.client.particle.ParticleFirework.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class ParticleFirework {

	/** A firework spark: a particle with a colour given as 0xRRGGBB. */
	public static class Spark extends Particle {
		private final ParticleManager effectRenderer;

		public Spark(World worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, ParticleManager manager) {
			super(worldIn, x, y, z, xSpeed, ySpeed, zSpeed);
			this.effectRenderer = manager;
			this.field_70544_f *= 0.75F;
			this.field_70547_e = 48 + this.field_187136_p.nextInt(12);
		}

		/** setColor */
		public void func_187146_c(int color) {
			this.func_70538_b((float) ((color & 16711680) >> 16) / 255.0F, (float) ((color & 65280) >> 8) / 255.0F, (float) (color & 255) / 255.0F);
		}
	}
}
