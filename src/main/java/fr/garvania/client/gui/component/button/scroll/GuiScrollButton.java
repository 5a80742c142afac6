/*
 * The scrollbar handle for a ScrollableArea. setY only records a target position, and each draw
 * call moves the real y part of the way towards it. The step per frame is scaled by the frame rate
 * so the speed stays the same at any fps. The step is larger while the area reports cursor
 * scrolling. The handle ignores clicks and is not hovered while a popup is open.
 */
package fr.garvania.client.gui.component.button.scroll;

import fr.garvania.client.gui.component.button.GuiComponent;
import fr.garvania.client.gui.component.button.GuiUtils;

import java.awt.Color;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

/**
 * Raw scroll component.
 */
public class GuiScrollButton extends GuiComponent {

    private final ScrollableArea area;
    /**
     * The target position given by setY; draw eases y towards this value.
     */
    private double scroll;

    public GuiScrollButton(double x, double y, double width, double height, ScrollableArea area) {
        super(x, y, width, height);
        this.area = area;
        this.setSolid(false);
    }

    @Override
    public ScrollableArea getArea() {
        return area;
    }

    @Override
    public void fixedUpdate() {
    }

    @Override
    public void draw(Minecraft mc, int mouseX, int mouseY) {
        GL11.glPushMatrix();
        if (!isEnabled()) GL11.glColor3f(0.4f, 0.4f, 0.4f);

        // Smoothly move towards the target scroll position, normalised to 60 fps
        int fps = Minecraft.func_175610_ah();
        double diff = scroll - y;
        double absDiff = Math.abs(diff);
        // At 60 fps with a gap of 30 the step is 0.2 × 30 / 3 = 2; at 120 fps it halves to 1, and
        // an fps of 0 counts as 1.
        double offset = 0.2 / ((fps == 0 ? 1 : fps) / 60f) * absDiff / 3;
        // During cursor scrolling at 60 fps, each frame covers 40% of the remaining gap.
        if (area.isCursorScrolling()) offset = 0.4 / ((fps == 0 ? 1 : fps) / 60f) * absDiff;

        // Below this gap y snaps to the target, so the ever-shrinking steps still end.
        if (absDiff > (area.isCursorScrolling() ? 0.4 : 0.2)) {
            y += diff > 0 ? offset : -offset;
        } else {
            y = scroll;
        }

        drawScrollbar();
        super.draw(mc, mouseX, mouseY);

        GL11.glPopMatrix();
    }

    public void drawScrollbar() {
        if (area.getScrollTexture() != null) {
            GuiUtils.drawImageTransparent(x, y, isHovered() && isEnabled() ? area.getScrollHoverTexture() : area.getScrollTexture(), width, height);
        }
    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        // While a popup is open, the scrollbar is never treated as hovered.
        if (getUi() != null && getUi().popup != null) return false;
        // The comparisons are strict, so a cursor exactly on the edge does not count as hovering.
        return mouseX > getAbsoluteX() && mouseX < getAbsoluteX() + width && mouseY > getAbsoluteY() && mouseY < getAbsoluteY() + height;
    }

    @Override
    public boolean onClick(int mouseX, int mouseY, int mouseButton) {
        return false;
    }

    @Override
    public void setY(double y) {
        // Only the target changes here; the handle reaches it over later frames.
        scroll = y;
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
    public void onKeyTyped(char c, int key) {
    }


    @Override
    public void drawDebug() {
        if (area.isCursorScrolling()) {
            // A green border marks the handle while cursor scrolling is active.
            GuiUtils.drawBorder(x, y, x + width, y + height, new Color(46, 213, 115));
        } else {
            super.drawDebug();
        }
    }

}
