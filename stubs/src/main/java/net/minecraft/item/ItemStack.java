// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemStack.
package net.minecraft.item;

public final class ItemStack {
}
