/*
 * Draws a line between pairs of players on the client after the world has rendered each frame,
 * with one pair per leashed player. updateLeash and removeLeash keep a shared map from each
 * leashed player's UUID to its holder's UUID. onRenderWorldLast reads that map each frame, looks
 * both players up in the client world, interpolates their positions and passes camera-relative
 * endpoints to drawLeash. drawLeash builds a sagging nine-vertex line strip in two alternating
 * colours, then undoes the GL state changes it made.
 */
package fr.garvania.client.render;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "garvania", value = Side.CLIENT)
public class LeashRenderer {
    
    /**
     * Keyed by the leashed player, so each player has at most one holder and a new update replaces
     * the old one. ConcurrentHashMap allows updates and removals while the render loop iterates,
     * and it rejects null keys and values.
     */
    private static final Map<UUID, UUID> clientLeashedPlayers = new ConcurrentHashMap<>();
    
    public static void updateLeash(UUID leashedUUID, UUID holderUUID) {
        // Null IDs are dropped here because the map would throw on them.
        if (leashedUUID == null || holderUUID == null) return;
        clientLeashedPlayers.put(leashedUUID, holderUUID);
        System.out.println("Client: Added/Updated leash for " + leashedUUID);
    }
    
    /**
     * leashedUUID must not be null, because ConcurrentHashMap.remove throws on a null key.
     * Removing an ID that is not present does nothing and prints nothing.
     */
    public static void removeLeash(UUID leashedUUID) {
        if (clientLeashedPlayers.remove(leashedUUID) != null) {
            System.out.println("Client: Removed leash for " + leashedUUID);
        }
    }
    
    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // With no world or no local player, such as on the main menu, there is nothing to draw.
        if (mc.field_71441_e == null || mc.field_71439_g == null) return;
        
        RenderManager renderManager = mc.func_175598_ae();
        
        float partialTicks = event.getPartialTicks();
        // The viewer position is subtracted from each endpoint below, which gives camera-relative
        // coordinates for drawing.
        double viewerX = renderManager.field_78730_l;
        double viewerY = renderManager.field_78731_m;
        double viewerZ = renderManager.field_78728_n;
        
        for (java.util.Map.Entry<UUID, UUID> entry : clientLeashedPlayers.entrySet()) {
            UUID leashedUUID = entry.getKey();
            UUID holderUUID = entry.getValue();
            
            EntityPlayer leashedPlayer = mc.field_71441_e.func_152378_a(leashedUUID);
            EntityPlayer holderPlayer = mc.field_71441_e.func_152378_a(holderUUID);
            
            // A pair is skipped for this frame if either player is not in the client world. The
            // entry stays in the map, so the line reappears once both players are loaded.
            if (leashedPlayer != null && holderPlayer != null) {
                
                // Interpolates between the last-tick and current positions. For example, previous
                // X 10, current X 11 and partialTicks 0.25 give 10.25, so the line follows
                // movement smoothly between ticks.
                double leashX = leashedPlayer.field_70142_S + (leashedPlayer.field_70165_t - leashedPlayer.field_70142_S) * partialTicks;
                double leashY = leashedPlayer.field_70137_T + (leashedPlayer.field_70163_u - leashedPlayer.field_70137_T) * partialTicks;
                double leashZ = leashedPlayer.field_70136_U + (leashedPlayer.field_70161_v - leashedPlayer.field_70136_U) * partialTicks;
                
                double holderX = holderPlayer.field_70142_S + (holderPlayer.field_70165_t - holderPlayer.field_70142_S) * partialTicks;
                double holderY = holderPlayer.field_70137_T + (holderPlayer.field_70163_u - holderPlayer.field_70137_T) * partialTicks;
                double holderZ = holderPlayer.field_70136_U + (holderPlayer.field_70161_v - holderPlayer.field_70136_U) * partialTicks;
                
                // Raises each endpoint by half the player's height, so the line attaches at
                // mid-body instead of at the feet.
                leashY += leashedPlayer.field_70131_O * 0.5;
                holderY += holderPlayer.field_70131_O * 0.5;
                
                drawLeash(leashX - viewerX, leashY - viewerY, leashZ - viewerZ, 
                         holderX - viewerX, holderY - viewerY, holderZ - viewerZ);
            }
        }
    }
    
    private static void drawLeash(double x1, double y1, double z1, double x2, double y2, double z2) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();
        
        double dx = x2 - x1;
        double dy = y2 - y1;
        double dz = z2 - z1;
        // Only horizontal distance counts here, so a purely vertical line gets no sag.
        double distSq = dx * dx + dz * dz;
        double dist = Math.sqrt(distSq);
        
        // Sag is 10% of the horizontal distance minus 0.2, floored at zero. A distance of 10
        // blocks gives 0.8; a distance of 2 blocks or less gives none.
        double sag = Math.max(0, (dist * 0.1) - 0.2);
        
        float r1 = 0.627451f;
        float g1 = 0.32156864f;
        float b1 = 0.1764706f;
        float r2 = 0.8235294f;
        float g2 = 0.4117647f;
        float b2 = 0.11764706f;
        
        // Eight segments give nine vertices, from t = 0 to t = 1 inclusive.
        int segments = 8;
        
        // Pushes the matrix, turns off texture, lighting and face culling, and turns on blending.
        // The calls after drawing undo these in reverse order.
        GlStateManager.func_179094_E();
        GlStateManager.func_179090_x();
        GlStateManager.func_179140_f();
        GlStateManager.func_179129_p();
        GlStateManager.func_179147_l();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        
        GlStateManager.func_187441_d(2.0f);
        
        // Mode 3 is the OpenGL line strip, so each vertex joins the previous one. The format holds
        // a position and a colour for each vertex.
        bufferBuilder.func_181668_a(3, DefaultVertexFormats.field_181706_f);
        
        for (int i = 0; i <= segments; i++) {
            float t = (float) i / segments;
            
            double currentX = x1 + dx * t;
            double currentY = y1 + dy * t;
            double currentZ = z1 + dz * t;
            
            // sin(t·π) is 0 at both ends and 1 at t = 0.5. The endpoints therefore stay fixed and
            // the midpoint drops by the full sag.
            currentY -= sag * Math.sin(t * Math.PI);
            
            boolean useColor1 = ((i / 2) % 2 == 0);
            
            // Even vertices take the first colour and odd vertices the second. The colours blend
            // along each segment, which gives a striped look.
            if (i % 2 == 0) {
                bufferBuilder.func_181662_b(currentX, currentY, currentZ).func_181666_a(r1, g1, b1, 1.0f).func_181675_d();
            } else {
                bufferBuilder.func_181662_b(currentX, currentY, currentZ).func_181666_a(r2, g2, b2, 1.0f).func_181675_d();
            }
        }
        
        tessellator.func_78381_a();
        
        GlStateManager.func_179084_k();
        GlStateManager.func_179089_o();
        GlStateManager.func_179145_e();
        GlStateManager.func_179098_w();
        GlStateManager.func_179121_F();
    }
}
