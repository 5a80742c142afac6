/*
 * Implements an editable text box node with a single-line mode that scrolls sideways and a
 * multiline mode that wraps to the field width and scrolls vertically. The text and an insertion
 * cursor, an index from 0 to the text length, are the shared state: onKeyTyped and the delete
 * repeat in fixedUpdate edit them, onClick and the setCursor overloads move the cursor, and draw
 * renders the text, derives cursorLine and cursorIndex from the cursor and eases drawX and drawY
 * toward their targets. Up and down keys read cursorLine and cursorIndex from the latest draw, so
 * a draw must run between key events for line moves to track. Edits made in onKeyTyped pass
 * isValidText before being stored, and inserted characters must also pass isValidInput.
 */
package fr.garvania.client.gui.component.button;

import fr.garvania.client.ClientProxy;
import fr.garvania.client.gui.component.AClickableNode;
import fr.garvania.client.gui.component.NodeUpdate;
import fr.garvania.client.gui.component.TextAlign;
import fr.garvania.client.gui.component.Validator;
import fr.garvania.client.gui.component.fontv3.IFont;
import fr.garvania.client.gui.component.textarea.CharacterSet;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Edit state and view state live side by side: input handlers change the text and cursor, while
 * draw recomputes drawX, drawY, cursorIndex and cursorLine on every frame.
 */
public class GuiTextField extends AClickableNode implements NodeUpdate<GuiTextField> {

    private String text = "";
    /**
     * Font and size feed every width and height measurement, including the cached line and font
     * heights.
     */
    private IFont font = ClientProxy.text;
    private int fontSize = 32;
    private Color textColor = Color.WHITE;
    private TextAlign textAlign = TextAlign.LEFT;
    private Color cursorColor = Color.BLACK;

    private boolean multiline = false;

    /**
     * Set by onClick; only a focused field reacts to keys, repeats deletes and draws its cursor.
     */
    private boolean focused;

    private Validator validator;

    /**
     * Current and target scroll offsets; draw moves drawX or drawY one step toward the matching
     * target each frame, and the text is drawn shifted by the current value.
     */
    private double drawX, targetDrawX, drawY, targetDrawY;
    /**
     * cursor is an insertion index into text; cursorIndex and cursorLine are its column and
     * wrapped line as computed by the last draw.
     */
    private int cursor, cursorIndex, cursorLine;
    /**
     * Raised whenever the cursor moves or the text changes, and lowered on the next focused draw.
     */
    private boolean forceCursor;
    private double lineHeight, fontHeight;
    /**
     * Timestamp in milliseconds that fixedUpdate uses to time delete repeats while a key is held.
     */
    private long lastDeleted;
    private boolean deleting;
    /**
     * -1 after backspace and 0 after delete; fixedUpdate adds it to the cursor before deleting, so
     * backspace removes the character before the cursor and delete the one at it.
     */
    private int deletingType;
    /**
     * Defaults to 0, and with no character set isCharInSet refuses everything, so no character can
     * be typed or pasted until both are set.
     */
    private int maxStringLength;
    private CharacterSet characterSet;
    private Consumer<GuiTextField> update;

    public GuiTextField(double x, double y, double width, double height) {
        super(x, y, width, height);
    }

    public String getText() {
        return text;
    }

    public GuiTextField setText(String text) {
        this.text = text;
        // Places the cursor at the end; the text is stored as given, with no length, character set
        // or validator check.
        this.cursor = text.length();
        return this;
    }

    public IFont getFont() {
        return font;
    }

    public GuiTextField setFont(IFont font) {
        this.font = font;
        return this;
    }

    public int getFontSize() {
        return fontSize;
    }

    public GuiTextField setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public Color getTextColor() {
        return textColor;
    }

    public GuiTextField setTextColor(Color textColor) {
        this.textColor = textColor;
        return this;
    }

    public TextAlign getTextAlign() {
        return textAlign;
    }

    public GuiTextField setTextAlign(TextAlign textAlign) {
        this.textAlign = textAlign;
        return this;
    }

    public Color getCursorColor() {
        return cursorColor;
    }

    public GuiTextField setCursorColor(Color cursorColor) {
        this.cursorColor = cursorColor;
        return this;
    }

    public boolean isMultiline() {
        return multiline;
    }

    public GuiTextField setMultiline(boolean multiline) {
        this.multiline = multiline;
        return this;
    }

    public boolean isFocused() {
        return focused;
    }

