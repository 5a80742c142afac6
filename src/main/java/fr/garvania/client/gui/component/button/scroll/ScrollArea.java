package fr.garvania.client.gui.component.button.scroll;

/**
 * Rail d'une barre de défilement : position du rail, sa hauteur et la taille du bouton qui y glisse.
 */
public class ScrollArea {

    private final float x;
    private final float y;
    private final float height;
    private final float buttonWidth;
    private final float buttonHeight;

    public ScrollArea(float x, float y, float height, float buttonWidth, float buttonHeight) {
        this.x = x;
        this.y = y;
        this.height = height;
        this.buttonWidth = buttonWidth;
        this.buttonHeight = buttonHeight;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getHeight() {
        return height;
    }

    public float getButtonWidth() {
        return buttonWidth;
    }

    public float getButtonHeight() {
        return buttonHeight;
    }
}
