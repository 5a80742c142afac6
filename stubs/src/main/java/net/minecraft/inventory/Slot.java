// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.Slot.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** One stack of an inventory, as a container shows it (the screen position is the GUI's business). */
public class Slot {

	/** the inventory and the index of this slot's stack in it */
	public final IInventory inventory;
	private final int index;

	public Slot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
		this.inventory = inventoryIn;
		this.index = index;
	}

	/** onSlotChange: a plain slot crafts nothing */
	public void func_75220_a(ItemStack oldStack, ItemStack newStack) {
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

	/** How many of this stack the slot holds at most. */
	int stackLimit(ItemStack stack) {
		return Math.min(stack.func_77976_d(), this.inventory.func_70297_j_());
	}

	/** decrStackSize */
	public ItemStack func_75209_a(int amount) {
		return this.inventory.func_70298_a(this.index, amount);
	}
}
