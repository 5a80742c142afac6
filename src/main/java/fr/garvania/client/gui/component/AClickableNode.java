/*
 * A base component that runs a NodeCallback when clicked and leaves the release, hover, update and
 * key methods empty for subclasses to override. onClick fires only when the component is hovered,
 * enabled and has a callback, and it returns whether it consumed the click so a caller can stop
 * there.
 */
package fr.garvania.client.gui.component;

import fr.garvania.client.gui.component.button.GuiComponent;

/**
 * Represent the simplest version of a component clickable.
 */
public abstract class AClickableNode extends GuiComponent {

    private NodeCallback callback;

    public AClickableNode(double x, double y, double width, double height) {
        super(x, y, width, height);
    }

    public NodeCallback getCallback() {
        return callback;
    }

    @Override
    public boolean onClick(int mouseX, int mouseY, int mouseButton) {
        if (this.isHovered() && this.callback != null && enabled) {
            this.callback.accept(this);
            return true;
        }
        return false;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public GuiComponent setCallback(NodeCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onRelease(int mouseX, int mouseY, int mouseButton) {

    }

    @Override
    public void onHover(int mouseX, int mouseY) {

    }

    @Override
    public void onHoverOut(int mouseX, int mouseY) {

    }

    @Override
    public void fixedUpdate() {

    }

    @Override
    public void onKeyTyped(char c, int key) {

    }
}
