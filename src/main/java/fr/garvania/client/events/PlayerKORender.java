/*
 * Tips knocked-out players over on the client. The pre-render handler saves the matrix and applies
 * a transform, and the post-render handler restores that matrix after the player is drawn. Both
 * handlers use the same KO check.
 */
package fr.garvania.client.events;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(Side.CLIENT)
@SideOnly(Side.CLIENT)
@Deprecated
public class PlayerKORender {

    /**
     * HIGHEST priority here and LOWEST on the post handler make this transform wrap whatever other
     * handlers render for the player.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        EntityPlayer player = event.getEntityPlayer();
        EntityPlayer localPlayer = Minecraft.func_71410_x().field_71439_g;

        if (player != null && ClientKOHandler.getInstance().isPlayerInKO(player)) {
            // Save the original matrix
            GlStateManager.func_179094_E();

            // Apply a translation as the matrix to simulate falling
            double x = event.getX();
            // Moving to (x, y, z) here and back by (-x, -y, -z) later makes the rotation pivot at
            // the player's render position rather than at the origin.
            double y = event.getY();
            double z = event.getZ();

            // Translate to the player's position
            GlStateManager.func_179137_b(x, y, z);

            // Falldown but stay on head for local player
            if (player == localPlayer) {
                GlStateManager.func_179109_b(0.0f, -0.5f, 0.0f);
            } else {
                // Rotate the player to simulate falling and center position
                GlStateManager.func_179109_b(0.0f, player.field_70131_O / 2.0f, 0.0f);
                // The lift by half of field_70131_O (0.9 for 1.8) comes before the 90-degree turn
                // about X, so the turn pivots mid-body. The -0.5 shift after it moves along the
                // turned axes.
                GlStateManager.func_179114_b(90.0f, 1.0f, 0.0f, 0.0f);
                GlStateManager.func_179109_b(0.0f, -0.5f, 0.0f);
            }

            // Revert translation
            GlStateManager.func_179137_b(-x, -y, -z);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        EntityPlayer player = event.getEntityPlayer();

        // This must match the pre handler's condition, so the saved matrix is restored once for
        // each transformed render.
        if (player != null && ClientKOHandler.getInstance().isPlayerInKO(player)) {
            // Restore the original matrix
            GlStateManager.func_179121_F();
        }
    }
}
