// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.InventoryCrafting.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

/** A crafting grid; each change tells its container (onCraftMatrixChanged). */
public class InventoryCrafting implements IInventory {

	private final NonNullList<ItemStack> stacks;
	private final int width;
	private final int height;
	private final Container container;

	public InventoryCrafting(Container eventHandlerIn, int width, int height) {
		this.stacks = NonNullList.<ItemStack>func_191197_a(width * height, ItemStack.field_190927_a);
		this.container = eventHandlerIn;
		this.width = width;
		this.height = height;
	}

	@Override
	public int func_70302_i_() {
		return this.stacks.size();
	}

	@Override
	public boolean func_191420_l() {
		for (ItemStack stack : this.stacks) {
			if (!stack.func_190926_b()) return false;
		}
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return index >= this.func_70302_i_() || index < 0 ? ItemStack.field_190927_a : this.stacks.get(index);
	}

	@Override
	public String func_70005_c_() {
		return "container.crafting";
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
	public ItemStack func_70304_b(int index) {
		ItemStack stack = ItemStackHelper.func_188383_a(this.stacks, index);
		if (!stack.func_190926_b()) {
			this.container.func_75130_a(this);
		}
		return stack;
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		ItemStack stack = ItemStackHelper.func_188382_a(this.stacks, index, count);
		if (!stack.func_190926_b()) {
			this.container.func_75130_a(this);
		}
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		this.stacks.set(index, stack);
		this.container.func_75130_a(this);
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
		this.stacks.clear();
	}

	/** getHeight */
	public int func_174923_h() {
		return this.height;
	}

	/** getWidth */
	public int func_174922_i() {
		return this.width;
	}
}
