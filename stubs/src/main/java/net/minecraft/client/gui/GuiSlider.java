// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiSlider.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A 150x20 slider from min (left edge) to max (right edge); a click sets it there and tells the responder the value. */
public class GuiSlider extends GuiButton {
	private final float min;
	private final float max;
	private final GuiPageButtonList.GuiResponder responder;

	public GuiSlider(GuiPageButtonList.GuiResponder guiResponder, int idIn, int x, int y, String nameIn, float minIn, float maxIn,
			float defaultValue, FormatHelper formatter) {
		super(idIn, x, y, 150, 20, "");
		this.min = minIn;
		this.max = maxIn;
		this.responder = guiResponder;
	}

	/** mousePressed: the value under the mouse goes to the responder. */
	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if (super.func_146116_c(mc, mouseX, mouseY)) {
			float pos = (float) (mouseX - this.field_146128_h) / (float) this.field_146120_f;
			this.responder.func_175320_a(this.field_146127_k, this.min + (this.max - this.min) * pos);
			return true;
		}
		return false;
	}

	public interface FormatHelper {
		/** getText */
		String func_175318_a(int id, String name, float value);
	}
}
