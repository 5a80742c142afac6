/*
 * Defines font operations: line height, text width at a scale, and drawing text with shadow,
 * colour and scale.
 */
package fr.garvania.client.gui.component.fontv3;

import java.awt.Color;

public interface IFont {
    float getFontHeight();

    float getWidth(final String text, final float scale);

    float renderString(final String text, final double x, final double y, final boolean shadow, final Color color, final float scale);
}
