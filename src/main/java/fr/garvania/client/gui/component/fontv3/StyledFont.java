package fr.garvania.client.gui.component.fontv3;

import fr.garvania.client.ClientProxy;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Police TrueType chargée depuis {@link ClientProxy#FONT_DIR} (une police logique de java.awt la remplace si le
 * fichier manque), mesurée avec les {@link FontMetrics} de java.awt à sa taille de chargement.
 * <p>
 * Le paramètre {@code scale} des méthodes d'{@link IFont} est la taille voulue du texte en pixels : les mesures
 * faites à la taille de chargement sont multipliées par {@code scale / size}. Les codes de format « § » ne
 * comptent pas dans la largeur ; les couleurs (§0-§f) s'appliquent au rendu, §r revient à la couleur donnée.
 * Le rendu passe par un atlas des glyphes de la {@link Lang} (une texture dynamique) et des quads du Tessellator.
 */
public class StyledFont implements IFont {

    private static final Logger LOGGER = LogManager.getLogger("GarvaNia");
    private static final int ATLAS_WIDTH = 1024;
    private static final int GLYPH_PADDING = 2;
    /** Couleurs des codes §0 à §f. */
    private static final int[] FORMAT_COLORS = {
            0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF
    };

    private final String fontName;
    private final float size;
    private final int style;
    private final float spacing;
    private final float lineSpacing;
    private final Lang lang;

    private Font font;
    private FontMetrics metrics;
    private final Map<Character, Float> advances = new HashMap<>();

    private ResourceLocation atlasLocation;
    private final Map<Character, float[]> glyphs = new HashMap<>();
    private int atlasHeight;

    /**
     * @param fontName    fichier dans {@link ClientProxy#FONT_DIR}
     * @param size        taille de chargement (pixels)
     * @param style       style java.awt ({@link Font#PLAIN}, {@link Font#BOLD}, {@link Font#ITALIC})
     * @param spacing     espace ajouté après chaque caractère, en pixels à la taille de chargement
     * @param lineSpacing facteur de la hauteur de ligne
     * @param lang        caractères dont les glyphes sont préparés
     */
    public StyledFont(String fontName, float size, int style, float spacing, float lineSpacing, Lang lang) {
        this.fontName = fontName;
        this.size = size;
        this.style = style;
        this.spacing = spacing;
        this.lineSpacing = lineSpacing;
        this.lang = lang;
    }

    /** Charge la police et ses métriques à la première mesure. */
    private synchronized void load() {
        if (metrics != null) return;
        Font base = null;
        try (InputStream in = StyledFont.class.getResourceAsStream(ClientProxy.FONT_DIR + fontName)) {
            if (in != null) {
                base = Font.createFont(Font.TRUETYPE_FONT, in);
            }
        } catch (FontFormatException | IOException e) {
            LOGGER.warn("Police {} illisible ({}), police logique utilisée", fontName, e.getMessage());
        }
        if (base == null) {
            base = new Font(Font.SANS_SERIF, Font.PLAIN, 1);
        }
        font = base.deriveFont(style, size);
        Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        applyHints(graphics);
        metrics = graphics.getFontMetrics(font);
        graphics.dispose();
    }

    private static void applyHints(Graphics2D graphics) {
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    }

    /** Avance d'un caractère à la taille de chargement (les caractères de contrôle n'avancent pas). */
    private float advance(char c) {
        if (c < ' ') return 0;
        Float cached = advances.get(c);
        if (cached == null) {
            load();
            cached = (float) font.getStringBounds(String.valueOf(c), metrics.getFontRenderContext()).getWidth();
            advances.put(c, cached);
        }
        return cached;
    }

    /** Hauteur d'une ligne à la taille de chargement. */
    @Override
    public float getFontHeight() {
        load();
        return metrics.getHeight() * lineSpacing;
    }

    /** Hauteur d'une ligne pour un texte de {@code scale} pixels. */
    public float getFontHeight(float scale) {
        return getFontHeight() * scale / size;
    }

