/*
 * Adjusts the client HUD through two static Forge overlay event handlers. The Pre handler cancels
 * the vanilla health, armour, food, air and experience elements. The Post handler, on the ALL
 * element only, resets the GL colour and exits unless the local player has the stats capability.
 * It calls renderEnergyBar only when that player's field_75098_d flag is false. renderThirstBar
 * draws a two-layer bar from bar_soif.png scaled to a thirst level out of 20, and adds the number
 * when func_70093_af returns true.
 */
package fr.garvania.client.events;

import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;
import fr.garvania.common.capability.thirst.IThirst;
import fr.garvania.common.capability.thirst.ThirstProvider;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.opengl.GL11;

/**
 * Custom rendering overlay for displaying additional player stats in the HUD.
 * This class hides vanilla HUD elements and handles the rendering of custom bars such as energy and thirst.
 */
@Mod.EventBusSubscriber(modid = "garvania", value = Side.CLIENT)
public class CustomRenderOverlay
{
    public static final ResourceLocation TEXTURE = new ResourceLocation("garvania", "textures/gui/icons.png");
    public static final ResourceLocation THIRST = new ResourceLocation("garvania", "textures/gui/bar_soif.png");
    public static final Minecraft MC = Minecraft.func_71410_x();

    private static long koStartTime = 0;
    private static final int FADE_DURATION = 1000; // 1 second fade

    private static float pulseEffect = 0f;

    @SubscribeEvent
    public static void renderPost(RenderGameOverlayEvent.Post e)
    {
        if(e.getType() == RenderGameOverlayEvent.ElementType.ALL) {
            // Resets the colour to opaque white before drawing, so a tint left by earlier
            // rendering does not carry into the bars.
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

            // Without the capability, nothing more is drawn for this frame.
            if (!MC.field_71439_g.hasCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null))
                return;

            if (!MC.field_71439_g.field_71075_bZ.field_75098_d) {
                renderEnergyBar(e.getResolution(), MC.field_71439_g);
            }
        }
    }

    @SubscribeEvent
    public static void renderPre(RenderGameOverlayEvent.Pre e){
        if (e.getType() == RenderGameOverlayEvent.ElementType.HEALTH) {
            // Cancelling the Pre event keeps that vanilla element from being drawn; the five types
            // in this chain are the only ones removed.
            e.setCanceled(true);
        } else if (e.getType() == RenderGameOverlayEvent.ElementType.ARMOR) {
            e.setCanceled(true);
        } else if (e.getType() == RenderGameOverlayEvent.ElementType.FOOD) {
            e.setCanceled(true);
        } else if (e.getType() == RenderGameOverlayEvent.ElementType.AIR) {
            e.setCanceled(true);
        }else if (e.getType() == RenderGameOverlayEvent.ElementType.EXPERIENCE) {
            e.setCanceled(true);
        }
    }

    private static void renderEnergyBar(ScaledResolution res, EntityPlayer player) {
    }

    private static void renderThirstBar(ScaledResolution res, EntityPlayer player) {
        // Binds the thirst texture, which both draw calls below sample as a 256 by 256 sheet.
        MC.func_110434_K().func_110577_a(THIRST);

        int height = res.func_78328_b();
        int width = res.func_78326_a();
        int imgWidth = 81;
        int imgHeight = 9;
        // The right edge sits 91 units right of screen centre and the bar extends 81 to the left;
        // on a scaled 320 by 240 screen, x is 251, the bar spans 170 to 251 and y is 181.
        int x = width / 2 + 91;
        int y = height - 59;

        // Empty bar background
        Gui.func_146110_a(x - imgWidth, y, 0.0f, 0.0f, imgWidth, imgHeight, 256.0f, 256.0f);

        IThirst thirst = player.getCapability(ThirstProvider.THIRST_CAPABILITY, null);
        // This is checked only when assertions are enabled; otherwise a missing capability
        // surfaces as a NullPointerException at getThirstLevel.
        assert thirst != null;

        // Filled part, proportional to the thirst level out of 20
        float ratio = thirst.getThirstLevel() / 20.0f;
        // A level of zero or below skips the fill and leaves only the background; above 20 the
        // ratio exceeds 1, so 25 gives 101 pixels, wider than the background.
        if (ratio > 0.0f) {
            // The cast truncates toward zero, so a level of 10 gives (int)(81 * 0.5) = 40 pixels.
            int filledWidth = (int) (imgWidth * ratio);
            // The fill is taken from the sheet starting at v = 8 (imgHeight - 1), below the
            // background source at v = 0, and is drawn at the same left edge.
            Gui.func_146110_a(x - imgWidth, y, 0.0f, imgHeight - 1, filledWidth, imgHeight, 256.0f, 256.0f);
        }

        if (player.func_70093_af()) {
            // The level is cast to int for %d, so any fractional part is dropped; the text sits 10
            // units above the bar and 10 in from its left edge.
            MC.field_71466_p.func_78276_b(String.format("%d / 20", (int) thirst.getThirstLevel()),
                    x - imgWidth + 10, y - 10, Color.BLUE.getRGB());
        }
    }
}
