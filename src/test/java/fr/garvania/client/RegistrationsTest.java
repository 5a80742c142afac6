/*
 * Checks, in one test, that client start-up has put the mod's renderers and particle factories in
 * place. Each listed entity class must resolve to its renderer in the client's RenderManager, and
 * the cannon must have its tile-entity and item renderers. Every player skin renderer must be the
 * custom player renderer and carry the custom skin layer. Each mod particle type must map to its
 * own factory in the ParticleManager. All lookups read the live state of the instance from
 * ClientTestServer.mc(), and nothing is registered or undone here, so the registrations must
 * already have run when the test starts.
 */
package fr.garvania.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import fr.garvania.client.model.layers.LayerCustomSkinRender;
import fr.garvania.client.particles.ModParticles;
import fr.garvania.client.particles.ParticleSmoke;
import fr.garvania.client.particles.human.SkywalkParticle;
import fr.garvania.client.particles.lightning.LightningArcFX;
import fr.garvania.client.particles.lightning.LightningFX;
import fr.garvania.client.particles.minks.ElectricCircleParticle;
import fr.garvania.client.particles.minks.ElectricCrossParticle;
import fr.garvania.client.particles.minks.ElectricLineParticle;
import fr.garvania.client.particles.minks.ElectricRingParticle;
import fr.garvania.client.particles.minks.ElectricWingParticle;
import fr.garvania.client.particles.vfx.implementations.ParticleCCBlur;
import fr.garvania.client.render.OptimizedRenderCustomPlayer;
import fr.garvania.client.render.entity.RenderBarque;
import fr.garvania.client.render.entity.RenderBullet;
import fr.garvania.client.render.entity.RenderCannonBall;
import fr.garvania.client.render.entity.RenderCocktailMolotov;
import fr.garvania.client.render.entity.RenderDynamite;
import fr.garvania.client.render.entity.RenderExplosiveProjectile;
import fr.garvania.client.render.entity.RenderPotionPoison;
import fr.garvania.client.render.entity.RenderSmokeBomb;
import fr.garvania.client.render.tesr.CannonTEISR;
import fr.garvania.client.render.tesr.RenderTileCannon;
import fr.garvania.common.blocks.canons.TileEntityCannon;
import fr.garvania.common.entity.EntityAce;
import fr.garvania.common.entity.EntityBoatBark;
import fr.garvania.common.entity.EntityDynamite;
import fr.garvania.common.entity.EntityMinksDash;
import fr.garvania.common.entity.EntityMinksRing;
import fr.garvania.common.entity.EntityNewWaterDrop;
import fr.garvania.common.entity.EntityNewWaterShark;
import fr.garvania.common.entity.EntityPiedOuragan;
import fr.garvania.common.entity.EntitySmokeBomb;
import fr.garvania.common.entity.EntityWaterDrop;
import fr.garvania.common.entity.projectile.EntityBullet;
import fr.garvania.common.entity.projectile.EntityCannonBall;
import fr.garvania.common.entity.projectile.EntityExplosiveProjectile;
import fr.garvania.common.entity.render.RenderAce;
import fr.garvania.common.entity.render.RenderEntityNewWaterDrop;
import fr.garvania.common.entity.render.RenderMinksDash;
import fr.garvania.common.entity.render.RenderMinksRing;
import fr.garvania.common.entity.render.RenderNewWaterShark;
import fr.garvania.common.entity.render.RenderPiedOuragan;
import fr.garvania.common.entity.render.RenderWaterDrop;
import fr.garvania.common.entity.throwable.EntityCocktailMolotov;
import fr.garvania.common.entity.throwable.EntityPotionPoison;
import fr.garvania.common.init.ModBlocks;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.ClientRegistry;

/**
 * Ce que le démarrage client enregistre : les rendus d'entités (ModEntities), le rendu du canon (ClientProxy.init),
 * les rendus de joueur et leur couche de skin (ModRegistry, ClientProxy.postInit), les particules (ModParticles).
 */
class RegistrationsTest {

