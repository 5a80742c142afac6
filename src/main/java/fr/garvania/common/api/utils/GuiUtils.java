/*
 * Client-only helpers that open, close and query the screen of the single client instance.
 */
package fr.garvania.common.api.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiUtils {

    public static void closeCurrentGui(Minecraft mc) {
        mc.func_147108_a(null);
        // Input focus is handed back to the game only when, after the null call, no screen is
        // still open.
        if (mc.field_71462_r == null) {
            mc.func_71381_h();
        }
    }

    public static void showGui(GuiScreen gui) {
        Minecraft.func_71410_x().func_147108_a(gui);
    }

    public static GuiScreen getCurrentScreen() {
        return Minecraft.func_71410_x().field_71462_r;
    }

    public static boolean hasScreen() {
        return Minecraft.func_71410_x().field_71462_r != null;
    }
}
