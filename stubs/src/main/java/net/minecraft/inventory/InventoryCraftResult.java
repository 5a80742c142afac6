// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.InventoryCraftResult.
package net.minecraft.inventory;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

/** The one-slot result of a crafting grid, with the recipe that made it. */
public class InventoryCraftResult implements IInventory {

	private final NonNullList<ItemStack> field_70467_a = NonNullList.<ItemStack>func_191197_a(1, ItemStack.field_190927_a);
	private IRecipe recipe;

	@Override
	public int func_70302_i_() {
		return 1;
	}

	@Override
	public boolean func_191420_l() {
		for (ItemStack stack : this.field_70467_a) {
			if (!stack.func_190926_b()) return false;
		}
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return this.field_70467_a.get(0);
	}

	@Override
	public String func_70005_c_() {
		return "Result";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public ITextComponent func_145748_c_() {
		return this.func_145818_k_() ? new TextComponentString(this.func_70005_c_()) : new TextComponentTranslation(this.func_70005_c_(), new Object[0]);
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		return ItemStackHelper.func_188383_a(this.field_70467_a, 0);
	}

	@Override
	public ItemStack func_70304_b(int index) {
		return ItemStackHelper.func_188383_a(this.field_70467_a, 0);
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		this.field_70467_a.set(0, stack);
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70296_d() {
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	@Override
	public void func_174889_b(EntityPlayer player) {
	}

	@Override
	public void func_174886_c(EntityPlayer player) {
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack) {
		return true;
	}

	@Override
	public int func_174887_a_(int id) {
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value) {
	}

	@Override
	public int func_174890_g() {
		return 0;
	}

	@Override
	public void func_174888_l() {
		this.field_70467_a.clear();
	}

	/** setRecipeUsed */
	public void func_193056_a(@Nullable IRecipe recipe) {
		this.recipe = recipe;
	}

	/** getRecipeUsed */
	@Nullable
	public IRecipe func_193055_i() {
		return this.recipe;
	}
}