    @Override
    public float getWidth(String text, float scale) {
        if (text == null || text.isEmpty()) return 0;
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7') {
                i++;
                continue;
            }
            float adv = advance(c);
            if (adv > 0) width += adv + spacing;
        }
        return width * scale / size;
    }

    /**
     * Dessine le texte, coin haut gauche en (x, y), pour une taille de {@code scale} pixels.
     *
     * @return l'abscisse de la fin du texte
     */
    @Override
    public float renderString(String text, double x, double y, boolean shadow, Color color, float scale) {
        if (text == null || text.isEmpty()) return (float) x;
        if (shadow) {
            double offset = Math.max(1.0, scale / 16.0);
            Color shadowColor = new Color(color.getRed() / 4, color.getGreen() / 4, color.getBlue() / 4, color.getAlpha());
            drawGlyphs(text, x + offset, y + offset, shadowColor, scale, true);
        }
        return drawGlyphs(text, x, y, color, scale, false);
    }

    private float drawGlyphs(String text, double x, double y, Color color, float scale, boolean shadow) {
        prepareAtlas();
        float factor = scale / size;
        float alpha = color.getAlpha() / 255F;
        float red = color.getRed() / 255F, green = color.getGreen() / 255F, blue = color.getBlue() / 255F;

        Minecraft.func_71410_x().func_110434_K().func_110577_a(atlasLocation);
        GlStateManager.func_179098_w();
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181709_i);
        double cursor = x;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                int code = "0123456789abcdef".indexOf(Character.toLowerCase(text.charAt(++i)));
                if (code >= 0) {
                    int rgb = FORMAT_COLORS[code];
                    if (shadow) rgb = (rgb & 0xFCFCFC) >> 2;
                    red = (rgb >> 16 & 255) / 255F;
                    green = (rgb >> 8 & 255) / 255F;
                    blue = (rgb & 255) / 255F;
                } else if (Character.toLowerCase(text.charAt(i)) == 'r') {
                    red = color.getRed() / 255F;
                    green = color.getGreen() / 255F;
                    blue = color.getBlue() / 255F;
                }
                continue;
            }
            float adv = advance(c);
            float[] glyph = glyphs.get(c);
            if (glyph != null && c != ' ') {
                double w = glyph[4] * factor;
                double h = glyph[5] * factor;
                buffer.func_181662_b(cursor, y + h, 0).func_187315_a(glyph[0], glyph[3]).func_181666_a(red, green, blue, alpha).func_181675_d();
                buffer.func_181662_b(cursor + w, y + h, 0).func_187315_a(glyph[2], glyph[3]).func_181666_a(red, green, blue, alpha).func_181675_d();
                buffer.func_181662_b(cursor + w, y, 0).func_187315_a(glyph[2], glyph[1]).func_181666_a(red, green, blue, alpha).func_181675_d();
                buffer.func_181662_b(cursor, y, 0).func_187315_a(glyph[0], glyph[1]).func_181666_a(red, green, blue, alpha).func_181675_d();
            }
            if (adv > 0) cursor += (adv + spacing) * factor;
        }
        tessellator.func_78381_a();
        GlStateManager.func_179084_k();
        return (float) cursor;
    }

    /** Dessine les glyphes de la langue dans une image (blanc sur transparent) et l'enregistre comme texture. */
    private synchronized void prepareAtlas() {
        if (atlasLocation != null) return;
        load();
        String chars = lang.getChars();
        int cellHeight = metrics.getHeight() + GLYPH_PADDING;
        int penX = 0, penY = 0;
        Map<Character, int[]> cells = new HashMap<>();
        for (int i = 0; i < chars.length(); i++) {
            char c = chars.charAt(i);
            int cellWidth = (int) Math.ceil(advance(c)) + GLYPH_PADDING;
            if (penX + cellWidth > ATLAS_WIDTH) {
                penX = 0;
                penY += cellHeight;
            }
            cells.put(c, new int[]{penX, penY, cellWidth});
            penX += cellWidth;
        }
        atlasHeight = penY + cellHeight;

        BufferedImage image = new BufferedImage(ATLAS_WIDTH, atlasHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        applyHints(graphics);
        graphics.setFont(font);
        graphics.setColor(Color.WHITE);
        for (Map.Entry<Character, int[]> cell : cells.entrySet()) {
            int[] pos = cell.getValue();
            graphics.drawString(String.valueOf(cell.getKey()), pos[0], pos[1] + metrics.getAscent());
            glyphs.put(cell.getKey(), new float[]{
                    pos[0] / (float) ATLAS_WIDTH, pos[1] / (float) atlasHeight,
                    (pos[0] + pos[2]) / (float) ATLAS_WIDTH, (pos[1] + cellHeight) / (float) atlasHeight,
                    pos[2], cellHeight});
        }
        graphics.dispose();

        ResourceLocation location = new ResourceLocation("garvania", "fonts/" + fontName.replace('.', '_').toLowerCase() + "_" + (int) size + "_" + style);
        Minecraft.func_71410_x().func_110434_K().func_110579_a(location, new DynamicTexture(image));
        atlasLocation = location;
    }
}
