package fr.garvania.client.gui.component.button;

import fr.garvania.client.gui.component.HoverObject;
import fr.garvania.client.gui.component.TextAlign;
import fr.garvania.client.gui.component.fontv3.IFont;
import fr.garvania.client.gui.component.fontv3.StyledFont;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Outils de dessin et de mesure des UIs du mod (coordonnées en pixels de la fenêtre, voir AbstractUI).
 * Les textes d'une {@link IFont} se mesurent à une taille en pixels ({@code fontSize}).
 */
public class GuiUtils {

    /** Info-bulles de l'image en cours : remplies en dessinant les composants, dessinées par AbstractUI. */
    public static final List<HoverObject> hovers = new ArrayList<>();

    /** Taille du texte des info-bulles en police du mod, pour un écran de 1080 pixels de haut. */
    private static final int TOOLTIP_FONT_SIZE = 24;

    // ------------------------------------------------------------------ mesures

    /** Largeur du texte, arrondie au pixel supérieur. */
    public static int getStringWidth(Minecraft mc, String text, IFont font, int fontSize) {
        return (int) Math.ceil(getAccurateStringWidth(mc, text, font, fontSize));
    }

    public static double getAccurateStringWidth(Minecraft mc, String text, IFont font, int fontSize) {
        if (text == null || text.isEmpty()) return 0;
        return font.getWidth(text, fontSize);
    }

    /** Hauteur d'une ligne de texte de {@code fontSize} pixels. */
    public static double getFontHeight(Minecraft mc, IFont font, int fontSize) {
        if (font instanceof StyledFont) return ((StyledFont) font).getFontHeight(fontSize);
        return font.getFontHeight();
    }

