// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.InventoryPlayer.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;

public class InventoryPlayer implements IInventory {
}
