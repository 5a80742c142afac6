package fr.garvania.client.gui.component;

/**
 * Ce qui remplace la fin d'un texte trop long pour son composant (voir GuiTextLabel).
 */
public enum TextOverflow {
    /** Le texte est coupé, sans marque. */
    NONE(""),
    /** Le texte est coupé et finit par des points de suspension. */
    ELLIPSIS("...");

    private final String overflow;

    TextOverflow(String overflow) {
        this.overflow = overflow;
    }

    public String getOverflow() {
        return overflow;
    }
}
