/*
 * Draws a string inside a box of fixed size, on one line when it fits or as several greedily
 * wrapped lines when it does not, placing each line by the chosen alignment. draw measures the
 * whole text first and only falls back to the static wrapText, which calls splitWord for any
 * single word wider than the box. Color, alignment, font and size are read on every draw, so
 * setters show on the next frame.
 */
package fr.garvania.client.gui.component.textarea;

import fr.garvania.client.gui.component.TextAlign;
import fr.garvania.client.gui.component.TextOverflow;
import fr.garvania.client.gui.component.button.GuiComponent;
import fr.garvania.client.gui.component.button.GuiUtils;
import fr.garvania.client.gui.component.fontv3.IFont;

import java.awt.Color;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;

public class GuiCustomTextLabel extends GuiComponent {

    public String text;

    public IFont font;
    public int fontSize;
    public Color textColor;

    public TextAlign textAlign;
    public TextOverflow textOverflow;
    public boolean textShadow;
    public Color textShadowColor;

    /**
     * Width and height come from the caller; alignment starts at LEFT, overflow at NONE and the
     * shadow color at black.
     */
    public GuiCustomTextLabel(double x, double y, double width, double height, String text, IFont font, int fontSize, Color color) {
        super(x, y, width, height);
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

        // Stays 0 for LEFT; for the other alignments it holds a shift that is subtracted from x
        // when drawing.
        int posX = 0;
        int strWidth = GuiUtils.getStringWidth(Minecraft.func_71410_x(), this.text, this.font, this.fontSize);
        // Text that fits takes the single-line path, drawn 3 pixels below y; anything wider is
        // wrapped.
        if (strWidth <= this.width) {

            if (this.textAlign == TextAlign.CENTER) {
                // x - posX becomes x + width/2 - textWidth/2, so with width 100 and text width 40
                // the text starts at x + 30.
                posX = (int) -(this.width / 2 - GuiUtils.getStringWidth(mc, this.text, this.font, this.fontSize) / 2);
            } else if(this.textAlign == TextAlign.RIGHT) {
                // x - posX becomes x + width - textWidth, so with width 100 and text width 40 the
                // text starts at x + 60, flush with the right edge.
                posX = (int) (GuiUtils.getStringWidth(mc, this.text, this.font, this.fontSize) - this.width);
            }

            GuiUtils.drawStringWithCustomFont(mc, this.text, this.x - posX, this.y + 3, this.textColor, this.font, this.fontSize);
        } else {
            int posY = (int) this.y;
            int lineHeight = (int) this.font.getFontHeight() + 1;

            ArrayList<String> lines = wrapText(this.text, this.width, this.font, this.fontSize);

            if(lines.size() > 1) {
                //get center lineHeight
                int lineHeightOffset = (int) ((lineHeight - this.font.getFontHeight()) / 2f) + 2;
                // lineHeight is the truncated font height plus one, so the difference is in (0, 1]
                // for any non-negative height, halving and truncating gives 0, and a multi-line
                // block is lifted by 2 pixels.
                posY -= lineHeightOffset;
            }

            // posX is recomputed per line because each line has its own width; with LEFT it is
            // never assigned and stays 0.
            for (String line : lines) {
                if (this.textAlign == TextAlign.CENTER) {
                    posX = (int) -(this.width / 2 - GuiUtils.getStringWidth(mc, line, this.font, this.fontSize) / 2);
                } else if (this.textAlign == TextAlign.RIGHT) {
                    posX = (int) (GuiUtils.getStringWidth(mc, line, this.font, this.fontSize) - this.width);
                }

                GuiUtils.drawStringWithCustomFont(mc, line, this.x - posX, posY, this.textColor, this.font, this.fontSize);

                posY += lineHeight;
            }
        }
    }

    /**
     * Words are split on single spaces and appended, each followed by a space, while the measured
     * line plus the word stays within width; otherwise the trimmed line is stored and the word
     * starts a new one. The result holds at least one entry, because the final line is added even
     * when empty.
     */
    public static ArrayList<String> wrapText(String text, double width, IFont font, float fontSize) {
        ArrayList<String> lines = new ArrayList<>();
        StringBuilder currentLine = new StringBuilder();
        String[] words = text.split(" ");

        for (String word : words) {
            float wordWidth = font.getWidth(word, fontSize);

            // Words wider than the whole box are cut into pieces by splitWord, and each piece is
            // then placed like an ordinary word, so a piece may share a line with earlier words.
            if (wordWidth > width) {
                // Handle very long words (or lines)
                String[] subWords = splitWord(word, width, font, fontSize);
                for (String subWord : subWords) {
                    float lineWidth = font.getWidth(currentLine.toString(), fontSize);
                    float subWordWidth = font.getWidth(subWord, fontSize);

                    if (lineWidth + subWordWidth <= width) {
                        currentLine.append(subWord).append(" ");
                    } else {
                        lines.add(currentLine.toString().trim());
                        currentLine = new StringBuilder(subWord + " ");
                    }
                }
            } else {
                // Normal word wrapping
                float lineWidth = font.getWidth(currentLine.toString(), fontSize);

                if (lineWidth + wordWidth <= width) {
                    currentLine.append(word).append(" ");
                } else {
                    // With width 50, a 5-pixel space and words of 20 and 30 pixels, "aa " measures
                    // 25 and 25 + 30 > 50, so "aa" is stored and the second word starts the next
                    // line.
                    lines.add(currentLine.toString().trim());
                    currentLine = new StringBuilder(word + " ");
                }
            }
        }

        lines.add(currentLine.toString().trim()); // Add the last line

        return lines;
    }

    // Helper function to split long words (or portions of lines) to avoid exceeding the width
    private static String[] splitWord(String word, double width, IFont font, float fontSize) {
        ArrayList<String> subWords = new ArrayList<>();
        StringBuilder currentSubWord = new StringBuilder();

        // Characters are added one at a time while the measured piece stays within width; the
        // first that overflows closes the piece and starts the next.
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            float subWordWidth = font.getWidth(currentSubWord.toString() + c, fontSize);

            if (subWordWidth <= width) {
                currentSubWord.append(c);
            } else {
                subWords.add(currentSubWord.toString());
                currentSubWord = new StringBuilder(String.valueOf(c)); // Start a new subword
            }
        }

        subWords.add(currentSubWord.toString()); // Add the last subword

        return subWords.toArray(new String[0]);
    }

    /**
     * Clicks are never consumed, and the other input handlers do nothing.
     */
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

    public GuiCustomTextLabel setTextColor(Color textColor) {
        this.textColor = textColor;
        return this;
    }

    public GuiCustomTextLabel setTextAlign(TextAlign textAlign) {
        this.textAlign = textAlign;
        return this;
    }

    public GuiCustomTextLabel setTextOverflow(TextOverflow textOverflow) {
        this.textOverflow = textOverflow;
        return this;
    }

    public GuiCustomTextLabel setTextShadow(boolean textShadow) {
        this.textShadow = textShadow;
        return this;
    }

    public GuiCustomTextLabel setTextShadowColor(Color textShadowColor) {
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
