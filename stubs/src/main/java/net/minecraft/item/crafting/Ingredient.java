// Stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.Ingredient.
package net.minecraft.item.crafting;

import com.google.common.base.Predicate;
import net.minecraft.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {

	@Override
	public boolean apply(ItemStack stack) {
		return false;
	}
}
