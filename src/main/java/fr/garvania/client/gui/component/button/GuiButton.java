package fr.garvania.client.gui.component.button;

import fr.garvania.client.gui.component.button.scroll.ScrollableArea;

/**
 * Conteneur : ses enfants sont placés relativement à lui et, s'il a une zone ({@link #setArea}), défilent dans
 * cette zone et n'y sont visibles et cliquables qu'à l'intérieur (voir {@link GuiAPI#addScrollableArea}).
 */
public class GuiButton extends GuiComponent {

    private ScrollableArea area;

    public GuiButton(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public void setArea(ScrollableArea area) {
        this.area = area;
    }

    @Override
    public ScrollableArea getArea() {
        return area;
    }
}
