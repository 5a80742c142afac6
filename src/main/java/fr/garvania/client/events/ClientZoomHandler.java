package fr.garvania.client.events;

import fr.garvania.common.items.weapons.shooting.TieredFlintlockRifle;
import fr.garvania.common.utils.WeaponZoomHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Handles input for weapon zooming functionality on the client side.
 *
 * <p>This class listens for mouse events (clicking and scrolling) to manage the
 * zoom state of supported flintlock rifles. It interacts with the
 * {@link WeaponZoomHandler} to apply the zoom effect and requires the player
 * to be sneaking to initiate zoom.</p>
 *
 * <h3>Features:</h3>
 * <ul>
 *   <li><strong>Toggle Zoom:</strong> Toggles zoom state using left-click while sneaking with a flintlock rifle.</li>
 *   <li><strong>Scroll Zoom:</strong> Adjusts zoom level using the mouse scroll wheel while zoomed in.</li>
 * </ul>
 *
 * @see net.minecraftforge.client.event.MouseEvent
 * @see fr.garvania.common.items.weapons.shooting.TieredFlintlockRifle
 * @see fr.garvania.common.utils.WeaponZoomHandler
 */
@Mod.EventBusSubscriber(Side.CLIENT)
public class ClientZoomHandler {

    /** Tracks if the left mouse button was down in the previous event to detect clicks. */
    private static boolean leftMouseWasDown = false;

    /**
     * Handles mouse input events to manage zoom state.
     *
     * <p>This method checks for:
     * <ul>
     *   <li><strong>Left-clicks</strong> to toggle zoom mode when requirements are met (player is sneaking and holding a flintlock rifle).</li>
     *   <li><strong>Scroll wheel events</strong> to adjust the zoom level when already zoomed in.</li>
     * </ul>
     * It delegates the actual zoom logic to the {@link WeaponZoomHandler}.</p>
     *
     * @param event The Forge mouse event.
     */
    @SubscribeEvent
    public static void onMouseEvent(MouseEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;

        // With no player there is nothing to zoom for, so the event passes through untouched.
        if (player == null) {
            return;
        }

        // Check for Left-click to toggle zoom
        if (event.getButton() == 0 /* Left Click */) {
            ItemStack heldItem = player.func_184614_ca();
            if (!heldItem.func_190926_b() && heldItem.func_77973_b() instanceof TieredFlintlockRifle) {
                // The instanceof check on the same item makes this cast safe.
                TieredFlintlockRifle rifle = (TieredFlintlockRifle) heldItem.func_77973_b();

                // Zoom can only be toggled if the player is sneaking.
                if (player.func_70093_af()) {
                    // Toggle zoom only on the initial mouse press, not on hold.
                    if (event.isButtonstate() && !leftMouseWasDown) {
                        WeaponZoomHandler zoomHandler = WeaponZoomHandler.getInstance();
                        boolean currentlyZooming = zoomHandler.isZooming();
                        zoomHandler.setZooming(!currentlyZooming);

                        // If we are starting to zoom, set the initial zoom level based on the weapon's tier.
                        if (!currentlyZooming) {
                            zoomHandler.setZoomLevelForTier(rifle.getTier(heldItem));
                        }
                    }
                }
                // Update state for the next event
                leftMouseWasDown = event.isButtonstate();
            }
        }

        // Handle scroll wheel events for zoom adjustment if already zooming.
        if (event.getDwheel() != 0) {
            if (WeaponZoomHandler.getInstance().isZooming()) {
                WeaponZoomHandler.getInstance().handleScroll(event.getDwheel());
                // Cancelling keeps the game from also using the wheel, for example to change the
                // hotbar slot.
                event.setCanceled(true);
            }
        }
    }

    /**
     * Checks the zoom state every client tick.
     *
     * <p>This ensures that if the player stops sneaking or switches items while
     * zooming, the zoom state is automatically terminated.</p>
     *
     * @param event The Forge client tick event.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in both START and END phases, so this check runs the test once per
        // tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        if (player == null) {
            return;
        }

        WeaponZoomHandler zoomHandler = WeaponZoomHandler.getInstance();
        if (zoomHandler.isZooming()) {
            // Check if the player is still in a valid state for zooming.
            ItemStack heldItem = player.func_184614_ca();
            boolean hasRifle = !heldItem.func_190926_b() && heldItem.func_77973_b() instanceof TieredFlintlockRifle;

            // Checking every tick ends the zoom as soon as either condition fails, even with no
            // mouse input.
            if (!hasRifle || !player.func_70093_af()) {
                zoomHandler.setZooming(false);
            }
        }
    }
}
