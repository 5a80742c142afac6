// Stand-in for Minecraft 1.12.2's net.minecraft.client.particle.IParticleFactory.
package net.minecraft.client.particle;

public interface IParticleFactory {
}
