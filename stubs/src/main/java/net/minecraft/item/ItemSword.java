// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemSword.
package net.minecraft.item;

/** A sword; the mod's swords give their own damage, speed, durability and wear. */
public class ItemSword extends Item {

	public ItemSword(Item.ToolMaterial material) {
	}
}
