// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.Slot.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {

	private final int index;
	/** inventory */
	public final IInventory inventory;
	/** slotNumber: index in the container */
	public int field_75222_d;
	/** xPos */
	public int field_75223_e;
	/** yPos */
	public int field_75221_f;

	public Slot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
		this.inventory = inventoryIn;
		this.index = index;
		this.field_75223_e = xPosition;
		this.field_75221_f = yPosition;
	}

	/** onSlotChange: the amount taken out of newStack against the original counts as crafted */
	public void func_75220_a(ItemStack oldStack, ItemStack newStack) {
		int i = newStack.func_190916_E() - oldStack.func_190916_E();
		if (i > 0) {
			this.func_75210_a(newStack, i);
		}
	}

	/** onCrafting with an amount */
	protected void func_75210_a(ItemStack stack, int amount) {
	}

	/** onCrafting */
	protected void func_75208_c(ItemStack stack) {
	}

	/** onTake */
	public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack) {
		this.func_75218_e();
		return stack;
	}

	/** isItemValid */
	public boolean func_75214_a(ItemStack stack) {
		return true;
	}

	/** getStack */
	public ItemStack func_75211_c() {
		return this.inventory.func_70301_a(this.index);
	}

	/** getHasStack */
	public boolean func_75216_d() {
		return !this.func_75211_c().func_190926_b();
	}

	/** putStack */
	public void func_75215_d(ItemStack stack) {
		this.inventory.func_70299_a(this.index, stack);
		this.func_75218_e();
	}

	/** onSlotChanged */
	public void func_75218_e() {
		this.inventory.func_70296_d();
	}

	/** getSlotStackLimit */
	public int func_75219_a() {
		return this.inventory.func_70297_j_();
	}

	/** getItemStackLimit */
	public int func_178170_b(ItemStack stack) {
		return this.func_75219_a();
	}

	/** decrStackSize */
	public ItemStack func_75209_a(int amount) {
		return this.inventory.func_70298_a(this.index, amount);
	}

	/** canTakeStack */
	public boolean func_82869_a(EntityPlayer playerIn) {
		return true;
	}
}
