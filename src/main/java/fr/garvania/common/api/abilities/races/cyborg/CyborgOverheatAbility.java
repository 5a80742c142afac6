/*
 * Runs an area ability in which the server starts a spherical wave at the caster's position, grows
 * its radius tick by tick, and damages each living entity the wave first touches. On clients, the
 * same wave is drawn as a translucent sphere with particles. execute stores the wave in
 * serverWaves at radius 0 and broadcasts a CyborgWavePacket, which clients hand to addWaveToRender
 * to fill the static wavesToRender map. onTick sends each tick event to onServerTick or
 * onClientTick; both apply the same growth schedule and drop a wave once its radius exceeds 5.
 * damagedEntities holds, per wave, the entities already hit so that each is damaged once.
 */
package fr.garvania.common.api.abilities.races.cyborg;

import fr.garvania.client.particles.vfx.implementations.ParticleCCBlur;
import fr.garvania.client.particles.vfx.implementations.ParticleFire;
import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.CyborgRace;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.races.CyborgWavePacket;
import fr.garvania.common.network.packets.races.OpenOverheatGuiPacket;
import fr.garvania.common.utils.helpers.AABBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class CyborgOverheatAbility extends AbstractRaceAbility<CyborgRace> {

    public static final CyborgOverheatAbility INSTANCE = new CyborgOverheatAbility();
    /**
     * Client-side waves mapped to their current radius. It is static so that addWaveToRender can
     * fill it without an instance.
     */
    private static HashMap<CyborgWavePacket, Double> wavesToRender = new HashMap<>();
    /**
     * Server-side waves mapped to their current radius, driven by onServerTick.
     */
    private final HashMap<CyborgWavePacket, Double> serverWaves = new HashMap<>();
    /**
     * Entities already hit by each wave. Entries are removed together with the wave when it
     * expires.
     */
    private HashMap<CyborgWavePacket, Set<EntityLivingBase>> damagedEntities = new HashMap<>();    private final Random RANDOM = new Random();

    private CyborgOverheatAbility() {
        super(true, 150, new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/cyborg_surchauffe.png"), "cyborg:overheat");
        // 10 * 60 * 1000 = 600000 ms, which is a ten-minute cooldown.
        setCooldownInMilliseconds(10 * 60 * 1000);
    }

    @Override
    protected void execute(EntityPlayerMP player) {
        // The wave is centred on the caster's coordinates at the moment of use and carries the
        // caster's name, so dealDamage can find the player later.
        CyborgWavePacket packet = new CyborgWavePacket(player.func_70005_c_(), new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v));
        // The radius starts at 0, matching the 0 that addWaveToRender gives the client copy, so
        // both sides grow in step.
        serverWaves.put(packet, 0D);
        ModPackets.NETWORK.sendToAll(packet);
        // The overheat GUI packet goes only to the caster, while the wave packet goes to every
        // player.
        ModPackets.NETWORK.sendTo(new OpenOverheatGuiPacket(), player);
    }

    /**
     * Advances every server wave by one step and deals damage at the new radius.
     */
    public void onServerTick() {

        ArrayList<CyborgWavePacket> packetsToRemove = new ArrayList<CyborgWavePacket>();

        for (CyborgWavePacket packet : serverWaves.keySet()) {
            double length = serverWaves.get(packet);
            // Growth is slow up to radius 1 (0.0125 per tick, about 80 ticks) and then 0.12 per
            // tick, so passing 5 takes roughly 34 more ticks.
            if (length <= 1)
                length += (0.25f / 20f);
            else
                length += (0.12f);

            // Replacing the value of an existing key is not a structural change, so the keySet
            // iteration continues. Removals are collected and applied after the loop instead.
            serverWaves.put(packet, length);

            if (length > 5) {
                packetsToRemove.add(packet);
            } else {
                dealDamage(packet, length);
            }
        }

        packetsToRemove.forEach((packet) -> {
            serverWaves.remove(packet);
            damagedEntities.remove(packet);
        });
    }

    /**
     * Hits every living entity, other than the caster, whose box meets the wave's sphere at this
     * radius and that this wave has not hit before.
     */
    private void dealDamage(CyborgWavePacket packet, double length) {
        EntityPlayerMP sendingPlayer = PlayerUtils.getServerPlayerByUsername(packet.getUsername());
        // If the caster can no longer be found by name, nothing is damaged this tick, but the wave
        // keeps growing and expires as normal.
        if (sendingPlayer == null) return;
        int playerID = sendingPlayer.func_145782_y();
        World world = sendingPlayer.field_70170_p;

        // Générer les BoundingBoxes une seule fois
        List<AxisAlignedBB> boundingBoxes = AABBHelper.generateSphereBoundingBoxes(packet, length, 40);

        Iterator<Entity> iterator = world.field_72996_f.iterator();

        // computeIfAbsent creates the hit set on the first tick of a wave, and later ticks reuse
        // it, so an entity inside the sphere on many ticks is damaged only once.
        Set<EntityLivingBase> affectedEntities = damagedEntities.computeIfAbsent(packet, k -> new HashSet<>());
        Set<EntityLivingBase> newlyAffected = new HashSet<>();
        while (iterator.hasNext()) {
            Entity entity = iterator.next();
            if (!(entity instanceof EntityLivingBase) || affectedEntities.contains(entity))
                continue;

            // The caster is skipped by comparing entity IDs.
            if (entity.func_145782_y() == playerID)
                continue;

            EntityLivingBase entityLivingBase = (EntityLivingBase) entity;

            // Vérification par les BoundingBoxes pré-calculées
            if (AABBHelper.doesEntityIntersectWithBoundingBoxes(entityLivingBase, boundingBoxes)) {
                affectedEntities.add(entityLivingBase);
                newlyAffected.add(entityLivingBase);
            }
        }



        // Damage is dealt only after the scan over the world's entity list is done. Each newly
        // touched entity takes 25 damage credited to the caster.
        for (EntityLivingBase entityLivingBase : newlyAffected) {
            entityLivingBase.func_70097_a(DamageSource.func_76365_a(sendingPlayer), 25.0F);
        }
    }

    @SubscribeEvent
    public void onTick(TickEvent event) {
        if (event.side.isClient()) {
            onClientTick(event);
        }else if (event.side.isServer()) {
            onServerTick();
        }
    }

    @SideOnly(Side.CLIENT)
    public void onClientTick(TickEvent event) {
        // Only the END phase advances client waves, so one tick grows a wave once and not twice.
        if (event.phase != TickEvent.Phase.END) return;

        ArrayList<CyborgWavePacket> packetsToRemove = new ArrayList<CyborgWavePacket>();

        for (CyborgWavePacket packet : wavesToRender.keySet()) {
            double length = wavesToRender.get(packet);
            if (length <= 1)
                length += (0.25f / 20f);
            else
                length += (0.12f);

            wavesToRender.put(packet, length);

            if (length > 5) {
                packetsToRemove.add(packet);
            } else {
                // Besides this call, onWorldRenderLast also draws each wave at its stored radius,
                // so both paths spawn particles.
                renderWave(packet, length);
            }
        }

        packetsToRemove.forEach((packet) -> {
            wavesToRender.remove(packet);
            damagedEntities.remove(packet);
        });
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onWorldRenderLast(RenderWorldLastEvent event) {
        for (CyborgWavePacket packet : wavesToRender.keySet()) {
            double length = wavesToRender.get(packet);

            renderWave(packet, length);
        }
    }

    @SideOnly(Side.CLIENT)
    public void renderWave(CyborgWavePacket packet, double radius) {

        // 0xD1CCC9 becomes about (0.82, 0.80, 0.79) with alpha 0.75, so the sphere is pale and
        // partly see-through.
        float[] colors = hexToFloatArray(0xD1CCC9);

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();

        GlStateManager.func_179094_E();
        GlStateManager.func_179129_p();
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();

        RenderManager manager = Minecraft.func_71410_x().func_175598_ae();
        // The view position is subtracted from every vertex below, so the sphere is placed
        // correctly relative to the camera.
        Vec3d view = new Vec3d(manager.field_78730_l, manager.field_78731_m, manager.field_78728_n);

        Vec3d center = packet.getCenter();

        // Sixteen latitude bands times sixteen longitude slices gives 256 quads.
        int steps = 16;
        double stepAngle = Math.PI * 2 / (double) steps;
        // Mode 7 is GL_QUADS, so each group of four vertices emitted in the loop forms one face.
        bufferBuilder.func_181668_a(7, DefaultVertexFormats.field_181706_f);

        for (int i = 0; i < steps; i++) {
            // The latitude runs from -π/2 to +π/2 across the bands, and its sine is used as the
            // height on the z axis, so the poles of this sphere lie along z.
            double lat0 = Math.PI * (-0.5 + (double) i / (double) steps);
            double z0 = Math.sin(lat0);
            double zr0 = Math.cos(lat0);

            double lat1 = Math.PI * (-0.5 + (double) (i + 1) / (double) steps);
            double z1 = Math.sin(lat1);
            double zr1 = Math.cos(lat1);

            for (int j = 0; j < steps; j++) {
                double lng0 = stepAngle * j;
                double x0 = Math.cos(lng0);
                double y0 = Math.sin(lng0);

                double lng1 = stepAngle * (j + 1);
                double x1 = Math.cos(lng1);
                double y1 = Math.sin(lng1);

                // p1 to p4 are the corners of one band cell, taken in order around its edge so
                // that the quad is not twisted.
                Vec3d p1 = new Vec3d(
                        center.field_72450_a + x0 * zr0 * radius,
                        center.field_72448_b + y0 * zr0 * radius,
                        center.field_72449_c + z0 * radius
                );
                Vec3d p2 = new Vec3d(
                        center.field_72450_a + x1 * zr0 * radius,
                        center.field_72448_b + y1 * zr0 * radius,
                        center.field_72449_c + z0 * radius
                );
                Vec3d p3 = new Vec3d(
                        center.field_72450_a + x1 * zr1 * radius,
                        center.field_72448_b + y1 * zr1 * radius,
                        center.field_72449_c + z1 * radius
                );
                Vec3d p4 = new Vec3d(
                        center.field_72450_a + x0 * zr1 * radius,
                        center.field_72448_b + y0 * zr1 * radius,
                        center.field_72449_c + z1 * radius
                );

                bufferBuilder.func_181662_b(p1.field_72450_a - view.field_72450_a, p1.field_72448_b - view.field_72448_b, p1.field_72449_c - view.field_72449_c)
                        .func_181666_a(colors[0], colors[1], colors[2], colors[3]).func_181675_d();
                bufferBuilder.func_181662_b(p2.field_72450_a - view.field_72450_a, p2.field_72448_b - view.field_72448_b, p2.field_72449_c - view.field_72449_c)
                        .func_181666_a(colors[0], colors[1], colors[2], colors[3]).func_181675_d();
                bufferBuilder.func_181662_b(p3.field_72450_a - view.field_72450_a, p3.field_72448_b - view.field_72448_b, p3.field_72449_c - view.field_72449_c)
                        .func_181666_a(colors[0], colors[1], colors[2], colors[3]).func_181675_d();
                bufferBuilder.func_181662_b(p4.field_72450_a - view.field_72450_a, p4.field_72448_b - view.field_72448_b, p4.field_72449_c - view.field_72449_c)
                        .func_181666_a(colors[0], colors[1], colors[2], colors[3]).func_181675_d();
            }
        }

        tessellator.func_78381_a();

        // These state calls undo the ones made before drawing, so later rendering does not inherit
        // the changes.
        GlStateManager.func_179098_w();
        GlStateManager.func_179089_o();
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();

        doWaveParticles(packet, radius, 3);

    }

    @SideOnly(Side.CLIENT)
    private void doWaveParticles(CyborgWavePacket packet, double radius, int particleCount) {
        // The shell radius is 1.25 times the wave radius, so a wave of radius 4 places particles
        // at 5.
        radius *= 1.25;
        Random rand = new Random();
        // Each of the three loops runs particleCount/3 times. With 3 that is once per loop, but
        // below a shell radius of 1 the count becomes 1, and 1/3 = 0, so small waves spawn no
        // scattered particles.
        particleCount = radius < 1 ? 1 : particleCount;

        for (int i = 0; i < particleCount/3; i++) {
            // theta and phi are drawn uniformly, which places more particles near the poles than
            // an even spread over the surface would.
            double theta = rand.nextDouble() * 2 * Math.PI; // angle azimutal
            double phi = rand.nextDouble() * Math.PI; // angle d'inclinaison

            double x = packet.getCenter().field_72450_a + radius * Math.sin(phi) * Math.cos(theta);
            double y = packet.getCenter().field_72448_b + radius * Math.sin(phi) * Math.sin(theta);
            double z = packet.getCenter().field_72449_c + radius * Math.cos(phi);

            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ParticleCCBlur(Minecraft.func_71410_x().field_71441_e, x, y, z).setLife(20).setScale(3).setColor(0xD1CCC9).setGravity(0f));
        }
        for (int i = 0; i < particleCount/3; i++) {
            double theta = rand.nextDouble() * 2 * Math.PI; // angle azimutal
            double phi = rand.nextDouble() * Math.PI; // angle d'inclinaison

            double x = packet.getCenter().field_72450_a + radius * Math.sin(phi) * Math.cos(theta);
            double y = packet.getCenter().field_72448_b + radius * Math.sin(phi) * Math.sin(theta);
            double z = packet.getCenter().field_72449_c + radius * Math.cos(phi);
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ParticleFire(Minecraft.func_71410_x().field_71441_e, x, y, z).setLife(20).setScale(3).setGravity(0f));
        }

        for (int i = 0; i < particleCount/3; i++) {
            double theta = rand.nextDouble() * 2 * Math.PI; // angle azimutal
            double phi = rand.nextDouble() * Math.PI; // angle d'inclinaison

            double x = packet.getCenter().field_72450_a + radius * Math.sin(phi) * Math.cos(theta);
            double y = packet.getCenter().field_72448_b + radius * Math.sin(phi) * Math.sin(theta);
            double z = packet.getCenter().field_72449_c + radius * Math.cos(phi);

            // These darker particles live three times longer than the others and have gravity 0.1,
            // so they drift down while the others stay still.
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ParticleCCBlur(Minecraft.func_71410_x().field_71441_e, x, y, z).setLife(60).setScale(3).setColor(0x474545).setGravity(0.1f));
        }

        // The ratio uses the already scaled radius. A wave of radius 4 gives 5/5 = 1, and radius 5
        // gives 1.25, which pushes the grey past 0x6B6B6B: red becomes 107 * 1.25, which truncates
        // to 133.
        double ratio = radius / 5D;
        int color = interpolateColor(0x000000, 0x6B6B6B, (float) ratio);

        // The ring count is about three per block of circumference, 6πr. A shell radius of 1.25
        // gives 23 particles and 6.25 gives 117.
        int ringParticleCount = (int) (Math.PI * (2 * radius) * 3);

        for (int i = 0; i < ringParticleCount; i++) {
            double theta = i * (2 * Math.PI / ringParticleCount);
            double phi = Math.PI / 2;

            double x = packet.getCenter().field_72450_a + radius * Math.sin(phi) * Math.cos(theta);
            // The ring lies flat in the x-z plane at the centre height, unlike the sphere, whose
            // poles are on z.
            double y = packet.getCenter().field_72448_b;
            double z = packet.getCenter().field_72449_c + radius * Math.sin(phi) * Math.sin(theta);

            // A life of 2 means each ring lasts only briefly and is respawned at the new radius on
            // each call.
            Minecraft.func_71410_x().field_71452_i.func_78873_a(new ParticleCCBlur(Minecraft.func_71410_x().field_71441_e, x, y, z).setLife(2).setScale(3).setColor(color).setGravity(0f));
        }
    }

    /**
     * Splits a 0xRRGGBB int into channels in the 0 to 1 range and fixes alpha at 0.75, whatever
     * the input.
     */
    public static float[] hexToFloatArray(int hexColor) {
        float red = ((hexColor >> 16) & 0xFF) / 255f;
        float green = ((hexColor >> 8) & 0xFF) / 255f;
        float blue = (hexColor & 0xFF) / 255f;
        float alpha = 0.75f;

        return new float[] {red, green, blue, alpha};
    }

    /**
     * Blends each 8-bit channel linearly and truncates to int. A ratio above 1 extrapolates past
     * endColor instead of clamping.
     */
    public int interpolateColor(int startColor, int endColor, float ratio) {
        int r1 = (startColor >> 16) & 0xFF;
        int g1 = (startColor >> 8) & 0xFF;
        int b1 = startColor & 0xFF;

        int r2 = (endColor >> 16) & 0xFF;
        int g2 = (endColor >> 8) & 0xFF;
        int b2 = endColor & 0xFF;

        int r = (int) (r1 + ratio * (r2 - r1));
        int g = (int) (g1 + ratio * (g2 - g1));
        int b = (int) (b1 + ratio * (b2 - b1));

        return (r << 16) | (g << 8) | b;
    }

    /**
     * Starts drawing a wave on the client at radius 0. Putting the same key again resets its
     * radius to 0.
     */
    public static void addWaveToRender(CyborgWavePacket waveToRender) {
        wavesToRender.put(waveToRender, 0D);
    }

}
