// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.Slot.
package net.minecraft.inventory;

public class Slot {
}
