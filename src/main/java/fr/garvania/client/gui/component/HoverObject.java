/*
 * Holds one hover text: its x and y position, its lines, its IFont and its colour, all set in the
 * constructor and read through getters.
 */
package fr.garvania.client.gui.component;

import fr.garvania.client.gui.component.fontv3.IFont;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class HoverObject {

    private final int x, y;
    private List<String> texts = new ArrayList<>();
    private final IFont font;
    private final Color color;

    public HoverObject(final int x, final int y, final List<String> texts, final IFont font, final Color color) {
        this.x = x;
        this.y = y;
        // The caller's list is stored as given, replacing the empty default, so the caller's later
        // changes to it show up here.
        this.texts = texts;
        this.font = font;
        this.color = color;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public List<String> getTexts() {
        return texts;
    }

    public IFont getFont() {
        return font;
    }

    public Color getColor() {
        return color;
    }
}
