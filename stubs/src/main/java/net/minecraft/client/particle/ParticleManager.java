// Stand-in for Minecraft 1.12.2's net.minecraft.client.particle.ParticleManager.
package net.minecraft.client.particle;

public class ParticleManager {
}
