// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiSlider.
package net.minecraft.client.gui;

public class GuiSlider extends GuiButton {

	public interface FormatHelper {
	}
}
