// Stand-in for Minecraft 1.12.2's net.minecraft.client.particle.ParticleManager.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

/** The live particles (ticked by updateEffects, dropped once expired) and the particle factories by id. */
public class ParticleManager {
	private final Map<Integer, IParticleFactory> particleTypes = new HashMap<Integer, IParticleFactory>();
	private final List<Particle> particles = new ArrayList<Particle>();
	protected World field_78878_a;

	public ParticleManager(World worldIn, TextureManager rendererIn) {
		this.field_78878_a = worldIn;
	}

	/** registerParticle */
	public void func_178929_a(int id, IParticleFactory particleFactory) {
		this.particleTypes.put(id, particleFactory);
	}

	/** the factory registered under this particle id, or null. */
	public IParticleFactory getFactory(int id) {
		return this.particleTypes.get(id);
	}

	/** addEffect */
	public void func_78873_a(Particle effect) {
		if (effect != null) {
			this.particles.add(effect);
		}
	}

}
