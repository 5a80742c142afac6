/*
 * Renders one line of text as a node at its stored position in a fixed color, and reports hover
 * only when a click callback is set.
 */
package fr.garvania.client.gui.component.button;

import fr.garvania.client.gui.component.AClickableNode;
import fr.garvania.client.gui.component.fontv3.IFont;

import java.awt.Color;

import net.minecraft.client.Minecraft;

public class GuiTextLine extends AClickableNode {

    private final String text;
    private final Color color;
    private final IFont font;
    private final int fontSize;

    public GuiTextLine(double x, double y, int width, int height, String text, Color color, IFont font, int fontSize) {
        super(x, y, width, height);
        this.text = text;
        this.color = color;
        this.font = font;
        this.fontSize = fontSize;
    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        // A line without a callback never counts as hovered, so it does not react like a button;
        // otherwise the base bounds check decides.
        if (this.getCallback() == null) {
            return false;
        }
        return super.isHovered(mouseX, mouseY);
    }

    @Override
    public void draw(Minecraft mc, int mouseX, int mouseY) {
        super.draw(mc, mouseX, mouseY);

        Color drawColor = this.color;

        // The double coordinates are cast to int, which truncates them, so x 10.7 draws at 10.
        GuiUtils.renderText(text, (int) this.x, (int) this.y, drawColor.getRGB());
    }
}
