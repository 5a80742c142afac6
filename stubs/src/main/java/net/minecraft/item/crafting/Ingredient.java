// Stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.Ingredient.
package net.minecraft.item.crafting;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.item.ItemStack;

/** What a recipe slot accepts: any of its stacks (same item; same damage unless the stack's damage is 32767). */
public class Ingredient implements Predicate<ItemStack> {

	/** EMPTY: accepts only an empty slot */
	public static final Ingredient field_193370_a = new Ingredient(new ItemStack[0]) {
		@Override
		public boolean apply(@Nullable ItemStack stack) {
			return stack == null || stack.func_190926_b();
		}
	};

	private final ItemStack[] stacks;

	protected Ingredient(ItemStack... stacks) {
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
			if (candidate.func_77973_b() == stack.func_77973_b()) {
				int meta = candidate.func_77960_j();
				if (meta == 32767 || meta == stack.func_77960_j()) return true;
			}
		}
		return false;
	}

	/** fromStacks */
	public static Ingredient func_193369_a(ItemStack... stacks) {
		if (stacks.length > 0) {
			for (ItemStack stack : stacks) {
				if (!stack.func_190926_b()) return new Ingredient(stacks);
			}
		}
		return field_193370_a;
	}

	public boolean isSimple() {
		return true;
	}
}
