/*
 * Static helpers that read the four 8-bit channels of a packed 0xAARRGGBB int and blend two such
 * colors.
 */
package fr.garvania.client.particles.vfx.helpers;

/**
 * Outils sur les couleurs entières 0xAARRGGBB.
 */
public class ColorHelper {

  public static int getAlpha (final int color) {
    // Masking after the shift drops the sign bits the arithmetic shift copies in, so 0xFF000000
    // gives 255 rather than -1.
    return (color >> 24) & 0xFF;
  }

  public static int getRed (final int color) {
    return (color >> 16) & 0xFF;
  }

  public static int getGreen (final int color) {
    return (color >> 8) & 0xFF;
  }

  public static int getBlue (final int color) {
    return color & 0xFF;
  }

  /**
   * Mélange linéaire, canal par canal (alpha compris) : mix = 0 donne color1, mix = 1 donne color2.
   */
  public static int mixColors (final int color1, final int color2, final float mix) {
    // mix is clamped to [0, 1] and each channel is rounded. For example, red 0xF9 to 0xE5 at 0.5
    // gives round(249 - 10) = 239.
    final float m = Math.max (0f, Math.min (1f, mix));
    final int a = Math.round (getAlpha (color1) + (getAlpha (color2) - getAlpha (color1)) * m);
    final int r = Math.round (getRed (color1) + (getRed (color2) - getRed (color1)) * m);
    final int g = Math.round (getGreen (color1) + (getGreen (color2) - getGreen (color1)) * m);
    final int b = Math.round (getBlue (color1) + (getBlue (color2) - getBlue (color1)) * m);
    // Each channel stays within 0..255, so the shifted values never overlap when ORed back
    // together.
    return (a << 24) | (r << 16) | (g << 8) | b;
  }
}
