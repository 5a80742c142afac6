/*
 * Hooks the HUD after the hotbar is drawn, reads the local player's temperature capability and
 * turns its current state into a skull texture path. It returns early when there is no player or
 * no capability. Otherwise its work sits between two GlStateManager calls and two closing calls
 * made in reverse order.
 */
package fr.garvania.client.events;

import fr.garvania.common.capability.temperature.ITemperature;
import fr.garvania.common.capability.temperature.TemperatureProvider;
import fr.garvania.common.capability.temperature.TemperatureState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class TemperatureOverlay extends Gui {

    private static final int SKULL_SIZE = 16;

    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Post fires once per element type, so filtering on HOTBAR makes this body run once per
        // frame, right after the hotbar.
        if (event.getType() != RenderGameOverlayEvent.ElementType.HOTBAR) return;

        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = mc.field_71439_g;
        if (player == null) return;

        ITemperature temp = player.getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null);
        // The lookup passes a null facing; a player without the capability attached gets null
        // here, and nothing is drawn.
        if (temp == null) return;

        TemperatureState state = temp.getCurrentState();

        int screenWidth = event.getResolution().func_78326_a();
        // Subtracting 8, half of a 16-pixel skull, centres it; a screenWidth of 427 gives 213 - 8
        // = 205. yPos sits 27 pixels above the bottom.
        int xPos = screenWidth / 2 - 8;
        int yPos = event.getResolution().func_78328_b() - 27;

        GlStateManager.func_179094_E();
        GlStateManager.func_179147_l();

        // Skull texture matching the current state; nothing is drawn with it yet
        ResourceLocation skullTexture = new ResourceLocation("garvania",
                "textures/gui/temperature/skull_" + getSkullTextureName(state) + ".png");

        // These two calls mirror the opening pair in reverse order; keep them paired if drawing
        // code is added in between.
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }

    /**
     * Maps each of the nine states to a texture suffix. Hypothermia counts down from 4 at death to
     * 1 when mild, and hyperthermia counts up from 1 to 4. Any other value falls back to "normal",
     * the same as NORMAL.
     */
    private static String getSkullTextureName(TemperatureState state) {
        switch (state) {
            case HYPOTHERMIA_DEATH:      return "hypo_4";
            case HYPOTHERMIA_SEVERE:     return "hypo_3";
            case HYPOTHERMIA_MODERATE:   return "hypo_2";
            case HYPOTHERMIA_MILD:       return "hypo_1";
            case NORMAL:                return "normal";
            case HYPERTHERMIA_MILD:      return "hyper_1";
            case HYPERTHERMIA_MODERATE:  return "hyper_2";
            case HYPERTHERMIA_SEVERE:    return "hyper_3";
            case HYPERTHERMIA_DEATH:     return "hyper_4";
            default:                     return "normal";
        }
    }
}
