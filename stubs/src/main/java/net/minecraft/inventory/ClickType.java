// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.ClickType.
package net.minecraft.inventory;

/** The clicks the host's containers answer: a click on a slot and a shift-click. */
public enum ClickType {
	PICKUP, QUICK_MOVE;
}
