// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiScreen.
package net.minecraft.client.gui;

public class GuiScreen extends Gui {
}
