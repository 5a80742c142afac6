// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemBlock.
package net.minecraft.item;

public class ItemBlock extends Item {
}
