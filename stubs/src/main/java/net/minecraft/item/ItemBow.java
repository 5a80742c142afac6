// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemBow.
package net.minecraft.item;

public class ItemBow extends Item {
}
