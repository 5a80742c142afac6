// Stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.Ingredient.
package net.minecraft.item.crafting;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.item.ItemStack;

/** What a recipe slot accepts: a stack of the same item and damage as one of its stacks. */
public class Ingredient implements Predicate<ItemStack> {

	/** EMPTY: accepts only an empty slot */
	public static final Ingredient field_193370_a = new Ingredient() {
		@Override
		public boolean apply(@Nullable ItemStack stack) {
			return stack == null || stack.func_190926_b();
		}
	};

	private final ItemStack[] stacks;

	public Ingredient(ItemStack... stacks) {
		this.stacks = stacks;
	}

	/** getMatchingStacks */
	public ItemStack[] func_193365_a() {
		return this.stacks;
	}

	@Override
	public boolean apply(@Nullable ItemStack stack) {
		if (stack == null) return false;
		for (ItemStack candidate : this.stacks) {
			if (candidate.func_77973_b() == stack.func_77973_b() && candidate.func_77960_j() == stack.func_77960_j()) return true;
		}
		return false;
	}
}
