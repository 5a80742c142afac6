/*
 * Draws a green FPS counter at the fixed point (5, 5), with the draw wrapped between func_179094_E
 * and func_179121_F around a func_179139_a call with factor 1.0.
 */
package fr.garvania.client.gui.hud.components;

import fr.garvania.client.gui.hud.IHudComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextFormatting;

public class FPSDisplayHud implements IHudComponent {

    @Override
    public void render(Minecraft mc, ScaledResolution res, EntityPlayer player) {
        int x = 5;
        int y = 5;
        // The TextFormatting prefix sets the colour, so it overrides the 0xFFFFFF passed to the
        // draw call.
        String fps = TextFormatting.GREEN + "FPS: " + Minecraft.func_175610_ah();
        GlStateManager.func_179094_E();
        GlStateManager.func_179139_a(1.0, 1.0, 1.0);
        mc.field_71466_p.func_175063_a(fps, x, y, 0xFFFFFF);
        GlStateManager.func_179121_F();
    }
}