    public GuiTextField setFocused(boolean focused) {
        this.focused = focused;
        return this;
    }

    public Validator getValidator() {
        return validator;
    }

    public GuiTextField setValidator(Validator validator) {
        this.validator = validator;
        return this;
    }

    public double getDrawX() {
        return drawX;
    }

    public double getTargetDrawX() {
        return targetDrawX;
    }

    public double getDrawY() {
        return drawY;
    }

    public double getTargetDrawY() {
        return targetDrawY;
    }

    public int getCursor() {
        return cursor;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    public int getCursorLine() {
        return cursorLine;
    }

    public boolean isForceCursor() {
        return forceCursor;
    }

    public long getLastDeleted() {
        return lastDeleted;
    }

    public boolean isDeleting() {
        return deleting;
    }

    public int getDeletingType() {
        return deletingType;
    }

    @Override
    public boolean onClick(int mouseX, int mouseY, int mouseButton) {
        // A click inside the field while enabled moves the cursor to the clicked character and
        // takes focus from every other GuiTextField on the same UI; any other click drops focus,
        // so clicking elsewhere ends editing.
        if (isHovered(mouseX, mouseY) && enabled) {

            this.setCursor((double) mouseX, (double) mouseY);

            // The loop also unfocuses this field, which is why setFocused(true) comes after it.
            if (getUi() != null) {
                getUi().getComponents().parallelStream().filter(GuiTextField.class::isInstance)
                        .forEach((field) -> ((GuiTextField) field).setFocused(false));
            }
            this.setFocused(true);
            return true;
        }
        this.setFocused(false);
        return false;
    }

    @Override
    public void fixedUpdate() {
        super.fixedUpdate();
        // Recomputed every tick from the live key state, so releasing the key stops the repeat at
        // once.
        this.deleting = this.isFocused() && (Keyboard.isKeyDown(Keyboard.KEY_BACK) || Keyboard.isKeyDown(Keyboard.KEY_DELETE));

        // The first repeat comes 500 ms after the press, since onKeyTyped stamped lastDeleted;
        // moving lastDeleted 420 ms into the past makes each later repeat fire about 80 ms after
        // the previous one.
        if (System.currentTimeMillis() - this.lastDeleted > 500 && this.deleting) {
            this.lastDeleted = System.currentTimeMillis() - 420;
            final StringBuilder newText = new StringBuilder(this.getText());
            // Checked before the cursor moves: backspace needs a character before the cursor,
            // delete needs one at the cursor. Example: text "abc", cursor 3, backspace: canDelete
            // is true, cursor becomes 2 and 'c' is removed.
            final boolean canDelete = this.deletingType == -1 ? this.cursor > 0 : newText.length() > this.cursor;
            // Clamped at 0 so a backspace at the start leaves the cursor at 0 with nothing
            // deleted.
            this.cursor = Math.max(0, this.cursor + this.deletingType);
            this.forceCursor = true;
            if (canDelete) {
                newText.deleteCharAt(this.cursor);
            }

            this.text = newText.toString();
        }
    }

    @Override
    public void draw(Minecraft mc, int mouseX, int mouseY) {
        super.draw(mc, mouseX, mouseY);

        if (this.isMultiline()) {
            final List<String> lines = this.getLines();
            int lineIndex = 0;
            int charIndex = 0;

            boolean shouldBreak = false;

            // Finds the wrapped line holding the cursor by counting characters line by line until
            // the count reaches the cursor. Example: lines "ab" and "cd" with cursor 3 give counts
            // 1, 2, 3, so lineIndex is 1.
            for (int j = 0; j < lines.size(); j++) {
                final String str = lines.get(j);
                if (shouldBreak) {
                    break;
                }
                for (int k = 0; k < str.length(); k++) {
                    charIndex++;
                    if (charIndex >= this.cursor) {
                        shouldBreak = true;
                        lineIndex = j;
                        break;
                    }
                }
            }

            this.cursorLine = lineIndex;

            // Characters on earlier lines are subtracted to turn the cursor into a column; in the
            // same example charCount is 2 and cursorIndex is 1.
            int charCount = 0;

            for (int i = 0; i < lineIndex; i++) {
                charCount += lines.get(i).length();
            }

            this.cursorIndex = this.cursor - charCount;
            final double lineOffset = this.getLineHeight() * this.cursorLine;

            // The y terms cancel: the test is whether the cursor line's bottom, after scrolling,
            // passes the field's height, and if so the view scrolls down by two lines.
            if (this.y - this.targetDrawY + lineOffset + this.getLineHeight() > this.y + this.height) {
                this.targetDrawY += this.getLineHeight() * 2;
            }

            // If the cursor line sits above the visible top, the view scrolls up so that line
            // becomes the top one.
            if (this.y - this.targetDrawY + lineOffset < this.y) {
                this.targetDrawY = lineOffset;
            }

            // Smoothly scroll towards the target offset, scaled by the frame rate
            double diff = this.targetDrawY - this.drawY;
            // The step factor is min(2, 60 / fps), with 0 read as 1; each frame closes a third of
            // the gap times that factor, and gaps no larger than the factor snap shut. Example: at
            // 60 fps the factor is 1, so a gap of 30 shrinks to 20, then about 13.3.
            double absDiff = Math.abs(diff);
            int fps = Minecraft.func_175610_ah();
            double offset = Math.min(2, 0.1 / ((fps == 0 ? 1 : fps) / 600D)) * absDiff / 3;

            if (absDiff > Math.min(2, 0.1 / ((fps == 0 ? 1 : fps) / 600D))) {
                this.drawY += diff > 0 ? offset : -offset;
            }
            else {
                this.drawY = this.targetDrawY;
            }

            GL11.glPushMatrix();
            // Clips to a band of the field's height at y plus the page scroll, so wrapped lines
            // scrolled outside the field are hidden.
            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            GuiUtils.scissor(mc, 0, (y + getUi().currentPageScroll), ui.field_146294_l, height);
            GL11.glTranslated(0, 0, this.getZindex());

            // The anchor x is the field's left edge, middle or right edge to match the alignment,
            // and the text is lifted by drawY.
            GuiUtils.drawSplittedString(mc, this.text, this.x + (this.textAlign == TextAlign.CENTER ? this.width / 2
                            : (this.textAlign == TextAlign.RIGHT ? this.width : 0)),
                    this.y - this.drawY, this.textColor, this.font, this.fontSize, this.width, this.textAlign);
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glPopMatrix();
        }
        else {
            String str = this.text;

            // Measures the text up to and including the character after the cursor, so that
            // character stays in view as well.
            str = this.text.substring(0, Math.min(str.length(), this.cursor + 1));
            double textWidth = GuiUtils.getStringWidth(mc, str, font, fontSize);

            // When that prefix overflows, find the first prefix length whose width reaches the
            // field width; if none does, lastLetter stays at the full length.
            if (textWidth > this.width) {
                int lastLetter = str.length();

                for (int i = 0; i < str.length(); i++) {
                    double sectionWidth = GuiUtils.getStringWidth(mc, str.substring(0, i), font, fontSize);
                    if (sectionWidth >= this.width) {
                        lastLetter = i;
                        break;
                    }
                }

                // The shift is the width past that point plus one character's width. Example: 10
                // px characters, width 100, 15-character prefix: textWidth 150, lastLetter 10,
                // targetDrawX 150 - 100 + 10 = 60, so the prefix ends at 90.
                this.targetDrawX = textWidth - GuiUtils.getStringWidth(mc, str.substring(0, lastLetter), font, fontSize)

                        + GuiUtils.getStringWidth(mc, str.substring(str.length() - 1), font, fontSize);

                // Centred text grows in both directions, so only half the shift is needed.
                if (this.textAlign == TextAlign.CENTER) {
                    this.targetDrawX /= 2;
                }
            }
            else {
                this.targetDrawX = 0;
            }
            // Same frame-rate-scaled easing as the multiline branch, applied to the horizontal
            // offset.
            double diff = this.targetDrawX - this.drawX;
            double absDiff = Math.abs(diff);
            int fps = Minecraft.func_175610_ah();
            double offset = Math.min(2, 0.1 / ((fps == 0 ? 1 : fps) / 600D)) * absDiff / 3;

            if (absDiff > Math.min(2, 0.1 / ((fps == 0 ? 1 : fps) / 600D))) {
                this.drawX += diff > 0 ? offset : -offset;
            }
            else {
                this.drawX = this.targetDrawX;
            }

            this.cursorLine = 0;
            this.cursorIndex = this.cursor;

            GlStateManager.func_179094_E();
            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            // Clips to the field's own rectangle, shifted by the page scroll, so text scrolled
            // sideways out of the box is hidden.
            GuiUtils.scissor(mc, x, (y + getUi().currentPageScroll), width, height);
            GlStateManager.func_179137_b(0, 0, this.getZindex());
            if (this.textAlign == TextAlign.CENTER) {
                // Centred text starts from the middle minus half the measured prefix width and the
                // current scroll; each branch centres the glyphs vertically using getFontHeight.
                GuiUtils.drawStringWithCustomFont(mc, this.text, this.x + this.width / 2 - this.drawX - textWidth / 2,
                        this.y + this.height / 2 - this.getFontHeight() / 2, this.textColor, this.font, this.fontSize);
            }
            else if (this.textAlign == TextAlign.LEFT) {
                GuiUtils.drawStringWithCustomFont(mc, this.text, this.x - this.drawX,
                        this.y + this.height / 2 - this.getFontHeight() / 2, this.textColor, this.font, this.fontSize);
            }
            else if (this.textAlign == TextAlign.RIGHT) {
                // Right-aligned text is placed from the prefix width alone and does not use drawX.
                GuiUtils.drawStringWithCustomFont(mc, this.text, this.x + this.width - textWidth,
                        this.y + this.height / 2 - this.getFontHeight() / 2, this.textColor, this.font, this.fontSize);
            }
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GlStateManager.func_179121_F();
        }

        // Only a focused field draws its cursor.
        if (!this.isFocused()) {
            return;
        }

        // Cleared here so isForceCursor stays true only until the next focused frame after a
        // cursor move or edit.
        this.forceCursor = false;

        String line = this.text;
        // Same prefix measure as the single-line branch, used to place centred and right-aligned
        // cursors.
        String textForMaths = this.text.substring(0, Math.min(this.text.length(), this.cursor + 1));

        if (this.isMultiline()) {
            final List<String> lines = this.getLines();
            // In multiline mode the column is measured inside the cursor's own wrapped line.
            line = lines.get(this.cursorLine);
        }

        final double strWidth = GuiUtils.getStringWidth(mc, textForMaths, font, fontSize);

        // Pulls the cursor back into 0..text length after edits that left it outside that range.
        this.cursor = Math.min(this.text.length(), this.cursor);
        this.cursor = Math.max(0, this.cursor);

        // Keeps the substring below in bounds when the line is shorter than the stored column.
        this.cursorIndex = Math.min(line.length(), this.cursorIndex);

        // The cursor bar's x is the width of the line up to the column; its y adds one line height
        // per line above it.
        final double cursorOffsetX = GuiUtils.getAccurateStringWidth(mc, line.substring(0, this.cursorIndex), font, fontSize);
        final double cursorOffsetY = this.getLineHeight() * this.cursorLine;

        // Cursor positions use targetDrawX and targetDrawY, so the bar sits at the scroll target
        // while the text eases toward it; each branch draws a bar one font height tall, as wide as
        // the UI's width(0.1f), centred vertically in single-line mode.
        GL11.glTranslated(0, 0, this.getZindex());
        if (this.textAlign == TextAlign.CENTER) {
            GuiUtils.drawRect(
                    this.x + this.width / 2 - strWidth / 2 - this.targetDrawX + cursorOffsetX,
                    this.y
                            - this.targetDrawY + cursorOffsetY + (this.isMultiline() ? 0
                            : this.height / 2 - this.getFontHeight() / 2),
                    this.x + this.width / 2 - strWidth / 2 - this.targetDrawX + cursorOffsetX + this.getUi().width(0.1f),
                    this.y
                            - this.targetDrawY
                            + cursorOffsetY
                            + (this.isMultiline() ? 0 : this.height / 2 - this.getFontHeight() / 2)
                            + this.getFontHeight(),
                    this.cursorColor);
        }
        else if (this.textAlign == TextAlign.LEFT) {
            GuiUtils.drawRect(this.x - this.targetDrawX + cursorOffsetX,
                    this.y
                            - this.targetDrawY + cursorOffsetY + (this.isMultiline() ? 0
                            : this.height / 2 - this.getFontHeight() / 2),
                    this.x - this.targetDrawX + cursorOffsetX + this.getUi().width(0.1f),
                    this.y
                            - this.targetDrawY
                            + cursorOffsetY
                            + (this.isMultiline() ? 0 : this.height / 2 - this.getFontHeight() / 2)
                            + this.getFontHeight(),
                    this.cursorColor);
        }
        else if (this.textAlign == TextAlign.RIGHT) {
            GuiUtils.drawRect(this.x + this.width - strWidth - this.targetDrawX + cursorOffsetX,
                    this.y
                            - this.targetDrawY + cursorOffsetY + (this.isMultiline() ? 0
                            : this.height / 2 - this.getFontHeight() / 2),
                    this.x + this.width - strWidth - this.targetDrawX + cursorOffsetX + this.getUi().width(0.1f),
                    this.y
                            - this.targetDrawY
                            + cursorOffsetY
                            + (this.isMultiline() ? 0 : this.height / 2 - this.getFontHeight() / 2)
                            + this.getFontHeight(),
                    this.cursorColor);
        }

        // Resets the GL colour to opaque white so the cursor colour does not tint later drawing.
        GL11.glColor4f(1, 1, 1, 1);
    }

    @Override
    public void onKeyTyped(final char c, final int key) {
        if (this.isFocused() && this.isEnabled()) {
            // A key is dropped only if its character fails isValidInput, it is none of the editing
            // or arrow keys, and left Control is not held; letting Control through lets Ctrl+V
            // reach the paste branch.
            if (!this.isValidInput(c) && key != Keyboard.KEY_BACK && key != Keyboard.KEY_DELETE && key != Keyboard.KEY_LEFT
                    && key != Keyboard.KEY_RIGHT && key != Keyboard.KEY_UP && key != Keyboard.KEY_DOWN && key != Keyboard.KEY_RETURN
                    && !Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                return;
            }

            final StringBuilder newText = new StringBuilder(this.getText());
            // Saved so a rejected edit can put the cursor back.
            final int prevCursor = this.cursor;

            switch (key) {
                case Keyboard.KEY_BACK: {
                    // Nothing happens at the start of the text; otherwise the cursor steps back
                    // onto the character to remove.
                    if (newText.length() > 0 && this.cursor > 0) {
                        this.cursor = Math.max(0, this.cursor - 1);

                        // Ctrl+Backspace scans back from the cursor to index 1 for a space or
                        // newline; if the cursor is on one, only that character goes, otherwise
                        // everything after it up to the cursor goes. Example: "foo bar", cursor 7:
                        // cursor becomes 6, the space at 3 is found, delete(4, 7) leaves "foo "
                        // with cursor 4.
                        if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                            boolean found = false;
                            boolean lineBreak = false;

                            for (int i = this.cursor; i > 0; i--) {
                                if (newText.charAt(i) == ' ') {
                                    int newCursor = i == this.cursor ? i : i + 1;
                                    newText.delete(newCursor, this.cursor + 1);
                                    this.cursor = newCursor;
                                    found = true;
                                    break;
                                }
                                else if (newText.charAt(i) == '\n') {
                                    int newCursor = i == this.cursor ? i : i + 1;
                                    newText.delete(newCursor, this.cursor + 1);
                                    this.cursor = newCursor;
                                    lineBreak = true;
                                    break;
                                }
                            }

                            // With no separator found, everything from the start through the
                            // cursor is removed.
                            if (!found && !lineBreak) {
                                newText.delete(0, this.cursor + 1);
                            }

                        }
                        else {
                            newText.deleteCharAt(this.cursor);
                        }
                    }
                    // Stamps the press so fixedUpdate starts repeating only once the key has been
                    // held for 500 ms.
                    this.lastDeleted = System.currentTimeMillis();
                    this.deleting = true;
                    this.deletingType = -1;
                } break;
                case Keyboard.KEY_DELETE: {
                    // Delete removes the character at the cursor, if there is one, and leaves the
                    // cursor where it is.
                    if (newText.length() > this.cursor) {
                        newText.deleteCharAt(this.cursor);
                    }

                    this.lastDeleted = System.currentTimeMillis();
                    this.deleting = true;
                    this.deletingType = 0;
                } break;
                case Keyboard.KEY_LEFT: {
                    this.cursor = Math.max(0, this.cursor - 1);
                    // Ctrl+Left uses the same backward scan as Ctrl+Backspace but only moves the
                    // cursor; with no separator it goes to 0.
                    if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                        boolean found = false;
                        boolean lineBreak = false;
                        for (int i = this.cursor; i > 0; i--) {
                            if (newText.charAt(i) == ' ') {
                                int newCursor = i == this.cursor ? i : i + 1;
                                this.cursor = newCursor;
                                found = true;
                                break;
                            }
                            else if (newText.charAt(i) == '\n') {
                                int newCursor = i == this.cursor ? i : i + 1;
                                this.cursor = newCursor;
                                lineBreak = true;
                                break;
                            }
                        }

                        if (!found && !lineBreak) {
                            this.cursor = 0;
                        }
                    }
                } break;
                case Keyboard.KEY_RIGHT: {
                    this.cursor = Math.min(newText.length(), this.cursor + 1);

                    // Ctrl+Right scans forward for a space or newline, stopping on it if the
                    // cursor is already there and just past it otherwise; with none the cursor
                    // goes to the end. Example: "foo bar" from cursor 0: cursor 1, space at 3,
                    // cursor becomes 4.
                    if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                        boolean found = false;
                        boolean lineBreak = false;
                        for (int i = this.cursor; i < newText.length(); i++) {
                            if (newText.charAt(i) == ' ') {
                                int newCursor = i == this.cursor ? i : i + 1;
                                this.cursor = newCursor;
                                found = true;
                                break;
                            }
                            else if (newText.charAt(i) == '\n') {
                                int newCursor = i == this.cursor ? i : i + 1;
                                this.cursor = newCursor;
                                lineBreak = true;
                                break;
                            }
                        }

                        if (!found && !lineBreak) {
                            this.cursor = newText.length();
                        }
                    }
                } break;
                case Keyboard.KEY_RETURN: {
                    // Newlines are inserted only in multiline mode; in a single-line field Return
                    // changes nothing.
                    if (this.isMultiline()) {
                        newText.insert(this.cursor, '\n');
                        this.cursor = Math.min(newText.length(), this.cursor + 1);
                    }
                } break;
                // Line moves use cursorLine and cursorIndex from the latest draw and keep the same
                // column where the target line is long enough.
                case Keyboard.KEY_UP: this.setCursor(this.cursorLine - 1, this.cursorIndex); break;
                case Keyboard.KEY_DOWN: this.setCursor(this.cursorLine + 1, this.cursorIndex); break;
                default: {
                    // Ctrl+V pastes only when the whole paste fits within maxStringLength and each
                    // pasted character passes isValidInput; the break keeps the 'v' itself from
                    // being typed whether or not the paste happened.
                    if (key == Keyboard.KEY_V && Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                        String clipboard = GuiScreen.func_146277_j();
                        if (clipboard != null && !clipboard.isEmpty() && newText.length() + clipboard.length() <= this.maxStringLength) {
                            boolean allValid = true;
                            for (char clipChar : clipboard.toCharArray()) {
                                if (!this.isValidInput(clipChar)) {
                                    allValid = false;
                                    break;
                                }
                            }
                            if (allValid) {
                                newText.insert(this.cursor, clipboard);
                                this.cursor += clipboard.length();
                            }
                        }
                        break;
                    }
                    if (this.isValidInput(c)) {
                        newText.insert(this.cursor, c);
                        this.cursor = Math.min(newText.length(), this.cursor + 1);
                    }
                } break;
            }