    /**
     * Coupe le texte en lignes d'au plus {@code width} pixels : après le dernier espace qui tient, au milieu d'un mot
     * plus long qu'une ligne, et après chaque "\n". Aucun caractère n'est perdu : les lignes mises bout à bout
     * redonnent le texte (l'espace de coupure et le "\n" restent en fin de ligne, les espaces de fin ne comptent
     * pas dans la largeur). Un texte vide, ou finissant par "\n", finit par une ligne vide.
     */
    public static List<String> getSplittedString(Minecraft mc, String text, IFont font, int fontSize, double width) {
        List<String> lines = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            lines.add("");
            return lines;
        }
        int lineStart = 0;
        int lastBreak = -1;
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\n') {
                lines.add(text.substring(lineStart, i + 1));
                lineStart = i + 1;
                lastBreak = -1;
                i++;
                continue;
            }
            if (c == ' ') {
                lastBreak = i + 1;
                i++;
                continue;
            }
            if (i > lineStart && font.getWidth(text.substring(lineStart, i + 1), fontSize) > width) {
                int breakAt = lastBreak > lineStart ? lastBreak : i;
                lines.add(text.substring(lineStart, breakAt));
                lineStart = breakAt;
                lastBreak = -1;
                continue; // le caractère i est remesuré sur la nouvelle ligne
            }
            i++;
        }
        lines.add(text.substring(lineStart));
        return lines;
    }

    // ------------------------------------------------------------------ texte, police du mod

    public static void drawStringWithCustomFont(Minecraft mc, String text, double x, double y, Color color, IFont font, int fontSize) {
        if (text == null || text.isEmpty()) return;
        font.renderString(text, x, y, false, color, fontSize);
    }

    /**
     * Dessine le texte coupé par {@link #getSplittedString} ; x est le bord gauche, le centre ou le bord droit des
     * lignes selon l'alignement. Les lignes sont espacées comme le curseur de GuiTextField les compte
     * (hauteur de la police à fontSize + 20).
     */
    public static void drawSplittedString(Minecraft mc, String text, double x, double y, Color color, IFont font, int fontSize, double width, TextAlign align) {
        double lineHeight = getFontHeight(mc, font, fontSize + 20);
        double lineY = y;
        for (String line : getSplittedString(mc, text, font, fontSize, width)) {
            String drawn = stripLineEnd(line);
            double lineWidth = getAccurateStringWidth(mc, drawn, font, fontSize);
            double lineX = align == TextAlign.CENTER ? x - lineWidth / 2 : align == TextAlign.RIGHT ? x - lineWidth : x;
            drawStringWithCustomFont(mc, drawn, lineX, lineY, color, font, fontSize);
            lineY += lineHeight;
        }
    }

    private static String stripLineEnd(String line) {
        int end = line.length();
        while (end > 0 && (line.charAt(end - 1) == '\n' || line.charAt(end - 1) == ' ')) end--;
        return line.substring(0, end);
    }

    // ------------------------------------------------------------------ texte, police de Minecraft

    public static void renderText(String text, int x, int y, int color) {
        Minecraft.func_71410_x().field_71466_p.func_78276_b(text, x, y, color);
    }

    /** Texte centré sur (x, y), agrandi de {@code scale}. */
    public static void renderCenteredTextScaled(String text, int x, int y, int color, double scale) {
        renderScaled(text, x, y, color, scale, TextAlign.CENTER, true, false);
    }

    public static void renderCenteredTextScaledWithShadow(String text, int x, int y, int color, double scale) {
        renderScaled(text, x, y, color, scale, TextAlign.CENTER, true, true);
    }

    /** Texte dont le haut est en y et dont x est le bord gauche, le centre ou le bord droit, agrandi de {@code scale}. */
    public static void renderAlignedTextScaled(String text, int x, int y, int color, TextAlign align, double scale) {
        renderScaled(text, x, y, color, scale, align, false, false);
    }

    private static void renderScaled(String text, int x, int y, int color, double scale, TextAlign align, boolean centerY, boolean shadow) {
        if (text == null) return;
        FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
        int textWidth = fontRenderer.func_78256_a(text);
        float drawX = align == TextAlign.CENTER ? -textWidth / 2F : align == TextAlign.RIGHT ? -textWidth : 0;
        float drawY = centerY ? -fontRenderer.field_78288_b / 2F : 0;
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, 0);
        GlStateManager.func_179139_a(scale, scale, 1);
        if (shadow) fontRenderer.func_175063_a(text, drawX, drawY, color);
        else fontRenderer.func_78276_b(text, (int) drawX, (int) drawY, color);
        GlStateManager.func_179121_F();
    }

    // ------------------------------------------------------------------ info-bulles

    /**
     * Info-bulle près de la souris : un cadre sombre, les lignes dans la couleur donnée, poussé vers l'intérieur de
     * l'écran. Sans police (null) le texte est en police de Minecraft.
     */
    public static void drawHoveringText(List<String> texts, int mouseX, int mouseY, IFont font, Color color) {
        if (texts == null || texts.isEmpty()) return;
        Minecraft mc = Minecraft.func_71410_x();
        int screenWidth = mc.field_71462_r != null ? mc.field_71462_r.field_146294_l : mc.field_71443_c;
        int screenHeight = mc.field_71462_r != null ? mc.field_71462_r.field_146295_m : mc.field_71440_d;
        int fontSize = Math.max(8, (int) Math.round(TOOLTIP_FONT_SIZE * mc.field_71440_d / 1080.0));

        double lineHeight = font != null ? getFontHeight(mc, font, fontSize) : mc.field_71466_p.field_78288_b + 1;
        double boxWidth = 0;
        for (String line : texts) {
            double w = font != null ? getAccurateStringWidth(mc, line, font, fontSize) : mc.field_71466_p.func_78256_a(line);
            boxWidth = Math.max(boxWidth, w);
        }
        double boxHeight = lineHeight * texts.size();

        double x = mouseX + 12;
        double y = mouseY - 12;
        if (x + boxWidth + 4 > screenWidth) x = mouseX - 16 - boxWidth;
        if (y + boxHeight + 4 > screenHeight) y = screenHeight - boxHeight - 4;
        if (x < 4) x = 4;
        if (y < 4) y = 4;

        drawRect(x - 3, y - 3, x + boxWidth + 3, y + boxHeight + 3, new Color(16, 0, 16, 240));
        drawBorder(x - 3, y - 3, x + boxWidth + 3, y + boxHeight + 3, new Color(80, 0, 255, 80));

        Color textColor = color != null ? color : Color.WHITE;
        double lineY = y;
        for (String line : texts) {
            if (font != null) drawStringWithCustomFont(mc, line, x, lineY, textColor, font, fontSize);
            else mc.field_71466_p.func_175063_a(line, (float) x, (float) lineY, textColor.getRGB());
            lineY += lineHeight;
        }
    }

    // ------------------------------------------------------------------ formes et images

    public static void drawRect(double left, double top, double right, double bottom, Color color) {
        double x1 = Math.min(left, right), x2 = Math.max(left, right);
        double y1 = Math.min(top, bottom), y2 = Math.max(top, bottom);
        GlStateManager.func_179147_l();
        GlStateManager.func_179090_x();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
        buffer.func_181662_b(x1, y2, 0).func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).func_181675_d();
        buffer.func_181662_b(x2, y2, 0).func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).func_181675_d();
        buffer.func_181662_b(x2, y1, 0).func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).func_181675_d();
        buffer.func_181662_b(x1, y1, 0).func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
    }

    /** Cadre d'un pixel à l'intérieur du rectangle. */
    public static void drawBorder(double left, double top, double right, double bottom, Color color) {
        drawRect(left, top, right, top + 1, color);
        drawRect(left, bottom - 1, right, bottom, color);
        drawRect(left, top + 1, left + 1, bottom - 1, color);
        drawRect(right - 1, top + 1, right, bottom - 1, color);
    }

    /** Toute la texture étirée sur le rectangle, avec sa transparence. Rien sans texture. */
    public static void drawImageTransparent(double x, double y, ResourceLocation texture, double width, double height) {
        if (texture == null) return;
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        GlStateManager.func_179147_l();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        buffer.func_181662_b(x, y + height, 0).func_187315_a(0, 1).func_181675_d();
        buffer.func_181662_b(x + width, y + height, 0).func_187315_a(1, 1).func_181675_d();
        buffer.func_181662_b(x + width, y, 0).func_187315_a(1, 0).func_181675_d();
        buffer.func_181662_b(x, y, 0).func_187315_a(0, 0).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179084_k();
    }

    /**
     * Limite le dessin au rectangle (coordonnées de l'UI = pixels de la fenêtre, origine en haut). Le test de
     * ciseaux (GL_SCISSOR_TEST) est activé par l'appelant.
     */
    public static void scissor(Minecraft mc, double x, double y, double width, double height) {
        int left = (int) Math.floor(x);
        int bottom = (int) Math.floor(mc.field_71440_d - (y + height));
        GL11.glScissor(left, bottom, Math.max(0, (int) Math.ceil(width)), Math.max(0, (int) Math.ceil(height)));
    }
}
