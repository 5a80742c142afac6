/*
 * A layout container that, each time it draws, stacks its children along one axis and resizes
 * itself to fit them. Each child's position is reset to its default coordinate plus the running
 * offset, so the layout is rebuilt from scratch every frame. It handles no input itself, because
 * its event overrides do nothing.
 */
package fr.garvania.client.gui.component;

import fr.garvania.client.gui.component.button.GuiComponent;

import net.minecraft.client.Minecraft;

public class FlexNode extends GuiComponent {

    private final FlexDirection direction;
    private double margin;

    public FlexNode(double x, double y, double width, double height, FlexDirection direction) {
        super(x, y, width, height);

        this.direction = direction;
    }

    /**
     * vertical and horizontal start with a size of zero along the stacking axis; draw then sets
     * that size.
     */
    public static FlexNode vertical(double x, double y, double width) {
        return new FlexNode(x, y, width, 0.0, FlexDirection.COLUMN);
    }

    public static FlexNode horizontal(double x, double y, double height) {
        return new FlexNode(x, y, 0.0, height, FlexDirection.ROW);
    }

    @Override
    public void draw(Minecraft mc, int mouseX, int mouseY) {
        super.draw(mc, mouseX, mouseY);
        if (this.direction == FlexDirection.COLUMN) {
            // Example with margin 4 and children 20 and 30 high: their offsets are 0 and 24, and
            // the node's height becomes 58, because a margin is added after the last child too.
            double offsetY = 0.0;
            for (final GuiComponent node : children) {
                node.y = node.defaultY + offsetY;
                offsetY += node.height + margin;
            }
            this.height = offsetY;
        } else if (this.direction == FlexDirection.ROW) {
            double offsetX = 0.0;
            for (final GuiComponent node : children) {
                node.x = node.defaultX + offsetX;
                offsetX += node.width + margin;
            }
            this.width = offsetX;
        }
    }

    public FlexNode setMargin(double margin) {
        this.margin = margin;
        return this;
    }

    @Override
    public boolean onClick(int mouseX, int mouseY, int mouseButton) {
        return false;
    }

    @Override
    public void fixedUpdate() {

    }

    @Override
    public void onRelease(int mouseX, int mouseY, int mouseButton) {

    }

    @Override
    public void onKeyTyped(char c, int key) {

    }

    @Override
    public void onHover(int mouseX, int mouseY) {

    }

    @Override
    public void onHoverOut(int mouseX, int mouseY) {

    }
}
