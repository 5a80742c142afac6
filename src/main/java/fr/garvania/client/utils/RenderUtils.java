package fr.garvania.client.utils;

import java.awt.Color;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Couleurs des barres du HUD : conversion hexadécimal / GL / texte et teinte de la barre de vie.
 */
@SideOnly(Side.CLIENT)
public class RenderUtils {

    // Couleur de base de la barre de vie selon la ligne de l'atlas des cœurs (16 normal, 52 poison, 88 wither)
    private static final Color HEALTH_NORMAL = new Color(0xD41E1E);
    private static final Color HEALTH_POISON = new Color(0x94A31A);
    private static final Color HEALTH_WITHER = new Color(0x3A3A3A);

    /**
     * Couleur de la barre de vie : la teinte de l'effet (potionColor) assombrie d'un cran par rangée
     * de 20 points de vie maximum au-delà de la première.
     */
    public static Color getColor(float maxHealth, int potionColor) {
        Color base = potionColor == 52 ? HEALTH_POISON : potionColor == 88 ? HEALTH_WITHER : HEALTH_NORMAL;
        int rows = Math.max(0, (int) Math.ceil(maxHealth / 20.0F) - 1);
        float factor = (float) Math.pow(0.85, Math.min(rows, 6));
        return new Color(Math.round(base.getRed() * factor), Math.round(base.getGreen() * factor), Math.round(base.getBlue() * factor));
    }

    public static void color2Gl(Color color, float alpha) {
        GlStateManager.func_179131_c(color.getRed() / 255.0F, color.getGreen() / 255.0F, color.getBlue() / 255.0F, alpha);
    }

    public static void color2Gl(Color color) {
        color2Gl(color, color.getAlpha() / 255.0F);
    }

    /**
     * Couleur pour FontRenderer (0xRRGGBB).
     */
    public static int colorToText(Color color) {
        return color.getRGB() & 0xFFFFFF;
    }

    public static float roundTo(float value, int decimals) {
        float pow = (float) Math.pow(10, decimals);
        return Math.round(value * pow) / pow;
    }

    /**
     * "#rrggbb" vers Color.
     */
    public static Color hex2Color(String hex) {
        return Color.decode(hex);
    }
}