            // The whole resulting text is validated, even for cursor-only keys; on failure the
            // stored text is unchanged and the cursor is restored.
            if (!this.isValidText(newText.toString())) {
                this.cursor = prevCursor;
                return;
            }

            this.text = newText.toString();
            this.forceCursor = true;
        }
    }

    private boolean isCharInSet(char character) {
        // A missing set or character array admits nothing.
        if (this.characterSet == null || this.characterSet.getChars() == null) {
            return false;
        }

        for (final char validChar : this.characterSet.getChars()) {
            if (character == validChar) {
                return true;
            }
        }
        return false;
    }

    /**
     * Single-line mode yields one line holding the whole text; multiline mode wraps with
     * GuiUtils.getSplittedString at the field width, and draw and both setCursor overloads index
     * into this list.
     */
    public List<String> getLines() {
        if (!this.isMultiline()) {
            return Arrays.asList(this.text);
        }
        return GuiUtils.getSplittedString(Minecraft.func_71410_x(), this.text, this.font, this.fontSize, this.width);
    }

    /**
     * Converts a line and column into a text index by counting the characters of the lines before
     * it. Negative line numbers become 0; a line past the last becomes lines.size(), which no loop
     * pass matches, so the cursor is then left unchanged.
     */
    public void setCursor(int lineIndex, int index) {
        if (lineIndex < 0) {
            lineIndex = 0;
        }
        final List<String> lines = this.getLines();
        if (lineIndex > lines.size() - 1) {
            lineIndex = lines.size();
        }

        int cursor = 0;

        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);

            for (int j = 0; j < line.length(); j++) {
                if (i == lineIndex) {
                    // On the target line the column is clamped to 0..length-1, so it lands on the
                    // last character rather than past it. Example: lines "ab" and "cde",
                    // setCursor(1, 5): column becomes 2 and the cursor 2 + 2 = 4. An empty target
                    // line has no characters to match and changes nothing.
                    if (index >= line.length() - 1) {
                        index = line.length() - 1;
                    }

                    if (index < 0) {
                        index = 0;
                    }

                    if (j == index) {
                        this.cursor = cursor;
                        this.forceCursor = true;
                        return;
                    }
                }

                cursor++;
            }
        }

    }

    /**
     * Maps a point to the character under it and ignores points outside the field.
     */
    public void setCursor(double mouseX, double mouseY) {
        if (mouseX < x || mouseX > x + width || mouseY < y || mouseY > y + height) {
            return;
        }
        List<String> lines = this.getLines();
        int index = 0;

        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);

            // Each wrapped line's top is one line height below the previous one, minus the
            // vertical scroll; a single line is centred in the field's height.
            double charY = this.y - this.drawY
                    + (this.isMultiline() ? this.getLineHeight() * i : this.height / 2 - this.getLineHeight() / 2);

            for (int j = 0; j < line.length(); j++) {
                double charX = this.x - this.drawX + GuiUtils.getAccurateStringWidth(Minecraft.func_71410_x(),
                        line.substring(0, j),
                        this.font,
                        this.fontSize);

                // Within the line under the point, takes the first character whose left edge is at
                // or right of the pointer, or the line's last character when none is. Example: 10
                // px characters starting at x, a click at x + 25 selects index 3.
                if (charY < mouseY && charY + this.getLineHeight() > mouseY) {
                    if (charX >= mouseX || j == line.length() - 1) {
                        this.cursor = index;
                        this.forceCursor = true;
                        return;
                    }
                }

                index++;
            }
        }
    }

    /**
     * Computed lazily from the font at fontSize + 20 and cached; a stored 0 means not yet
     * measured, and the cached value is kept if the font or size changes later.
     */
    public double getLineHeight() {
        if (this.lineHeight == 0) {
            this.lineHeight = GuiUtils.getFontHeight(Minecraft.func_71410_x(),
                    this.font,
                    this.fontSize + 20);
        }

        return this.lineHeight;
    }

    /**
     * Same lazy cache as getLineHeight, at the plain fontSize.
     */
    public double getFontHeight() {
        if (this.fontHeight == 0) {
            this.fontHeight = GuiUtils.getFontHeight(Minecraft.func_71410_x(), this.font, this.fontSize);
        }

        return this.fontHeight;
    }

    /**
     * Requires room below maxStringLength, membership in the character set, and acceptance by
     * ChatAllowedCharacters.func_71566_a.
     */
    public boolean isValidInput(final char c) {
        return this.text.length() < this.maxStringLength && this.isCharInSet(c) && ChatAllowedCharacters.func_71566_a(c);
    }

    /**
     * Rejects null; empty text is accepted without asking the validator, and with no validator any
     * non-null text passes.
     */
    public boolean isValidText(final String text) {
        if (text == null) {
            return false;
        }
        if (this.validator != null && text.length() > 0) {
            return this.validator.isValid(text, true);
        }
        return true;
    }

    /**
     * Same effect as setFont.
     */
    @Deprecated
    public GuiTextField setFontName(IFont font) {
        this.font = font;
        return this;
    }

    public int getMaxStringLength() {
        return maxStringLength;
    }

    /**
     * Only checks made after this call use the new limit; text already longer than it is kept.
     */
    public void setMaxStringLength(int maxStringLength) {
        this.maxStringLength = maxStringLength;
    }

    public CharacterSet getCharacterSet() {
        return characterSet;
    }

    /**
     * A null set makes isCharInSet reject every character.
     */
    public void setCharacterSet(CharacterSet characterSet) {
        this.characterSet = characterSet;
    }

    /**
     * Returns the consumer given to setUpdate, or null until one is set; no method of this class
     * calls it.
     */
    @Override
    public Consumer<GuiTextField> getUpdate() {
        return update;
    }

    public void setUpdate(Consumer<GuiTextField> update) {
        this.update = update;
    }
}
