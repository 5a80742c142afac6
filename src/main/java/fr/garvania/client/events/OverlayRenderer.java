/*
 * Draws a full-screen texture over the HUD for the local player after an instant-health ability,
 * fading it out over time. setHasActivatedInstantHealthAbility adds an entity id to a shared
 * static list. While the local player's id is in that list, each render pass draws the texture at
 * the shared alpha and each client tick lowers that alpha until the id is dropped. The alpha goes
 * back to 1 only on a tick where the id is absent.
 */
package fr.garvania.client.events;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "garvania")
public class OverlayRenderer {

    private static final ResourceLocation OVERLAY_TEXTURE = new ResourceLocation("garvania", "textures/overlays/tontatta_instanthealth_overlay.png");
    /**
     * Shared fade level, where 1 is opaque; it drops by 0.006 per tick, so a fade from 1 lasts
     * about 167 ticks before the id is removed.
     */
    private static float alpha = 1f;
    /**
     * An id may be added more than once; the fade-out removal drops every copy at once.
     */
    private static ArrayList<Integer> hasActivatedInstantHealthAbility = new ArrayList<>();

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void onRenderGameOverlay(RenderGameOverlayEvent.Post event) {
        // Post events fire once per HUD element, so filtering to a single type draws the overlay
        // once per frame.
        if (event.getType() == RenderGameOverlayEvent.ElementType.TEXT) {
            Minecraft mc = Minecraft.func_71410_x();
            // The player field is null before a world is loaded, so it is checked before its id is
            // read.
            if (mc.field_71439_g != null && hasActivatedInstantHealthAbility.contains(mc.field_71439_g.func_145782_y())) {
                int x = 0;
                int y = 0;
                int width = event.getResolution().func_78326_a();
                int height = event.getResolution().func_78328_b();

                // Bind the texture
                mc.field_71446_o.func_110577_a(OVERLAY_TEXTURE);

                // Apply the fading alpha
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, alpha);

                // Draw the texture
                drawTexturedModalRectt(x, y, 0, 0, width, height);

                // Reset color
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F); // Reset color to avoid affecting other rendering
            }

        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void onClientPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the local player's client-side tick drives the fade; other players' ticks and the
        // server side are ignored.
        if (event.side != Side.CLIENT || event.player != Minecraft.func_71410_x().field_71439_g) {
            return;
        }
        if (hasActivatedInstantHealthAbility.contains(event.player.func_145782_y())) {
            if (alpha > 0.0f) {
                alpha = (alpha - 0.006f);
            } else {
                // Safely remove the player's ID from the list
                hasActivatedInstantHealthAbility.removeIf(entityId -> entityId == event.player.func_145782_y());
            }
        } else {
            alpha = 1.0f; // Reset alpha if the ability is not active
        }
    }

    public static void setHasActivatedInstantHealthAbility(int entityId) {
        hasActivatedInstantHealthAbility.add(entityId);
    }

    // Custom method to draw a textured modal rectangle
    private static void drawTexturedModalRectt(int x, int y, int textureX, int textureY, int width, int height) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();
        // Vertices follow in the order bottom-left, bottom-right, top-right, top-left, each with a
        // position and a texture coordinate.
        bufferBuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);

        // With textureX and textureY at 0, u runs from 0 to 1 and v from 1 to 0. For width 480 and
        // height 270, the first corner gets (0/480, 270/270) = (0, 1), so the whole texture is
        // stretched over the rectangle.
        bufferBuilder.func_181662_b(x, y + height, 0.0).func_187315_a((float) textureX / width, (float) (textureY + height) / height).func_181675_d();
        bufferBuilder.func_181662_b(x + width, y + height, 0.0).func_187315_a((float) (textureX + width) / width, (float) (textureY + height) / height).func_181675_d();
        bufferBuilder.func_181662_b(x + width, y, 0.0).func_187315_a((float) (textureX + width) / width, (float) textureY / height).func_181675_d();
        bufferBuilder.func_181662_b(x, y, 0.0).func_187315_a((float) textureX / width, (float) textureY / height).func_181675_d();

        // Nothing reaches the screen until this call, after all four vertices are buffered.
        tessellator.func_78381_a();
    }
}
