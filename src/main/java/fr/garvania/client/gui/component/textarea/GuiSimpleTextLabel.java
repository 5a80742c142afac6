/*
 * Draws a read-only text label inside a GUI component's box, taking the string, color, scale and
 * outline flag from a TextInfo. draw scales the text by the TextInfo scale and two fields of the
 * Minecraft instance, splits it into lines through getWrappedLines when multiLine is set, and
 * stacks the lines one line height apart starting at y. With a TextAlign set, each line goes to
 * GuiUtils.renderAlignedTextScaled at x; without one, each line is centered on the box's
 * horizontal middle. Input callbacks do nothing, and the update consumer is only stored and
 * returned by getUpdate.
 */
package fr.garvania.client.gui.component.textarea;

import fr.garvania.client.gui.component.NodeUpdate;
import fr.garvania.client.gui.component.TextAlign;
import fr.garvania.client.gui.component.button.GuiComponent;
import fr.garvania.client.gui.component.button.GuiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;

public class GuiSimpleTextLabel extends GuiComponent implements NodeUpdate<GuiSimpleTextLabel> {

    private TextInfo textInfo;
    private TextAlign textAlign;
    private boolean multiLine;

    private Consumer<GuiSimpleTextLabel> update;

    public GuiSimpleTextLabel(double x, double y, double width, double height) {
        super(x, y, width, height);
        this.multiLine = false;
    }

    public GuiSimpleTextLabel(double x, double y, double width, double height, TextInfo textInfo) {
        super(x, y, width, height);
        this.textInfo = textInfo;
        this.multiLine = false;
    }

    public GuiSimpleTextLabel(double x, double y, double width, double height, TextAlign textAlign) {
        super(x, y, width, height);
        // multiLine is not assigned here, so it keeps Java's default of false; the same holds for
        // the last constructor.
        this.textAlign = textAlign;
    }

    public GuiSimpleTextLabel(double x, double y, double width, double height, TextInfo textInfo, TextAlign textAlign) {
        super(x, y, width, height);
        this.textInfo = textInfo;
        this.textAlign = textAlign;
    }

    @Override
    public void draw(Minecraft mc, int mouseX, int mouseY) {
        super.draw(mc, mouseX, mouseY);

        // Nothing is drawn while textInfo is null, as after the first or third constructor until
        // setTextInfo is called.
        if (this.textInfo != null) {
            // The TextInfo scale is multiplied by the square root of the two ratios; with
            // field_71443_c at 960 and field_71440_d at 540, that is sqrt(0.5 * 0.5) = 0.5, so a
            // scale of 2 becomes 1.0.
            double scaledDPI = this.textInfo.getScale() * Math.sqrt((mc.field_71443_c / 1920.0) * (mc.field_71440_d / 1080.0));

            List<String> lines = this.multiLine
                    ? getWrappedLines(this.textInfo.getString(), scaledDPI)
                    : Collections.singletonList(this.textInfo.getString());

            // Truncated to an int, so rows sit at y, y + lineHeight, y + 2 * lineHeight and so on.
            int lineHeight = (int) (mc.field_71466_p.field_78288_b * scaledDPI);

            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i);
                int yOffset = (int) (y + (i * lineHeight));

                if (this.textAlign != null) {
                    if (this.textInfo.hasOutline()) {
                        GuiUtils.renderAlignedTextScaled(line, (int) x, yOffset, this.textInfo.getColor(), this.textAlign, scaledDPI);
                    } else {
                        GuiUtils.renderAlignedTextScaled(line, (int) x, yOffset, this.textInfo.getColor(), this.textAlign, scaledDPI);
                    }
                } else {
                    if (this.textInfo.hasOutline()) {
                        // The centered path adds half a line height to the row's y, unlike the
                        // aligned path.
                        GuiUtils.renderCenteredTextScaledWithShadow(line, (int) (x + width / 2.0), yOffset + lineHeight / 2, this.textInfo.getColor(), scaledDPI);
                    } else {
                        GuiUtils.renderCenteredTextScaled(line, (int) (x + width / 2.0), yOffset + lineHeight / 2, this.textInfo.getColor(), scaledDPI);
                    }
                }
            }
        }
    }

    @Override
    public boolean onClick(int mouseX, int mouseY, int mouseButton) {
        // Always returns false, without reacting to the click.
        return false;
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

    @Override
    public void fixedUpdate() {

    }

    /**
     * Greedy wrap: each word is appended with a trailing space until the func_78256_a result for
     * the current line plus the word, times scaledDPI, exceeds width; then a new line starts with
     * that word.
     */
    private List<String> getWrappedLines(String text, double scaledDPI) {
        List<String> lines = new ArrayList<>();
        String[] words = text.split("\\s+");
        StringBuilder lineBuilder = new StringBuilder();

        for (String word : words) {
            // If the first word alone is too wide, an empty line is added before it, and a word
            // wider than width is never split.
            if (Minecraft.func_71410_x().field_71466_p.func_78256_a(lineBuilder.toString() + word) * scaledDPI > this.width) {
                lines.add(lineBuilder.toString());
                lineBuilder = new StringBuilder(word + " ");
            } else {
                lineBuilder.append(word).append(" ");
            }
        }

        // The last line is always added, so the list is never empty; text with no words yields a
        // single " " line.
        lines.add(lineBuilder.toString());

        return lines;
    }

    public TextInfo getTextInfo() {
        return textInfo;
    }

    public void setTextInfo(TextInfo textInfo) {
        this.textInfo = textInfo;
    }

    public TextAlign getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(TextAlign textAlign) {
        this.textAlign = textAlign;
    }

    public boolean isMultiLine() {
        return multiLine;
    }

    public void setMultiLine(boolean multiLine) {
        this.multiLine = multiLine;
    }

    public void setUpdate(Consumer<GuiSimpleTextLabel> update) {
        this.update = update;
    }

    @Override
    public Consumer<GuiSimpleTextLabel> getUpdate() {
        return this.update;
    }

}
