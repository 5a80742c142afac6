// Stand-in for Minecraft 1.12.2's net.minecraft.item.Item.
package net.minecraft.item;

public class Item {

	public static enum ToolMaterial {
		WOOD, STONE, IRON, DIAMOND, GOLD;
	}
}
