/*
 * Implements a cyborg laser ability. When the ability is used, the server broadcasts a sound and
 * stores a beam in serverBeams at length 0. On each server tick phase the server advances the
 * length of every stored beam. While the length is up to 1 the beam re-aims at the shooter's look,
 * and after that it grows by 3.6 per END phase. Each living entity the grown segment touches is
 * damaged once, beams past their full length are dropped, and the remaining map is broadcast. On
 * the client, beamsToRender drives drawing each beam as a tube with caps, glow and tip particles,
 * and it also freezes the movement of any player who owns a beam there.
 */
package fr.garvania.common.api.abilities.races.cyborg;

import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.CyborgRace;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.PlayCustomSoundPacket;
import fr.garvania.common.network.packets.races.CyborgLaserSyncingPacket;
import fr.garvania.common.network.packets.races.DamagePacket;
import fr.garvania.common.utils.helpers.AABBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleFirework;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovementInput;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import org.lwjgl.opengl.GL11;

/**
 * Singleton: the constructor is private, so INSTANCE is the only object and every event method
 * works on this one set of maps.
 */
public class CyborgLaserAbility extends AbstractRaceAbility<CyborgRace> {

    public static final CyborgLaserAbility INSTANCE = new CyborgLaserAbility();
    /**
     * Client-side beams mapped to the length each is drawn to. It is static and public, and
     * addNewBeamToRender seeds each entry at 0.
     */
    public static HashMap<CyborgBeamPacket, Double> beamsToRender = new HashMap<>();
    /**
     * Server-side live beams mapped to their current length in blocks, from 0 up to the packet's
     * beam length. onServerTick advances, re-aims, damages and prunes these.
     */
    private final HashMap<CyborgBeamPacket, Double> serverBeams = new HashMap<>();
    /**
     * Entities already hit by each beam, so one beam damages an entity at most once. The entry is
     * removed together with the beam in onServerTick.
     */
    public HashMap<CyborgBeamPacket, Set<Entity>> damagedEntities = new HashMap<>();

