// Stand-in for Forge's net.minecraftforge.common.crafting.IShapedRecipe.
package net.minecraftforge.common.crafting;

import net.minecraft.item.crafting.IRecipe;

public interface IShapedRecipe extends IRecipe {
}
