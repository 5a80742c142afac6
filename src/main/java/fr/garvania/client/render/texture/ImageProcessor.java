/*
 * Pixel utilities for skin-like ARGB textures: overlay merging, luminance-based tinting, per-pixel
 * difference masks, cached rescaling, a sampled hash, and colour conversion to float triples in
 * [0,1]. mergeImages depends on scaleImage, which stores results in a static map that is shared
 * across threads and by every caller. mergeImages and colorTexture catch any exception and return
 * null, while the other methods let exceptions propagate.
 */
package fr.garvania.client.render.texture;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageProcessor {

    private static final int MINECRAFT_SKIN_SIZE = 64;
    /**
     * Keyed by the source image's hashCode plus the target size, and filled only until
     * MAX_CACHE_SIZE entries exist; nothing is ever evicted.
     */
    private static final Map<String, BufferedImage> SCALED_IMAGE_CACHE = new ConcurrentHashMap<>();
    private static final int MAX_CACHE_SIZE = 100;

    /**
     * Fusionne deux images (la base du joueur et une modification) en gérant automatiquement
     * les différences de résolution.
     *
     * @param base     L'image de base.
     * @param overlay  L'image modificatrice (skin custom, modification...).
     * @return Une image fusionnée à la plus grande des deux résolutions, ou null en cas d'erreur.
     */
    public static BufferedImage mergeImages(BufferedImage base, BufferedImage overlay) {
        try {
            // Tailles d'origine
            int baseWidth = base.getWidth();
            int baseHeight = base.getHeight();
            int modWidth = overlay.getWidth();
            int modHeight = overlay.getHeight();

            // Crée deux versions : une 64x64 compatible MC et une haute résolution
            BufferedImage standardRes = new BufferedImage(MINECRAFT_SKIN_SIZE, MINECRAFT_SKIN_SIZE, BufferedImage.TYPE_INT_ARGB);
            // The returned image takes the larger width and the larger height separately, e.g. a
            // 64x32 base and a 128x128 overlay give 128x128.
            BufferedImage highRes = new BufferedImage(
                Math.max(baseWidth, modWidth),
                Math.max(baseHeight, modHeight),
                BufferedImage.TYPE_INT_ARGB
            );

            // Fusionne d’abord dans une version standard (64x64)
            BufferedImage scaledBase64 = scaleImage(base, MINECRAFT_SKIN_SIZE, MINECRAFT_SKIN_SIZE);
            BufferedImage scaledMod64 = scaleImage(overlay, MINECRAFT_SKIN_SIZE, MINECRAFT_SKIN_SIZE);

            for (int x = 0; x < MINECRAFT_SKIN_SIZE; x++) {
                for (int y = 0; y < MINECRAFT_SKIN_SIZE; y++) {
                    int basePixel = scaledBase64.getRGB(x, y);
                    int modPixel = scaledMod64.getRGB(x, y);
                    int modAlpha = (modPixel >> 24) & 0xFF;
                    // Any non-zero overlay alpha replaces the base pixel entirely, with no
                    // blending: 0x01FF0000 still wins, and only fully transparent overlay pixels
                    // let the base show through.
                    int outPixel = (modAlpha != 0) ? modPixel : basePixel;
                    standardRes.setRGB(x, y, outPixel);
                }
            }

            // Puis fusionne dans la version haute résolution
            BufferedImage scaledBaseHigh = scaleImage(base, highRes.getWidth(), highRes.getHeight());
            BufferedImage scaledModHigh = scaleImage(overlay, highRes.getWidth(), highRes.getHeight());

            // Same overlay rule as above, but both inputs are stretched to the high-resolution
            // size first.
            for (int x = 0; x < highRes.getWidth(); x++) {
                for (int y = 0; y < highRes.getHeight(); y++) {
                    int basePixel = scaledBaseHigh.getRGB(x, y);
                    int modPixel = scaledModHigh.getRGB(x, y);
                    int modAlpha = (modPixel >> 24) & 0xFF;
                    int outPixel = (modAlpha != 0) ? modPixel : basePixel;
                    highRes.setRGB(x, y, outPixel);
                }
            }

            // Retourne la version haute résolution
            return highRes;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Module chaque pixel par sa luminance, puis applique une teinte.
     */
    public static BufferedImage colorTexture(BufferedImage texture, float[] color) {
        try {
            int width = texture.getWidth();
            int height = texture.getHeight();
            BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    int pixel = texture.getRGB(x, y);
                    int alpha = (pixel >> 24) & 0xFF;
                    int red = (pixel >> 16) & 0xFF;
                    int green = (pixel >> 8) & 0xFF;
                    int blue = pixel & 0xFF;

                    // Luminance is in [0,1], and each channel is multiplied by it and by its own
                    // channel, so mid-tones darken: grey (128,128,128) with color {1,1,1} gives
                    // luminance about 0.502 and channels round(0.502*128)=64, while white with
                    // {1,0.5,0} gives (255,128,0).
                    float luminance = (0.299f * red + 0.587f * green + 0.114f * blue) / 255f;

                    // color needs at least three entries; factors above 1 can push a value past
                    // 255, which is clamped, and alpha is copied unchanged.
                    int newRed = Math.min(255, Math.round(luminance * red * color[0]));
                    int newGreen = Math.min(255, Math.round(luminance * green * color[1]));
                    int newBlue = Math.min(255, Math.round(luminance * blue * color[2]));

                    int newPixel = (alpha << 24) | (newRed << 16) | (newGreen << 8) | newBlue;
                    result.setRGB(x, y, newPixel);
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Calcule la différence entre deux images et retourne une image ne contenant que les changements.
     */
    public static BufferedImage computeTextureDelta(BufferedImage original, BufferedImage modified) {
        int width  = original.getWidth();
        int height = original.getHeight();
        // Both images are read over the original's width and height, so modified must be at least
        // that large.
        int[] originalPixels = original.getRGB(0, 0, width, height, null, 0, width);
        int[] modifiedPixels = modified.getRGB(0, 0, width, height, null, 0, width);
        int[] deltaPixels    = new int[originalPixels.length];
        
        for (int i = 0; i < originalPixels.length; i++) {
            // Unchanged pixels become fully transparent black, so a changed pixel whose new value
            // is 0x00000000 cannot be told apart from an unchanged one.
            deltaPixels[i] = (originalPixels[i] != modifiedPixels[i]) ? modifiedPixels[i] : 0x00000000;
        }
        
        BufferedImage deltaImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        deltaImage.setRGB(0, 0, width, height, deltaPixels, 0, width);
        return deltaImage;
    }

    /**
     * Redimensionne une image, avec mise en cache des résultats.
     */
    public static BufferedImage scaleImage(BufferedImage image, int width, int height) {
        String cacheKey = image.hashCode() + "_" + width + "x" + height;
        BufferedImage cachedImage = SCALED_IMAGE_CACHE.get(cacheKey);
        
        // A cache hit returns the same instance given to earlier callers, so drawing onto a scaled
        // result alters later cache hits for that key.
        if (cachedImage != null) return cachedImage;

        BufferedImage scaledImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        scaledImage.getGraphics().drawImage(image.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);

        // Once the cache holds 100 entries, new sizes are still scaled but recomputed on every
        // call.
        if (SCALED_IMAGE_CACHE.size() < MAX_CACHE_SIZE) {
            SCALED_IMAGE_CACHE.put(cacheKey, scaledImage);
        }
        return scaledImage;
    }

    /**
     * Calcule un hash rapide pour une image, en se basant sur un échantillonnage de pixels.
     */
    public static int computeImageHash(BufferedImage image) {
        int width  = image.getWidth();
        int height = image.getHeight();
        final int SAMPLE_STEP = 4;
        
        // Seeds with the size and then folds in every fourth pixel along each axis, e.g. 64x64
        // samples 16x16 = 256 pixels; int overflow just wraps, and pixels between samples do not
        // affect the result.
        int hash = width * 31 + height;
        for (int y = 0; y < height; y += SAMPLE_STEP) {
            for (int x = 0; x < width; x += SAMPLE_STEP) {
                hash = 31 * hash + image.getRGB(x, y);
            }
        }
        return hash;
    }

    // --- Méthodes utilitaires de couleur ---

    public static float[] intToRgb(int color) {
        // Alpha bits are ignored; 0xFF8000 gives {1.0, about 0.502, 0.0}.
        int red   = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue  = color & 0xFF;
        return new float[] { red / 255f, green / 255f, blue / 255f };
    }

    public static float[] hexToRgb(String hexColor) {
        // Integer.decode accepts "#", "0x" or "0X" prefixes and throws NumberFormatException on
        // malformed text, e.g. "#FF8000" yields red 255, green 128, blue 0.
        int hex   = Integer.decode(hexColor);
        int red   = (hex & 0xFF0000) >> 16;
        int green = (hex & 0x00FF00) >> 8;
        int blue  = (hex & 0x0000FF);
        return new float[] { red / 255f, green / 255f, blue / 255f };
    }
}
