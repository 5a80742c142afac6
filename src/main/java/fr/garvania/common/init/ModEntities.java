/*
 * Registers the mod's custom entity types with Forge and, on the client, binds each of several of
 * them to the renderer that draws it. registerEntities gives each type a registry name in the
 * garvania domain, a numeric id, the mod instance and its tracking settings.
 * registerEntitiesRender maps entity classes to render factories. The renderer method is
 * client-only, so it must be called from client-side code, while registerEntities is plain common
 * code.
 */
package fr.garvania.common.init;

import fr.garvania.GarvaNia;
import fr.garvania.client.render.entity.RenderBarque;
import fr.garvania.client.render.entity.RenderBullet;
import fr.garvania.client.render.entity.RenderCannonBall;
import fr.garvania.client.render.entity.RenderCocktailMolotov;
import fr.garvania.client.render.entity.RenderDynamite;
import fr.garvania.client.render.entity.RenderExplosiveProjectile;
import fr.garvania.client.render.entity.RenderPotionPoison;
import fr.garvania.client.render.entity.RenderSmokeBomb;
import fr.garvania.common.entity.EntityAce;
import fr.garvania.common.entity.EntityBoatBark;
import fr.garvania.common.entity.EntityDynamite;
import fr.garvania.common.entity.EntityMinksDash;
import fr.garvania.common.entity.EntityMinksRing;
import fr.garvania.common.entity.EntityNewWaterDrop;
import fr.garvania.common.entity.EntityNewWaterShark;
import fr.garvania.common.entity.EntityPiedOuragan;
import fr.garvania.common.entity.EntitySeat;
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

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ModEntities {

    /**
     * Each call takes the next value of id, so ids run from 0 to 15 in call order: water_drop is
     * 0, pied_ouragan 7, barque 8 and cannonball 15. Client and server build this same list, so
     * inserting or reordering a line shifts the id of every entity after it on both sides.
     */
    public static void registerEntities() {
        int id = 0;
        // The last three arguments are the tracking range in blocks, the number of ticks between
        // position updates, and whether velocity is sent. Here that means 20 blocks, every tick,
        // and no velocity.
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "water_drop"), EntityWaterDrop.class, "water_drop", id++, GarvaNia.INSTANCE, 20, 1, false);
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "entity_ace"), EntityAce.class, "entity_ace", id++, GarvaNia.INSTANCE, 20, 1, false);
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "minks_ring"), EntityMinksRing.class, "minks_ring", id++, GarvaNia.INSTANCE, 20, 1, false);
        // The shark is tracked from 160 blocks away, far beyond the others, but is updated only
        // every 2 ticks.
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "new_water_shark"), EntityNewWaterShark.class, "new_water_shark", id++, GarvaNia.INSTANCE, 160, 2, false);
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "minks_dash"), EntityMinksDash.class, "minks_dash", id++, GarvaNia.INSTANCE, 20, 1, false);
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "seat"), EntitySeat.class, "seat", id++, GarvaNia.INSTANCE, 20, 1, false);
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "new_water_drop"), EntityNewWaterDrop.class, "new_water_drop", id++, GarvaNia.INSTANCE, 20, 1, false);

        // This is the last entity registered without velocity updates; every entity registered
        // below sends velocity.
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "pied_ouragan"), EntityPiedOuragan.class, "pied_ouragan", id++, GarvaNia.INSTANCE, 20, 1, false);

        // The boat uses an 80-block range and updates every 3 ticks, with velocity sent.
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "barque"), EntityBoatBark.class, "barque", id++, GarvaNia.INSTANCE, 80, 3, true);
        // The thrown and fired objects from here on share a 64-block range, per-tick updates and
        // velocity sync.
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "dynamite"), EntityDynamite.class, "dynamite", id++, GarvaNia.INSTANCE, 64, 1, true);
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "smoke_bomb"), EntitySmokeBomb.class, "smoke_bomb", id++, GarvaNia.INSTANCE, 64, 1, true);
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "cocktail_molotov"), EntityCocktailMolotov.class, "cocktail_molotov", id++, GarvaNia.INSTANCE, 64, 1, true);
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "potion_poison"), EntityPotionPoison.class, "potion_poison", id++, GarvaNia.INSTANCE, 64, 1, true);
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "bullet"), EntityBullet.class, "bullet", id++, GarvaNia.INSTANCE, 64, 1, true);
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "explosive_projectile"), EntityExplosiveProjectile.class, "explosive_projectile", id++, GarvaNia.INSTANCE, 64, 1, true);
        EntityRegistry.registerModEntity(new ResourceLocation("garvania", "cannonball"), EntityCannonBall.class, "cannonball", id++, GarvaNia.INSTANCE, 64, 1, true);
    }

    @SideOnly(Side.CLIENT)
    public static void registerEntitiesRender() {
        // Each Render::new is a factory that the registry calls later with the render manager, so
        // the renderer objects are built when rendering is set up, not at this call.
        RenderingRegistry.registerEntityRenderingHandler(EntityWaterDrop.class, RenderWaterDrop::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityAce.class, RenderAce::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityMinksRing.class, RenderMinksRing::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityNewWaterShark.class, RenderNewWaterShark::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityMinksDash.class, RenderMinksDash::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityNewWaterDrop.class, RenderEntityNewWaterDrop::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityPiedOuragan.class, RenderPiedOuragan::new);

        RenderingRegistry.registerEntityRenderingHandler(EntityBoatBark.class, RenderBarque::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityDynamite.class, RenderDynamite::new);
        RenderingRegistry.registerEntityRenderingHandler(EntitySmokeBomb.class, RenderSmokeBomb::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityCocktailMolotov.class, RenderCocktailMolotov::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityPotionPoison.class, RenderPotionPoison::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityBullet.class, RenderBullet::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityExplosiveProjectile.class, RenderExplosiveProjectile::new);
        // The cannonball passes a separate factory object instead of a constructor reference. The
        // registry uses it the same way, to create the renderer when rendering is set up.
        RenderingRegistry.registerEntityRenderingHandler(EntityCannonBall.class, new RenderCannonBall.Factory());
    }
}
