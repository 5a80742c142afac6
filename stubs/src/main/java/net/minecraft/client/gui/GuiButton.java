// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiButton.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
	/** width */
	public int field_146120_f;
	/** height */
	public int field_146121_g;
	/** x */
	public int field_146128_h;
	/** y */
	public int field_146129_i;
	/** id */
	public int field_146127_k;
	/** visible */
	public boolean field_146125_m = true;
	/** hovered */
	protected boolean field_146123_n;

	public GuiButton(int buttonId, int x, int y, String buttonText) {
		this(buttonId, x, y, 200, 20, buttonText);
	}

	public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
		// Text is dropped here; Minecraft keeps it as displayString.
		this.field_146127_k = buttonId;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = widthIn;
		this.field_146121_g = heightIn;
	}

	/** drawButton: only tracks hovering. */
	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
		if (this.field_146125_m) {
			this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
					&& mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
		}
	}

	/** mousePressed: true when visible and under the mouse. */
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		// Minecraft also needs the button enabled; this stub has no such flag.
		return this.field_146125_m && mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
				&& mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
	}
}
