// Stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.CraftingManager.
package net.minecraft.item.crafting;

import javax.annotation.Nullable;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/** The crafting recipes: the recipe registry, filled from the JSON recipes (CraftingHelper.loadRecipes) and by register. */
public class CraftingManager {

	/** REGISTRY */
	public static final IForgeRegistry<IRecipe> field_193380_a = ForgeRegistries.RECIPES;

	/** register */
	public static void func_193372_a(ResourceLocation name, IRecipe recipe) {
		if (field_193380_a.containsKey(name)) {
			throw new IllegalStateException("Duplicate recipe ignored with ID " + name);
		}
		if (recipe.getRegistryName() == null) {
			recipe.setRegistryName(name);
		}
		field_193380_a.register(recipe);
	}

	/** findMatchingResult */
	public static ItemStack func_82787_a(InventoryCrafting craftMatrix, World worldIn) {
		IRecipe recipe = func_192413_b(craftMatrix, worldIn);
		return recipe == null ? ItemStack.field_190927_a : recipe.func_77572_b(craftMatrix);
	}

	/** findMatchingRecipe */
	@Nullable
	public static IRecipe func_192413_b(InventoryCrafting craftMatrix, World worldIn) {
		for (IRecipe recipe : field_193380_a) {
			if (recipe.func_77569_a(craftMatrix, worldIn)) {
				return recipe;
			}
		}
		return null;
	}

	/** getRemainingItems: the matching recipe's, or each slot as it is */
	public static NonNullList<ItemStack> func_180303_b(InventoryCrafting craftMatrix, World worldIn) {
		IRecipe recipe = func_192413_b(craftMatrix, worldIn);
		if (recipe != null) {
			return recipe.func_179532_b(craftMatrix);
		}
		NonNullList<ItemStack> list = NonNullList.<ItemStack>func_191197_a(craftMatrix.func_70302_i_(), ItemStack.field_190927_a);
		for (int i = 0; i < list.size(); ++i) {
			list.set(i, craftMatrix.func_70301_a(i));
		}
		return list;
	}
}
