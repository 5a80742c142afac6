/*
 * Runs an electric shockwave: execute on the server resets the caster's hit set, broadcasts a
 * MinksEWavePacket with the caster's key and position, and registers a growing SphereRenderObject
 * whose callback is invoked by SphereManager. On the server side that callback damages each living
 * entity the sphere reaches, at most once per cast, using the shared damagedEntities map keyed by
 * the caster's func_70005_c_ string. On the client, addWaveToRender rebuilds an identical sphere
 * from the packet, and its callback scatters electric particles over the sphere's surface as it
 * grows.
 */
package fr.garvania.common.api.abilities.races.minks;

import fr.garvania.client.particles.minks.ElectricCircleParticle;
import fr.garvania.client.particles.minks.ElectricCrossParticle;
import fr.garvania.client.particles.minks.ElectricLineParticle;
import fr.garvania.client.particles.vfx.implementations.ParticleCCBlur;
import fr.garvania.client.render.sphere.SphereCallback;
import fr.garvania.client.render.sphere.SphereManager;
import fr.garvania.client.render.sphere.SphereRenderObject;
import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.MinksRace;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.races.MinksEWavePacket;
import fr.garvania.common.utils.helpers.AABBHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MinksExplosionAbility extends AbstractRaceAbility<MinksRace> {

    public static final MinksExplosionAbility INSTANCE = new MinksExplosionAbility();

    // Map that store a list of already hitted entity by the wave per player
    private static HashMap<String, Set<Integer>> damagedEntities = new HashMap<>();

    private static final Random RANDOM = new Random();

    /**
     * Kept apart from RANDOM: this one draws the sphere angles, RANDOM only picks the particle
     * type.
     */
    private static final Random RANDOM_DOUBLE = new Random();

    private MinksExplosionAbility() {
        super(false, 40, new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/minks_electro.png"),"minks:explosion");
        this.setCooldownInMilliseconds(10_000);
    }

    @Override
    protected void execute(EntityPlayerMP player) {
        // Add empty set to player username
        damagedEntities.put(player.func_70005_c_(), new HashSet<>());

        // Carries the caster's key and the cast position so each client can rebuild the same wave
        // in addWaveToRender.
        MinksEWavePacket packet = new MinksEWavePacket(player.func_70005_c_(), new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v));

        ModPackets.NETWORK.sendToAll(packet);

        SphereRenderObject object = new SphereRenderObject(0, new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v), new float[]{0.5059f,0.7960f,0.8392f, 0.65f}, new SphereCallback() {
            @Override
            public void callback(SphereRenderObject object, Side side) {
                // Grow slowly up to 1, then faster until 5
                float length = object.getRadius();
                // Starting from radius 0, about twenty calls of 0.05 carry it past 1, then eight
                // calls of 0.55 carry it past 5 (for example 1.05, 1.6, ... 4.9, 5.45), after
                // which the radius stays where it is.
                if(!(length >= 5)) {
                    if (length <= 1) {
                        length+=0.05f;
                    } else {
                        length += 0.55f;
                    }
                }

                object.setRadius(length);
                // The same callback serves both sides: the client branch only draws and the server
                // branch only applies damage.
                if(side.isClient()) {
                    doWaveParticles(object, length, 2);
                }

                if(side.isServer()) {
                    dealDamage(object, player.func_70005_c_());
                }

            }
        }, 80);

        SphereManager.addSphere(object);
    }

    private static void dealDamage(SphereRenderObject object, String username) {
        EntityPlayerMP sendingPlayer = PlayerUtils.getServerPlayerByUsername(username);

        // If the caster cannot be found, this growth step deals no damage.
        if (sendingPlayer == null) {
            return;
        }
        int playerID = sendingPlayer.func_145782_y();

        World world = sendingPlayer.field_70170_p;

        // The boxes are rebuilt from the current radius on every call, so the area that hits grows
        // with the wave.
        List<AxisAlignedBB> boundingBoxes = AABBHelper.generateSphereBoundingBoxes(object.getCenter(), object.getRadius(), 15);

        Iterator<Entity> iterator = world.field_72996_f.iterator();

        // If no set exists for this key a fresh one is used, and it is stored back after the loop.
        Set<Integer> affectedEntitiesId = damagedEntities.getOrDefault(username, new HashSet<Integer>());
        Set<EntityLivingBase> affectedEntities = new HashSet<>();

        while(iterator.hasNext()) {
            Entity entity = iterator.next();

            // Skips non-living entities, anything already hit during this cast, and the caster
            // itself.
            if (!(entity instanceof EntityLivingBase) || affectedEntitiesId.contains(entity.func_145782_y()) || entity.func_145782_y() == playerID) {
                continue;
            }

            EntityLivingBase entityLivingBase = (EntityLivingBase) entity;

            if(AABBHelper.doesEntityIntersectWithBoundingBoxes(entityLivingBase, boundingBoxes)) {

                affectedEntities.add(entityLivingBase);

                affectedEntitiesId.add(entityLivingBase.func_145782_y());
            }
        }

        damagedEntities.put(username, affectedEntitiesId);

        // Hits are applied only after the walk over world.field_72996_f ends, keeping the
        // iteration separate from the damage and potion effect (80 ticks, amplifier 6) given to
        // each entity.
        for (EntityLivingBase entityLivingBase : affectedEntities) {
            entityLivingBase.func_70097_a(DamageSource.func_76365_a(sendingPlayer), 6.0f);
            entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 80, 6));
        }
    }

    @SideOnly(Side.CLIENT)
    private static void doWaveParticles(SphereRenderObject object, double radius, int particleCount) {
        Vec3d center = object.getCenter();

        // While the wave is still small, one particle per call is enough.
        if(radius < 1)
            particleCount = 1;

        // Three particle instances are made on each call; each loop pass moves one chosen at
        // random to the new point before adding it.
        Particle[] particles = {
                new ElectricLineParticle(Minecraft.func_71410_x().field_71441_e, 0, 0, 0),
                new ElectricCrossParticle(Minecraft.func_71410_x().field_71441_e, 0, 0, 0),
                new ElectricCircleParticle(Minecraft.func_71410_x().field_71441_e, 0, 0, 0)
        };

        for (int i = 0; i < particleCount; i++) {
            // Générer des coordonnées aléatoires sur la sphère
            double theta = RANDOM_DOUBLE.nextDouble() * 2 * Math.PI;
            double phi = RANDOM_DOUBLE.nextDouble() * Math.PI;
            double x = center.field_72450_a + radius * Math.sin(phi) * Math.cos(theta);
            double y = center.field_72448_b + radius * Math.sin(phi) * Math.sin(theta);
            double z = center.field_72449_c + radius * Math.cos(phi);

            Particle particleType = particles[RANDOM.nextInt(particles.length)];

            particleType.func_187109_b(x, y, z);

            Minecraft.func_71410_x().field_71452_i.func_78873_a(particleType);

            // 8506326 is 0x81CBD6, the same RGB as the sphere's float color (0.5059, 0.7960,
            // 0.8392 times 255).
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ParticleCCBlur(Minecraft.func_71410_x().field_71441_e, x, y, z).setLife(20).setScale(3.0f).setColor(8506326).setGravity(0f));
        }
    }

    @SideOnly(Side.CLIENT)
    public static void addWaveToRender(MinksEWavePacket waveToRender) {
        // Client mirror of the sphere built in execute, fed by the packet's center and username.
        SphereRenderObject object = new SphereRenderObject(0, waveToRender.getCenter(), new float[]{0.5059f,0.7960f,0.8392f, 0.65f}, new SphereCallback() {
            @Override
            public void callback(SphereRenderObject object, Side side) {
                // Grow slowly up to 1, then faster until 5
                float length = object.getRadius();
                if(!(length >= 5)) {
                    if (length <= 1) {
                        length+=0.05f;
                    } else {
                        length += 0.55f;
                    }
                }

                object.setRadius(length);
                if(side.isClient()) {
                    doWaveParticles(object, length, 2);
                }

                if(side.isServer()) {
                    dealDamage(object, waveToRender.getUsername());
                }

            }
        }, 80);

        // Registered through addFullSphere, whereas the server-side sphere in execute goes through
        // addSphere.
        SphereManager.addFullSphere(object);
    }
}
