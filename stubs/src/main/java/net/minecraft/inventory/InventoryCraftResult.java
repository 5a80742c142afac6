// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.InventoryCraftResult.
package net.minecraft.inventory;

public class InventoryCraftResult implements IInventory {
}
