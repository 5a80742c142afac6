// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.inventory.GuiInventory.
package net.minecraft.client.gui.inventory;

public class GuiInventory extends GuiContainer {
}
