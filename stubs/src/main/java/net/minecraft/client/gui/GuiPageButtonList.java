// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiPageButtonList.
package net.minecraft.client.gui;

public class GuiPageButtonList {

	public interface GuiResponder {
	}
}
