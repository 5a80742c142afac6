// Stand-in for Forge's net.minecraftforge.common.crafting.CraftingHelper.
package net.minecraftforge.common.crafting;

public class CraftingHelper {

	public static class ShapedPrimer {
	}
}
