// Stand-in for Minecraft 1.12.2's net.minecraft.client.particle.ParticleFirework.
package net.minecraft.client.particle;

public class ParticleFirework {

	public static class Spark extends Particle {
	}
}
