package fr.garvania.client.gui.component.textarea;

/**
 * Texte d'un composant : la chaîne, sa couleur (RGB), son échelle (pour un écran de 1920x1080) et s'il a un contour.
 */
public class TextInfo {

    private String string;
    private final int color;
    private final double scale;
    private final boolean outline;

    public TextInfo(String string, int color, double scale, boolean outline) {
        this.string = string;
        this.color = color;
        this.scale = scale;
        this.outline = outline;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public int getColor() {
        return color;
    }

    public double getScale() {
        return scale;
    }

    public boolean hasOutline() {
        return outline;
    }

    @Override
    public String toString() {
        return "TextInfo{" + string + ", color=" + Integer.toHexString(color) + ", scale=" + scale + ", outline=" + outline + "}";
    }
}
