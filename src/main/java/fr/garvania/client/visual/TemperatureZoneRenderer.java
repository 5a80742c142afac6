/*
 * Keeps a shared list of temperature zones and draws each one on the client as a wireframe box
 * until its countdown runs out. addZone sorts the corners and appends a zone. The client tick
 * handler counts each zone down once per tick and drops expired ones. The world-render handler
 * draws every remaining zone relative to the viewer, using the blue-white-red colour from
 * VisualZone.getColor. The list is copy-on-write, so the tick loop can remove zones while it
 * iterates, and rendering reads a stable snapshot.
 */
package fr.garvania.client.visual;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Affiche côté client les zones de température envoyées par VisualizeZonePacket (commande de zone) :
 * les arêtes du cube de la zone, bleues pour le froid et rouges pour le chaud, pendant la durée demandée.
 */
@Mod.EventBusSubscriber(modid = "garvania", value = Side.CLIENT)
public class TemperatureZoneRenderer {

    /**
     * For-each loops over this list iterate a snapshot, so calling remove inside the tick loop
     * neither skips elements nor throws ConcurrentModificationException.
     */
    private static final List<VisualZone> zones = new CopyOnWriteArrayList<>();

    public static void addZone(int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int durationTicks, double temperature) {
        // Corners may arrive in any order; for example (5, 0, 9) and (2, 3, 1) are stored as min
        // (2, 0, 1) and max (5, 3, 9), which drawBox relies on.
        zones.add(new VisualZone(Math.min(minX, maxX), Math.min(minY, maxY), Math.min(minZ, maxZ),
                Math.max(minX, maxX), Math.max(minY, maxY), Math.max(minZ, maxZ), durationTicks, temperature));
    }

    /**
     * Removes every zone at once, whatever time each has left.
     */
    public static void clearAllZones() {
        zones.clear();
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Counting only the END phase makes each zone lose exactly one tick per client tick rather
        // than two.
        if (event.phase != TickEvent.Phase.END) return;
        for (VisualZone zone : zones) {
            // Pre-decrement: a zone added with durationTicks 1 is removed on the first tick, and a
            // duration of 0 or less also expires on the first tick.
            if (--zone.ticksLeft <= 0) {
                zones.remove(zone);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (zones.isEmpty() || mc.field_71441_e == null || mc.field_71439_g == null) return;

        RenderManager renderManager = mc.func_175598_ae();
        // The viewer position is subtracted from every corner below, so the boxes are drawn in
        // camera-relative coordinates.
        double viewerX = renderManager.field_78730_l;
        double viewerY = renderManager.field_78731_m;
        double viewerZ = renderManager.field_78728_n;

        // Each state change here is undone after the loop, in reverse order, ending with
        // func_179121_F paired with this call; dropping either half leaks the state into later
        // world rendering.
        GlStateManager.func_179094_E();
        GlStateManager.func_179090_x();
        GlStateManager.func_179140_f();
        GlStateManager.func_179147_l();
        // Plain alpha blending, so the 0.8 alpha from getColor makes the lines slightly
        // see-through.
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        GlStateManager.func_187441_d(2.0F);

        for (VisualZone zone : zones) {
            float[] color = zone.getColor();
            // The +1 on the max side makes the box cover the whole last block, so a zone from (0,
            // 0, 0) to (0, 0, 0) draws a full 1x1x1 cube.
            drawBox(zone.minX - viewerX, zone.minY - viewerY, zone.minZ - viewerZ,
                    zone.maxX + 1 - viewerX, zone.maxY + 1 - viewerY, zone.maxZ + 1 - viewerZ, color);
        }

        GlStateManager.func_187441_d(1.0F);
        GlStateManager.func_179084_k();
        GlStateManager.func_179145_e();
        GlStateManager.func_179098_w();
        GlStateManager.func_179121_F();
    }

    private static void drawBox(double x1, double y1, double z1, double x2, double y2, double z2, float[] c) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        // Mode 1 takes vertices in pairs, so each two consecutive vertices become one line
        // segment.
        buffer.func_181668_a(1, DefaultVertexFormats.field_181706_f); // GL_LINES
        // Indices 0-3 are the bottom face (y1) and 4-7 are the top face (y2), both listed in the
        // same order around the face.
        double[][] corners = {
                {x1, y1, z1}, {x2, y1, z1}, {x2, y1, z2}, {x1, y1, z2},
                {x1, y2, z1}, {x2, y2, z1}, {x2, y2, z2}, {x1, y2, z2}
        };
        // Twelve edges: four around the bottom, four around the top and four verticals that join
        // corner i to corner i + 4.
        int[][] edges = {
                {0, 1}, {1, 2}, {2, 3}, {3, 0},
                {4, 5}, {5, 6}, {6, 7}, {7, 4},
                {0, 4}, {1, 5}, {2, 6}, {3, 7}
        };
        // Emits 24 vertices, two per edge, all with the same RGBA.
        for (int[] edge : edges) {
            for (int corner : edge) {
                buffer.func_181662_b(corners[corner][0], corners[corner][1], corners[corner][2])
                        .func_181666_a(c[0], c[1], c[2], c[3]).func_181675_d();
            }
        }
        // All twelve edges are drawn in one call.
        tessellator.func_78381_a();
    }

    /**
     * The bounds are inclusive block coordinates, already sorted by addZone. ticksLeft is the only
     * mutable field, and only the tick handler changes it.
     */
    private static class VisualZone {
        final int minX, minY, minZ, maxX, maxY, maxZ;
        final double temperature;
        int ticksLeft;

        VisualZone(int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int durationTicks, double temperature) {
            this.minX = minX;
            this.minY = minY;
            this.minZ = minZ;
            this.maxX = maxX;
            this.maxY = maxY;
            this.maxZ = maxZ;
            this.ticksLeft = durationTicks;
            this.temperature = temperature;
        }

        // Bleu à -20 °C et en dessous, blanc à 20 °C, rouge à 60 °C et au-dessus
        float[] getColor() {
            // The temperature is clamped to [-20, 60]. At 0, f = 20/40 = 0.5, giving pale blue
            // (0.5, 0.5, 1). At 40, f = 1 - 20/40 = 0.5, giving (1, 0.5, 0.5). Any value of 60 or
            // more gives f = 0, which is pure red.
            float t = (float) Math.max(-20.0, Math.min(60.0, temperature));
            if (t <= 20.0F) {
                float f = (t + 20.0F) / 40.0F;
                return new float[]{f, f, 1.0F, 0.8F};
            }
            float f = 1.0F - (t - 20.0F) / 40.0F;
            return new float[]{1.0F, f, f, 0.8F};
        }
    }
}
