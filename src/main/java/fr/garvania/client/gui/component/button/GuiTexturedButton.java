/*
 * A clickable GUI node that draws an image over its bounds and, when it has a TextInfo, draws text
 * centred on the button. While the button is enabled and hovered it shows the hover image;
 * otherwise it shows the base image, tinted grey when disabled. setTexture also overwrites the
 * hover image, so a separate hover image has to be set after the base one. The update consumer is
 * exposed through NodeUpdate's getUpdate, and the supplier is only stored and returned.
 */
package fr.garvania.client.gui.component.button;

import fr.garvania.client.gui.component.AClickableNode;
import fr.garvania.client.gui.component.NodeUpdate;
import fr.garvania.client.gui.component.textarea.TextInfo;

import java.io.Serializable;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiTexturedButton extends AClickableNode implements NodeUpdate<GuiTexturedButton> {

    private ResourceLocation texture = null;
    private ResourceLocation hoveredTexture = null;
    private TextInfo textInfo;
    private Consumer<GuiTexturedButton> update;
    private Supplier<? extends Serializable> supplier;

    public GuiTexturedButton(double x, double y, double width, double height) {
        super(x, y, width, height);
    }

    public GuiTexturedButton(double x, double y, double width, double height, String texture) {
        super(x, y, width, height);
        setTexture(texture);
        // The order is required, since setTexture resets the hover image; a texture of "button"
        // gets "button_hover" as its hover image.
        setHoveredTexture(texture + "_hover");
    }

    public GuiTexturedButton(double x, double y, double width, double height, TextInfo textInfo) {
        super(x, y, width, height);
        this.textInfo = textInfo;
    }

    public ResourceLocation getTexture() {
        return texture;
    }

    public GuiTexturedButton setTexture(String texture) {
        return setTexture(new ResourceLocation(texture));
    }

    public GuiTexturedButton setTexture(ResourceLocation texture) {
        this.texture = texture;
        // Without a later setHoveredTexture call, the button shows the same image whether or not
        // it is hovered.
        this.hoveredTexture = texture;
        return this;
    }

    public ResourceLocation getHoveredTexture() {
        return hoveredTexture;
    }

    public GuiTexturedButton setHoveredTexture(String hoveredTexture) {
        return setHoveredTexture(new ResourceLocation(hoveredTexture));
    }

    public GuiTexturedButton setHoveredTexture(ResourceLocation hoveredTexture) {
        this.hoveredTexture = hoveredTexture;
        return this;
    }

    @Override
    public void draw(Minecraft mc, int mouseX, int mouseY) {
        super.draw(mc, mouseX, mouseY);

        GL11.glPushMatrix();
        // This grey tint stays in effect for the base image and the text until the colour is reset
        // to white below.
        if(!isEnabled()) GL11.glColor3f(0.4f, 0.4f, 0.4f);

        // Exactly one of this branch and the next runs, so only one image is drawn per frame.
        if (!isEnabled() || !isHovered()) {
            GuiUtils.drawImageTransparent(x, y, texture, width, height);
        }
        if (isEnabled() && isHovered()) {
            // Clears any earlier tint so the hover image is drawn in its own colours.
            GL11.glColor4f(1, 1, 1, 1);
            GuiUtils.drawImageTransparent(x, y, hoveredTexture, width, height);
        }
        // The text scale is TextInfo's scale times the square root of the screen-area ratio; at
        // 960 by 540 this gives sqrt(0.5 × 0.5) = 0.5, which halves the text.
        if (textInfo != null) {
            // Scale text relative to a 1920x1080 reference resolution
            double scaledDPI = textInfo.getScale() * Math.sqrt((mc.field_71443_c / 1920d) * (mc.field_71440_d / 1080d));

            if (textInfo.hasOutline()) {
                // The centre point is truncated to int, so a button at x 10.5 with width 5 is
                // centred on pixel 13.
                GuiUtils.renderCenteredTextScaledWithShadow(textInfo.getString(), (int) ((x + (width / 2))), (int) ((y + (height / 2))), textInfo.getColor(), scaledDPI);
            } else {
                GuiUtils.renderCenteredTextScaled(textInfo.getString(), (int) ((x + (width / 2))), (int) ((y + (height / 2))), textInfo.getColor(), scaledDPI);
            }

        }
        // Resets the colour so that nodes drawn later are not left grey.
        GL11.glColor4f(1, 1, 1, 1);

        GL11.glPopMatrix();
    }



    public void setTextInfo(TextInfo textInfo) {
        this.textInfo = textInfo;
    }

    public TextInfo getTextInfo() {
        return textInfo;
    }

    public Supplier<? extends Serializable> getSupplier() {
        return supplier;
    }

    public void setSupplier(Supplier<? extends Serializable> supplier) {
        this.supplier = supplier;
    }

    public void setUpdate(Consumer<GuiTexturedButton> update) {
        this.update = update;
    }

    @Override
    public Consumer<GuiTexturedButton> getUpdate() {
        return update;
    }

}
