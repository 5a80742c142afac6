// Stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.IRecipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe> {

	/** matches */
	boolean func_77569_a(InventoryCrafting inv, World worldIn);

	/** getCraftingResult */
	ItemStack func_77572_b(InventoryCrafting inv);

	/** getRecipeOutput */
	ItemStack func_77571_b();

	/** getRemainingItems: what each grid slot leaves behind (the item's container item) */
	default NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
		NonNullList<ItemStack> left = NonNullList.<ItemStack>func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
		for (int i = 0; i < left.size(); ++i) {
			ItemStack stack = inv.func_70301_a(i);
			if (!stack.func_190926_b() && stack.func_77973_b().hasContainerItem(stack)) {
				left.set(i, stack.func_77973_b().getContainerItem(stack));
			}
		}
		return left;
	}

	/** getIngredients */
	default NonNullList<Ingredient> func_192400_c() {
		return NonNullList.<Ingredient>func_191196_a();
	}
}
