// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.ClickType.
package net.minecraft.inventory;

public enum ClickType {
	PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL;
}
