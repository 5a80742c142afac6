// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemArmor.
package net.minecraft.item;

public class ItemArmor extends Item {

	public static enum ArmorMaterial {
		LEATHER, CHAIN, IRON, GOLD, DIAMOND;
	}
}
