// Stand-in for Minecraft 1.12.2's net.minecraft.client.particle.ParticleManager.
package net.minecraft.client.particle;

import java.util.HashMap;
import java.util.Map;

/** The particle factories by id. No particle is ticked or drawn here, so addEffect keeps none. */
public class ParticleManager {
	private final Map<Integer, IParticleFactory> particleTypes = new HashMap<Integer, IParticleFactory>();

	/** registerParticle */
	public void func_178929_a(int id, IParticleFactory particleFactory) {
		this.particleTypes.put(id, particleFactory);
	}

	/** the factory registered under this particle id, or null. */
	public IParticleFactory getFactory(int id) {
		return this.particleTypes.get(id);
	}

	/** addEffect: no-op. */
	public void func_78873_a(Particle effect) {
	}
}
