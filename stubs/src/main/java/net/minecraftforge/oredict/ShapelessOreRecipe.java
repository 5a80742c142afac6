// Stand-in for Forge's net.minecraftforge.oredict.ShapelessOreRecipe.
package net.minecraftforge.oredict;

import net.minecraft.item.crafting.IRecipe;

public class ShapelessOreRecipe implements IRecipe {
}
