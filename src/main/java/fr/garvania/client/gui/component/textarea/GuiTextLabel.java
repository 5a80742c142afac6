/*
 * Draws a single-line string in a component that, unless resized, is as wide as its text plus one
 * space and as tall as the font, aligned within that width. When the text is at least as wide as
 * the component, draw cuts it to a prefix and ends it with the overflow string from textOverflow.
 * While such a truncated label is hovered, the full text is queued in GuiUtils.hovers as a
 * tooltip.
 */
package fr.garvania.client.gui.component.textarea;

import fr.garvania.client.gui.component.HoverObject;
import fr.garvania.client.gui.component.TextAlign;
import fr.garvania.client.gui.component.TextOverflow;
import fr.garvania.client.gui.component.button.GuiComponent;
import fr.garvania.client.gui.component.button.GuiUtils;
import fr.garvania.client.gui.component.fontv3.IFont;

import java.awt.Color;
import java.util.Arrays;

import net.minecraft.client.Minecraft;

public class GuiTextLabel extends GuiComponent {

    public String text;

    public IFont font;
    public int fontSize;
    public Color textColor;

    public TextAlign textAlign;
    public TextOverflow textOverflow;
    public boolean textShadow;
    public Color textShadowColor;

    public GuiTextLabel(double x, double y, String text, IFont font, int fontSize, Color color) {
        // The trailing space makes width exceed the plain text width whenever a space has positive
        // width, so a freshly built label takes the untruncated branch of draw.
        super(x, y, GuiUtils.getStringWidth(Minecraft.func_71410_x(), text + " ", font, fontSize), GuiUtils.getFontHeight(Minecraft.func_71410_x(), font, fontSize));
        this.text = text;
        this.font = font;
        this.fontSize = fontSize;
        this.textAlign = TextAlign.LEFT;
        this.textColor = color;
        this.textOverflow = TextOverflow.NONE;
        this.textShadowColor = Color.BLACK;
    }

    @Override
    public void fixedUpdate() {

    }

    @Override
    public void draw(Minecraft mc, int mouseX, int mouseY) {
        super.draw(mc, mouseX, mouseY);

        int posX = 0;
        int strWidth = GuiUtils.getStringWidth(Minecraft.func_71410_x(), this.text, this.font, this.fontSize);
        String drawText = this.text;
        if (this.width > strWidth) {
            if (this.textAlign == TextAlign.CENTER) {
                posX = (int) -(this.width / 2 - GuiUtils.getStringWidth(mc, drawText, this.font, this.fontSize) / 2);
            } else if (this.textAlign == TextAlign.RIGHT) {
                // posX = textWidth - width, so the drawn x is x + width - textWidth; with width
                // 100 and text width 40 the text starts at x + 60.
                posX = (int) -(this.width - GuiUtils.getStringWidth(mc, drawText, this.font, this.fontSize));
            }
            GuiUtils.drawStringWithCustomFont(mc, drawText, this.x - posX, this.y, this.textColor, this.font, this.fontSize);
        } else {
            // Finds the first prefix substring(0, i) that is wider than width, which is one
            // character past what fits; if none is wider, drawText stays the full text.
            for(int i = 0; i < this.text.length(); i++) {
                int w = GuiUtils.getStringWidth(Minecraft.func_71410_x(), this.text.substring(0, i), this.font, this.fontSize);

                if(w > this.width) {
                    drawText = this.text.substring(0, i);
                    break;
                }
            }

            String overflowString = this.textOverflow.getOverflow();
            // Drops the overflow string's length plus one characters before appending it; an
            // 8-character prefix with a 3-character overflow string keeps 4 characters and ends at
            // 7. Math.max keeps the end index at 0 or more for short prefixes.
            drawText = drawText.substring(0, Math.max(0, drawText.length() - overflowString.length() - 1));
            drawText += overflowString;

            if (this.textAlign == TextAlign.CENTER) {
                posX = (int) -(this.width / 2 - GuiUtils.getStringWidth(mc, drawText, this.font, this.fontSize) / 2);
            } else if (this.textAlign == TextAlign.RIGHT) {
                posX = (int) -(this.width - GuiUtils.getStringWidth(mc, drawText, this.font, this.fontSize));
            }

            GuiUtils.drawStringWithCustomFont(mc, drawText, this.x - posX, this.y, this.textColor, this.font, this.fontSize);

            // Only truncated labels add a hover entry, carrying the whole text at the mouse
            // position.
            if(this.isHovered()) {
                GuiUtils.hovers.add(new HoverObject(mouseX, mouseY, Arrays.asList(this.text), this.font, this.getHoverColor()));
            }
        }
    }

    @Override
    public boolean onClick(int mouseX, int mouseY, int mouseButton) {
        return false;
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

    public GuiTextLabel setTextColor(Color textColor) {
        this.textColor = textColor;
        return this;
    }

    public GuiTextLabel setTextAlign(TextAlign textAlign) {
        this.textAlign = textAlign;
        return this;
    }

    public GuiTextLabel setTextOverflow(TextOverflow textOverflow) {
        this.textOverflow = textOverflow;
        return this;
    }

    public GuiTextLabel setTextShadow(boolean textShadow) {
        this.textShadow = textShadow;
        return this;
    }

    public GuiTextLabel setTextShadowColor(Color textShadowColor) {
        this.textShadowColor = textShadowColor;
        return this;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFont(IFont font) {
        this.font = font;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
}
