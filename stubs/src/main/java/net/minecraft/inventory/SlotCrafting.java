// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.SlotCrafting.
package net.minecraft.inventory;

public class SlotCrafting extends Slot {
}
