// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiSlider.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A slider between min and max; moving it tells the responder the new value. */
public class GuiSlider extends GuiButton {
	private float sliderPosition;
	private final String name;
	private final float min;
	private final float max;
	private final GuiPageButtonList.GuiResponder responder;
	private final FormatHelper formatHelper;

	public GuiSlider(GuiPageButtonList.GuiResponder guiResponder, int idIn, int x, int y, String nameIn, float minIn, float maxIn,
			float defaultValue, FormatHelper formatter) {
		super(idIn, x, y, 150, 20, "");
		this.name = nameIn;
		this.min = minIn;
		this.max = maxIn;
		this.sliderPosition = (defaultValue - minIn) / (maxIn - minIn);
		this.formatHelper = formatter;
		this.responder = guiResponder;
		this.field_146126_j = this.getDisplayString();
	}

	/** getSliderValue */
	public float func_175220_c() {
		return this.min + (this.max - this.min) * this.sliderPosition;
	}

	private String getDisplayString() {
		return this.formatHelper == null ? this.name + ": " + this.func_175220_c()
				: this.formatHelper.func_175318_a(this.field_146127_k, this.name, this.func_175220_c());
	}

	/** mousePressed: sets the slider where the mouse is and tells the responder. */
	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if (super.func_146116_c(mc, mouseX, mouseY)) {
			float pos = (float) (mouseX - (this.field_146128_h + 4)) / (float) (this.field_146120_f - 8);
			this.sliderPosition = Math.max(0.0F, Math.min(1.0F, pos));
			this.field_146126_j = this.getDisplayString();
			this.responder.func_175320_a(this.field_146127_k, this.func_175220_c());
			return true;
		}
		return false;
	}

	public interface FormatHelper {
		/** getText */
		String func_175318_a(int id, String name, float value);
	}
}
