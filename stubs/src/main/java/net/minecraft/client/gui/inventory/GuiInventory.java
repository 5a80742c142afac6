// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.inventory.GuiInventory.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;

public class GuiInventory extends GuiContainer {

	/**
	 * Minecraft's constructor takes the player, not its container.
	 */
	public GuiInventory(Container inventoryContainer) {
		super(inventoryContainer);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
	}

	/** drawEntityOnScreen: no-op. */
	public static void func_147046_a(int posX, int posY, int scale, float mouseX, float mouseY, EntityLivingBase ent) {
	}
}
