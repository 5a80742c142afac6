// Stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.CraftingManager.
package net.minecraft.item.crafting;

import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/** The crafting recipes: the recipe registry, filled from the mod's JSON recipes (CraftingHelper.loadRecipes). */
public class CraftingManager {

	/** REGISTRY */
	public static final IForgeRegistry<IRecipe> field_193380_a = ForgeRegistries.RECIPES;
}
