// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiIngame.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {

	public GuiIngame(Minecraft mcIn) {
	}

	/** getUpdateCounter: the ticks the HUD has counted (the host does not tick the HUD, so 0). */
	public int func_73834_c() {
		// Always 0 here; in Minecraft the count rises by one each client tick.
		return 0;
	}
}
