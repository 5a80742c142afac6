/*
 * Holds a rectangle bounded by min and max corners along with scroll state, tests whether points
 * or components lie inside it, and builds a GuiScrollButton from its ScrollArea. The speed and
 * texture setters return this so calls can chain. Call setScrollHoverTexture after
 * setScrollTexture, because setScrollTexture overwrites the hover texture.
 */
package fr.garvania.client.gui.component.button.scroll;

import fr.garvania.client.gui.component.button.GuiComponent;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.minecraft.util.ResourceLocation;

/**
 * Area containing all scroll component objects.
 */
@ToString
public class ScrollableArea {
    @Getter
    @Setter
    private double minX;
    @Getter
    @Setter
    private double minY;
    @Getter
    @Setter
    private double maxX;
    @Getter
    @Setter
    private double maxY;
    @Getter
    @Setter
    private ScrollArea scrollArea;
    @Getter
    @Setter
    private double scroll;
    @Getter
    @Setter
    private double maxScroll;
    @Getter
    @Setter
    private boolean cursorScrolling;
    @Getter
    @Setter
    private boolean canScroll;
    @Getter
    private int scrollSpeed = 15;
    @Getter
    private ResourceLocation scrollTexture;
    @Getter
    private ResourceLocation scrollHoverTexture;

    public ScrollableArea(double minX, double minY, double maxX, double maxY, ScrollArea scrollArea) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.scrollArea = scrollArea;
    }

    /**
     * Stores three times the given value, so setScrollSpeed(5) gives 15, the same as the default.
     */
    public ScrollableArea setScrollSpeed(int speed) {
        this.scrollSpeed = speed * 3;
        return this;
    }

    /**
     * Appends .png and assigns the result to both the normal and hover textures.
     */
    public ScrollableArea setScrollTexture(String texture) {
        this.scrollTexture = new ResourceLocation(texture + ".png");
        this.scrollHoverTexture = new ResourceLocation(texture + ".png");
        return this;
    }

    public ScrollableArea setScrollHoverTexture(String texture) {
        this.scrollHoverTexture = new ResourceLocation(texture + ".png");
        return this;
    }

    /**
     * Bounds are inclusive, and only the point is tested.
     */
    public boolean inArea(double x, double y) {
        return x >= minX && x <= maxX && y >= minY && y <= maxY;
    }

    /**
     * True only when the whole rectangle fits: with minX 0 and maxX 100, x 90 with width 20 fails
     * because 110 exceeds 100.
     */
    public boolean inCompleteArea(double x, double y, double width, double height) {
        return x >= minX && (x + width) <= maxX && y >= minY && (y + height) <= maxY;
    }

    /**
     * Tests only the component's absolute top-left corner.
     */
    public boolean inArea(GuiComponent node) {
        return inArea(node.getAbsoluteX(), node.getAbsoluteY());
    }

    public boolean inCompleteArea(GuiComponent node) {
        return inCompleteArea(node.getAbsoluteX(), node.getAbsoluteY(), node.width, node.height);
    }

    /**
     * The cast truncates, so a span of 10.7 gives 10.
     */
    public int getWidth() {
        return (int) (maxX - minX);
    }

    public int getHeight() {
        return (int) (maxY - minY);
    }

    /**
     * Creates a new button on each call, positioned and sized from scrollArea, which must be
     * non-null.
     */
    public GuiScrollButton createScrollBar() {
        return new GuiScrollButton(this.getScrollArea().getX(), this.getScrollArea().getY(), this.getScrollArea().getButtonWidth(), this.getScrollArea().getButtonHeight(), this);
    }

}