    private CyborgLaserAbility() {
        super(true, 30, new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/cyborg_laser.png"), "cyborg:laser");
        this.setCooldownInMilliseconds(5000);
    }

    @Override
    protected void execute(EntityPlayerMP player) {
        // The sound goes to every connected client at the shooter's coordinates, not only to
        // clients near the shooter.
        ModPackets.NETWORK.sendToAll(
                new PlayCustomSoundPacket(PlayCustomSoundPacket.CustomSoundEnum.CYBORG_LASER, 1, 1, false, 0,
                        player.field_70165_t, player.field_70163_u, player.field_70161_v));

        // 30 becomes the packet's beam length, which onServerTick uses as the removal threshold.
        int beamDistance = 30;
        makeBeam(player, beamDistance);
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onInputUpdate(InputUpdateEvent event) {
        // Zeroing these input fields keeps the local player from walking, strafing or jumping
        // while a beam under their name is in beamsToRender.
        if (shouldCancelMovement(event.getEntityPlayer())) {
            MovementInput movementInput = event.getMovementInput();
            movementInput.field_192832_b = 0.0F; // forward/backward
            movementInput.field_78902_a = 0.0F; // left/right
            movementInput.field_78901_c = false; // jump
        }
    }

    @SideOnly(Side.CLIENT)
    private boolean shouldCancelMovement(EntityPlayer player) {
        // Matches by username only, so any beam entry whose owner name equals this player's name
        // freezes them, whatever its length.
        for (CyborgBeamPacket packet : beamsToRender.keySet()) {
            if (Objects.equals(packet.getUsername(), player.func_70005_c_())) {
                return true;
            }
        }
        return false;
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Removal is deferred until after the loop, because removing from serverBeams while
        // iterating its keySet would throw ConcurrentModificationException.
        ArrayList<CyborgBeamPacket> packetsToRemove = new ArrayList<>();
        for (CyborgBeamPacket packet : serverBeams.keySet()) {
            double length = serverBeams.get(packet);
            // ServerTickEvent fires for both START and END phases. The length grows only on END,
            // but the re-aiming, damage and sync packet below run on both phases. Example:
            // charging adds 0.015 per END phase, so passing 1 takes 67 of them (about 1.005). A
            // 30-block beam then needs 9 steps of 3.6 (1.005 + 32.4 = 33.405 > 30) before it is
            // removed.
            if (event.phase == TickEvent.Phase.END) {
                if (length <= 1) {
                    length += 0.015f;
                } else {
                    length += 3.6f;
                }
            }

            EntityPlayer sendingPlayer = PlayerUtils.getServerPlayerByUsername(packet.getUsername());
            // While still charging (length up to 1), the beam's endpoints follow the shooter's
            // current look on each phase. After that the aim is fixed. If the shooter is offline,
            // this step is skipped and the beam keeps its last aim.
            if (length <= 1 && sendingPlayer != null) {
                packet.setStartEnd(getNewStart(sendingPlayer), getNewEnd(sendingPlayer, packet.getBeamLength()));
            }
            // Writing to an existing key is not a structural change, so it is allowed inside the
            // keySet loop.
            serverBeams.put(packet, length);

            // A beam is pruned on the first phase in which its length exceeds the packet's beam
            // length. Until then it deals damage at its current length.
            if (length > packet.getBeamLength()) {
                packetsToRemove.add(packet);
            } else {
                dealDamage(packet, length);
            }
        }

        packetsToRemove.forEach((removedPacket -> {
            serverBeams.remove(removedPacket);
            damagedEntities.remove(removedPacket);
        }));

        // Sent on every phase, even when serverBeams is empty, so clients also receive the state
        // after pruning.
        ModPackets.NETWORK.sendToAll(new CyborgLaserSyncingPacket(serverBeams));
    }

    private void dealDamage(CyborgBeamPacket packet, double length) {
        // The set is created before the player check, so it exists even when the shooter is
        // offline. It is discarded when the beam is pruned.
        Set<Entity> damagedEntitiesForBeam = damagedEntities.computeIfAbsent(packet, k -> new HashSet<>());
        EntityPlayer player = PlayerUtils.getServerPlayerByUsername(packet.getUsername());

        if (player == null) return;
        World world = player.field_70170_p;
        if (world == null) return;
        // Scans every loaded entity in the shooter's world, not only nearby ones.
        List<Entity> entities = world.field_72996_f;

        for (Entity entity : entities) {
            // The shooter is never hit by their own beam, and an entity this beam has already hit
            // is skipped.
            if (damagedEntitiesForBeam.contains(entity) || entity == player ) {
                continue;
            }

            // Intersection is tested against boxes covering the segment from start toward end, cut
            // at the current length. The boxes are sized by the glow radius rather than the beam
            // radius, and 15 is passed as the last argument.
            if (!AABBHelper.doesEntityIntersectWithBoundingBoxes(entity,
                    AABBHelper.getSegmentBoundingBoxes(packet.getStart(), packet.getEnd(),
                            length, packet.getGlowRadius(), 15))) {
                continue;
            }
            // Non-living entities can pass the intersection test but are never damaged or
            // recorded.
            if (!(entity instanceof EntityLivingBase)) continue;
            // The damage source is built from the shooter as a player, and the amount comes from
            // the laser beam damage type.
            entity.func_70097_a(DamageSource.func_76365_a(player), DamagePacket.Types.CYBORG_LASER_BEAM.getDamage());
            damagedEntitiesForBeam.add(entity);
        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onWorldRenderLast(RenderWorldLastEvent event) {
        // Read-only pass: nothing here removes or changes entries, so each beam is drawn at
        // whatever length was last stored for it.
        Iterator<Map.Entry<CyborgBeamPacket, Double>> iterator = beamsToRender.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<CyborgBeamPacket, Double> entry = iterator.next();
            CyborgBeamPacket packet = entry.getKey();
            double length = entry.getValue();
            renderBeam(packet.getStart(), packet.getEnd(), packet.getColors(), packet.getBeamRadius(), packet.getGlowRadius(), length);
        }
    }


    /**
     * Draws one beam relative to the camera. The inner tube has radius beamRadius and runs from
     * start along the start-to-end direction for beamLength blocks, with two end caps. A wider
     * translucent glow tube with its own caps follows, then tip particles. The end argument only
     * sets the direction.
     */
    @SideOnly(Side.CLIENT)
    public static void renderBeam(Vec3d start, Vec3d end, float[] colors, double beamRadius, double glowRadius, double beamLength) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();
        GlStateManager.func_179094_E();
        setupRenderState();

        RenderManager manager = Minecraft.func_71410_x().func_175598_ae();
        // Camera position; every vertex is emitted relative to it.
        Vec3d view = new Vec3d(manager.field_78730_l, manager.field_78731_m, manager.field_78728_n);
        Vec3d dir = end.func_178788_d(start).func_72432_b();

        // right is horizontal and perpendicular to dir, scaled to beamRadius. up is perpendicular
        // to both and also beamRadius long. Together they form the cross-section frame for the
        // rings.
        Vec3d right = new Vec3d(-dir.field_72449_c, 0, dir.field_72450_a).func_72432_b().func_186678_a(beamRadius);
        Vec3d up = dir.func_72431_c(right).func_72432_b().func_186678_a(beamRadius);

        // Replaces the given end with the point beamLength along dir, so a growing length draws a
        // growing beam.
        end = start.func_178787_e(dir.func_186678_a(beamLength));  // Endpoint at the current beam length

        // right and up already have length beamRadius, so the glow ring radius is beamRadius times
        // glowRadius. For beams from makeBeam that is 0.25 × 1.25 = 0.3125.
        Vec3d outerRight = right.func_186678_a(glowRadius);
        Vec3d outerUp = up.func_186678_a(glowRadius);

        // Generate circle points
        double steps = 16.0;
        // 16 steps give π/8 per step. Each ring holds 17 points because the vertex loop includes
        // both 0 and 2π, which closes the ring on its first point.
        double stepAngle = 2 * Math.PI / steps;

        List<Vec3d> innerRingStart = computeCircleVertices(start, right, up, steps, stepAngle);
        List<Vec3d> innerRingEnd = computeCircleVertices(end, right, up, steps, stepAngle);

        // Render inner beam tube
        renderQuadStrip(innerRingStart, innerRingEnd, colors, view, bufferBuilder, tessellator);

        // Render caps for inner beam
        renderCap(start, innerRingStart, colors, view, colors[3], colors[3], bufferBuilder, tessellator);
        renderCap(end, innerRingEnd, colors, view, colors[3], colors[3], bufferBuilder, tessellator);

        // Render glow with lower alpha
        List<Vec3d> glowRingStart = computeCircleVertices(start, outerRight, outerUp, steps, stepAngle);
        List<Vec3d> glowRingEnd = computeCircleVertices(end, outerRight, outerUp, steps, stepAngle);

        // The glow alpha is fixed at 0.2 regardless of colors[3]; only the RGB values of colors
        // carry over.
        float glowAlpha = 0.2f;
        renderQuadStripGlow(glowRingStart, glowRingEnd, colors, view, glowAlpha, bufferBuilder, tessellator);

        // Render caps around glow too
        renderCap(start, glowRingStart, colors, view, glowAlpha, glowAlpha, bufferBuilder, tessellator);
        renderCap(end, glowRingEnd, colors, view, glowAlpha, glowAlpha, bufferBuilder, tessellator);

        cleanupRenderState();
        GlStateManager.func_179121_F();
        // Particles use the drawn length, so they sit at the current tip rather than at the
        // packet's end.
        doBeamParticles(beamLength, beamRadius, start, dir, up, right);
    }

    @SideOnly(Side.CLIENT)
    private static List<Vec3d> computeCircleVertices(Vec3d center, Vec3d vecA, Vec3d vecB, double steps, double stepAngle) {
        List<Vec3d> vertices = new ArrayList<>();
        for (int i = 0; i <= steps; i++) {
            double angle = stepAngle * i;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            Vec3d offset = vecA.func_186678_a(cos).func_178787_e(vecB.func_186678_a(sin));
            vertices.add(center.func_178787_e(offset));
        }
        return vertices;
    }

    @SideOnly(Side.CLIENT)
    private static void renderCap(Vec3d center, List<Vec3d> ringVertices, float[] colors, Vec3d view, float centerAlpha, float ringAlpha, BufferBuilder buffer, Tessellator tessellator) {
        buffer.func_181668_a(GL11.GL_TRIANGLE_FAN, DefaultVertexFormats.field_181706_f);

        buffer.func_181662_b(center.field_72450_a - view.field_72450_a,
                        center.field_72448_b - view.field_72448_b,
                        center.field_72449_c - view.field_72449_c)
                .func_181666_a(colors[0], colors[1], colors[2], centerAlpha)
                .func_181675_d();

        for (Vec3d v : ringVertices) {
            buffer.func_181662_b(v.field_72450_a - view.field_72450_a,
                            v.field_72448_b - view.field_72448_b,
                            v.field_72449_c - view.field_72449_c)
                    .func_181666_a(colors[0], colors[1], colors[2], ringAlpha)
                    .func_181675_d();
        }

        tessellator.func_78381_a();
    }

    @SideOnly(Side.CLIENT)
    private static void renderQuadStrip(List<Vec3d> ring1, List<Vec3d> ring2, float[] colors, Vec3d view, BufferBuilder buffer, Tessellator tessellator) {
        buffer.func_181668_a(GL11.GL_QUAD_STRIP, DefaultVertexFormats.field_181706_f);

        int count = ring1.size();
        for (int i = 0; i < count; i++) {
            Vec3d v1 = ring1.get(i);
            Vec3d v2 = ring2.get(i);

            buffer.func_181662_b(v1.field_72450_a - view.field_72450_a,
                            v1.field_72448_b - view.field_72448_b,
                            v1.field_72449_c - view.field_72449_c)
                    .func_181666_a(colors[0], colors[1], colors[2], colors[3])
                    .func_181675_d();

            buffer.func_181662_b(v2.field_72450_a - view.field_72450_a,
                            v2.field_72448_b - view.field_72448_b,
                            v2.field_72449_c - view.field_72449_c)
                    .func_181666_a(colors[0], colors[1], colors[2], colors[3])
                    .func_181675_d();
        }

        tessellator.func_78381_a();
    }

    @SideOnly(Side.CLIENT)
    private static void renderQuadStripGlow(List<Vec3d> ring1, List<Vec3d> ring2, float[] colors, Vec3d view, float glowAlpha, BufferBuilder buffer, Tessellator tessellator) {
        buffer.func_181668_a(GL11.GL_QUAD_STRIP, DefaultVertexFormats.field_181706_f);

        int count = ring1.size();
        for (int i = 0; i < count; i++) {
            Vec3d v1 = ring1.get(i);
            Vec3d v2 = ring2.get(i);

            buffer.func_181662_b(v1.field_72450_a - view.field_72450_a,
                            v1.field_72448_b - view.field_72448_b,
                            v1.field_72449_c - view.field_72449_c)
                    .func_181666_a(colors[0], colors[1], colors[2], glowAlpha)
                    .func_181675_d();

            buffer.func_181662_b(v2.field_72450_a - view.field_72450_a,
                            v2.field_72448_b - view.field_72448_b,
                            v2.field_72449_c - view.field_72449_c)
                    .func_181666_a(colors[0], colors[1], colors[2], glowAlpha)
                    .func_181675_d();
        }

        tessellator.func_78381_a();
    }


    @SideOnly(Side.CLIENT)
    private static void cleanupRenderState() {
        GlStateManager.func_179089_o();
        GlStateManager.func_179084_k();
        GlStateManager.func_179098_w();
    }

    @SideOnly(Side.CLIENT)
    private static void setupRenderState() {
        GlStateManager.func_179129_p();
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
    }

    @SideOnly(Side.CLIENT)
    private static void doBeamParticles(double beamLength, double beamRadius, Vec3d start, Vec3d dir, Vec3d up, Vec3d right) {
        // Spawn beam particles randomly around the tip of the beam
        double particleDensity = beamLength > 1.0 ? 0.2 : 1.0; // More particles once the beam extends past length 1

        // A new Random is created on every call.
        Random rand = new Random();
        for (int i = 0; i < 1.0 / particleDensity; i++) {
            // Randomize particle position within a radius of the beam tip
            double xOffset = (rand.nextDouble() - 0.5) * beamRadius * 10 * 2;
            double yOffset = (rand.nextDouble() - 0.5) * beamRadius * 10 * 2;
            double zOffset = (rand.nextDouble() - 0.5) * beamRadius * 10 * 2;

            // dir × right points the same way up was built from, so the y and z offsets both move
            // along that one axis. Nothing shifts a spark along the beam itself.
            Vec3d particlePos = start.func_178787_e(dir.func_186678_a(beamLength))
                    .func_178787_e(right.func_186678_a(xOffset))
                    .func_178787_e(up.func_186678_a(yOffset))
                    .func_178787_e(dir.func_72431_c(right).func_186678_a(zOffset));

            // Spawn a particle at this position
            ParticleFirework.Spark particle = new ParticleFirework.Spark(
                    Minecraft.func_71410_x().field_71441_e,
                    particlePos.field_72450_a,
                    particlePos.field_72448_b,
                    particlePos.field_72449_c,
                    0.0, 0.0, 0.0,  // Particle velocity
                    Minecraft.func_71410_x().field_71452_i
            );

            // The colour is given as a hexadecimal RGB string parsed in base 16.
            particle.func_187146_c(Integer.parseInt("ece781", 16));
            Minecraft.func_71410_x().field_71452_i.func_78873_a(particle);
        }
    }



    /**
     * Eye position lowered by 0.5 and pushed one block along the look vector. getNewEnd and
     * makeBeam repeat the same formula, so changing one without the others makes re-aimed beams
     * jump.
     */
    private Vec3d getNewStart(EntityPlayer player) {
        Vec3d lookVec = player.func_70040_Z();
        return player.func_174824_e(1.0F) // Eye position
                .func_72441_c(0, -0.5, 0)
                .func_178787_e(lookVec.func_186678_a(1)); // Small forward offset
    }

    /**
     * Recomputes the same start as getNewStart, then extends beamDistance along the look vector.
     */
    private Vec3d getNewEnd(EntityPlayer player, double beamDistance) {
        Vec3d lookVec = player.func_70040_Z();
        Vec3d start = player.func_174824_e(1.0F)
                .func_72441_c(0, -0.5, 0)
                .func_178787_e(lookVec.func_186678_a(1.0)); // Small forward offset
        return start.func_178787_e(lookVec.func_186678_a(beamDistance)); // Apply distance
    }

    public void makeBeam(EntityPlayer player, double beamDistance) {
        // Prints to standard output each time a beam is made.
        System.out.println("bem start");
        final double BEAM_RADIUS = 0.25;
        final double GLOW_RADIUS = 1.25;

        Vec3d lookVec = player.func_70040_Z();
        Vec3d start = player.func_174824_e(1.0F)
                .func_72441_c(0, -0.5, 0)
                .func_178787_e(lookVec.func_186678_a(1.0));
        Vec3d end = start.func_178787_e(lookVec.func_186678_a(beamDistance));

        float[] colors = new float[]{0.9255f, 0.9059f, 0.5059f, 1.0f};  // RGBA
        // Each call stores a new packet at length 0, so the charge phase in onServerTick starts
        // from zero. The alpha of 1.0 in colors drives the inner tube and its caps.
        serverBeams.put(new CyborgBeamPacket(player.func_70005_c_(), start, end, colors, BEAM_RADIUS, GLOW_RADIUS, beamDistance), 0.0);
    }

    public static void addNewBeamToRender(CyborgBeamPacket packet) {
        // Client entry point: the beam starts at length 0 here, and this class only reads that
        // value afterwards.
        beamsToRender.put(packet, 0.0);
    }

}
