// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.InventoryHelper.
package net.minecraft.inventory;

public class InventoryHelper {
}
