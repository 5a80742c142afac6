// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiIngame.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
	/** updateCounter */
	protected int field_73837_f;
	/** mc */
	protected final Minecraft field_73839_d;

	public GuiIngame(Minecraft mcIn) {
		this.field_73839_d = mcIn;
	}

	/** getUpdateCounter */
	public int func_73834_c() {
		return this.field_73837_f;
	}
}
