// Stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.ShapedRecipes.
package net.minecraft.item.crafting;

import net.minecraftforge.common.crafting.IShapedRecipe;

public class ShapedRecipes implements IShapedRecipe {
}
