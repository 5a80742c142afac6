// Stand-in for Forge's net.minecraftforge.oredict.ShapedOreRecipe.
package net.minecraftforge.oredict;

import net.minecraftforge.common.crafting.IShapedRecipe;

public class ShapedOreRecipe implements IShapedRecipe {
}
