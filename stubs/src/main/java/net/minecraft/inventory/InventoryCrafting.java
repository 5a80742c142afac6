// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.InventoryCrafting.
package net.minecraft.inventory;

public class InventoryCrafting implements IInventory {
}
