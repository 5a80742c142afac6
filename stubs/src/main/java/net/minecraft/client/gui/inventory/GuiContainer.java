// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.inventory.GuiContainer.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;

public abstract class GuiContainer extends GuiScreen {
}