	@Test
	void renderersAndParticlesAreRegisteredWhereTheStartPutsThem() throws Exception {
		RenderManager manager = ClientTestServer.mc().func_175598_ae();
		// A LinkedHashMap keeps insertion order, so the pairs are checked in the order listed and
		// the first wrong one fails first. Each key is an entity class; each value is the class
		// its renderer must be an instance of.
		Map<Class<? extends Entity>, Class<?>> renders = new LinkedHashMap<Class<? extends Entity>, Class<?>>();
		renders.put(EntityWaterDrop.class, RenderWaterDrop.class);
		renders.put(EntityAce.class, RenderAce.class);
		renders.put(EntityMinksRing.class, RenderMinksRing.class);
		renders.put(EntityNewWaterShark.class, RenderNewWaterShark.class);
		renders.put(EntityMinksDash.class, RenderMinksDash.class);
		renders.put(EntityNewWaterDrop.class, RenderEntityNewWaterDrop.class);
		renders.put(EntityPiedOuragan.class, RenderPiedOuragan.class);
		renders.put(EntityBoatBark.class, RenderBarque.class);
		renders.put(EntityDynamite.class, RenderDynamite.class);
		renders.put(EntitySmokeBomb.class, RenderSmokeBomb.class);
		renders.put(EntityCocktailMolotov.class, RenderCocktailMolotov.class);
		renders.put(EntityPotionPoison.class, RenderPotionPoison.class);
		renders.put(EntityBullet.class, RenderBullet.class);
		renders.put(EntityExplosiveProjectile.class, RenderExplosiveProjectile.class);
		renders.put(EntityCannonBall.class, RenderCannonBall.class);
		for (Map.Entry<Class<? extends Entity>, Class<?>> e : renders.entrySet()) {
			// assertInstanceOf also accepts a subclass of the expected renderer and fails on null.
			// The entity's simple name is the failure message, so a missing or wrong registration
			// names its entity.
			assertInstanceOf(e.getValue(), manager.getRenderer(e.getKey()), e.getKey().getSimpleName());
		}

		// The cannon is checked twice: as a tile entity through ClientRegistry's special-renderer
		// lookup, then as an item through the item-stack renderer of CANNON_ITEM.
		assertInstanceOf(RenderTileCannon.class, ClientRegistry.getSpecialRenderer(TileEntityCannon.class));
		assertInstanceOf(CannonTEISR.class, ModBlocks.CANNON_ITEM.getTileEntityItemStackRenderer());

		// Exactly two skin renderers are expected. Without this size check, an empty map would let
		// the loop below pass without testing anything.
		assertEquals(2, manager.getSkinMap().size());
		// The layer list sits in a private field of RenderLivingBase, so it is read by reflection.
		// Without setAccessible(true), get would throw IllegalAccessException.
		Field layers = RenderLivingBase.class.getDeclaredField("field_177097_h");
		layers.setAccessible(true);
		for (RenderPlayer player : manager.getSkinMap().values()) {
			assertInstanceOf(OptimizedRenderCustomPlayer.class, player);
			List<?> list = (List<?>) layers.get(player);
			// Passes when at least one layer is a LayerCustomSkinRender, wherever it sits in the
			// list. The list's toString is the failure message, so the layers actually present are
			// shown.
			assertTrue(list.stream().anyMatch(l -> l instanceof LayerCustomSkinRender), list.toString());
		}

		// Each particle type is looked up by the value its func_179348_c returns. The factory
		// stored under that value must be the Factory nested in the expected particle class.
		ParticleManager particles = ClientTestServer.mc().field_71452_i;
		assertInstanceOf(ElectricRingParticle.Factory.class, particles.getFactory(ModParticles.MINKS_ERING.func_179348_c()));
		assertInstanceOf(ElectricWingParticle.Factory.class, particles.getFactory(ModParticles.MINKS_WING.func_179348_c()));
		assertInstanceOf(ElectricCrossParticle.Factory.class, particles.getFactory(ModParticles.MINKS_ECROSS.func_179348_c()));
		assertInstanceOf(ElectricCircleParticle.Factory.class, particles.getFactory(ModParticles.MINKS_ECIRCLE.func_179348_c()));
		assertInstanceOf(ElectricLineParticle.Factory.class, particles.getFactory(ModParticles.MINKS_LINE.func_179348_c()));
		assertInstanceOf(LightningFX.Factory.class, particles.getFactory(ModParticles.LIGHTNING_FX.func_179348_c()));
		assertInstanceOf(LightningArcFX.Factory.class, particles.getFactory(ModParticles.LIGHTNING_ARC_FX.func_179348_c()));
		assertInstanceOf(ParticleCCBlur.Factory.class, particles.getFactory(ModParticles.CC_BLUR.func_179348_c()));
		assertInstanceOf(SkywalkParticle.Factory.class, particles.getFactory(ModParticles.SKYWALK.func_179348_c()));
		assertInstanceOf(ParticleSmoke.Factory.class, particles.getFactory(ModParticles.SMOKEBOMB.func_179348_c()));
	}
}
