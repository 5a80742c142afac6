// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.Container.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * The slots a player works with through a screen. A click (PICKUP) takes a slot's stack onto the cursor, or puts the
 * cursor's stack down, onto the same item or in exchange; a shift-click (QUICK_MOVE) is the container's
 * transferStackInSlot. Other clicks do nothing here.
 */
public abstract class Container {

	/** inventorySlots */
	public List<Slot> field_75151_b = new ArrayList<Slot>();
	/** listeners */
	protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

	/** addSlotToContainer */
	protected Slot func_75146_a(Slot slotIn) {
		this.field_75151_b.add(slotIn);
		return slotIn;
	}

	/** addListener */
	public void func_75132_a(IContainerListener listener) {
		this.field_75149_d.add(listener);
	}

	/** detectAndSendChanges: no client here watches the slots; containers send their own fields */
	public void func_75142_b() {
	}

	/** transferStackInSlot: shift-click; nothing moves by default */
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		return ItemStack.field_190927_a;
	}

	/** slotClick: returns a copy of what the slot held before the click */
	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player) {
		if (slotId < 0 || slotId >= this.field_75151_b.size()) {
			return ItemStack.field_190927_a;
		}
		if (clickTypeIn == ClickType.QUICK_MOVE) {
			return this.func_82846_b(player, slotId);
		}
		Slot slot = this.field_75151_b.get(slotId);
		ItemStack inSlot = slot.func_75211_c();
		ItemStack before = inSlot.func_190926_b() ? ItemStack.field_190927_a : inSlot.func_77946_l();
		InventoryPlayer inventory = player.field_71071_by;
		ItemStack held = inventory.getCursorStack();
		if (held.func_190926_b()) {
			if (!inSlot.func_190926_b()) {
				ItemStack taken = slot.func_75209_a(inSlot.func_190916_E());
				inventory.setCursorStack(taken);
				slot.func_190901_a(player, taken);
			}
		} else if (slot.func_75214_a(held)) {
			int limit = slot.stackLimit(held);
			if (inSlot.func_190926_b()) {
				slot.func_75215_d(split(held, limit));
			} else if (sameItem(inSlot, held)) {
				int n = Math.min(held.func_190916_E(), limit - inSlot.func_190916_E());
				if (n > 0) {
					held.func_190918_g(n);
					inSlot.func_190917_f(n);
				}
			} else if (held.func_190916_E() <= limit) {
				slot.func_75215_d(held);
				inventory.setCursorStack(inSlot);
			}
		}
		slot.func_75218_e();
		return before;
	}

	/** onContainerClosed: what the cursor holds drops */
	public void func_75134_a(EntityPlayer playerIn) {
		InventoryPlayer inventory = playerIn.field_71071_by;
		if (!inventory.getCursorStack().func_190926_b()) {
			playerIn.func_71019_a(inventory.getCursorStack(), false);
			inventory.setCursorStack(ItemStack.field_190927_a);
		}
	}

	/** onCraftMatrixChanged */
	public void func_75130_a(IInventory inventoryIn) {
	}

	/** updateProgressBar */
	public void func_75137_b(int id, int data) {
	}

	/** canInteractWith */
	public abstract boolean func_75145_c(EntityPlayer playerIn);

	/** mergeItemStack: moves stack into slots [startIndex, endIndex), first onto the same item, then into an empty slot */
	protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.func_190926_b(); ++pass) {
			for (int k = 0; k < endIndex - startIndex && !stack.func_190926_b(); ++k) {
				Slot slot = this.field_75151_b.get(reverseDirection ? endIndex - 1 - k : startIndex + k);
				ItemStack there = slot.func_75211_c();
				int limit = slot.stackLimit(stack);
				if (pass == 0 && sameItem(there, stack) && there.func_190916_E() < limit) {
					int n = Math.min(stack.func_190916_E(), limit - there.func_190916_E());
					stack.func_190918_g(n);
					there.func_190917_f(n);
				} else if (pass == 1 && there.func_190926_b() && slot.func_75214_a(stack)) {
					slot.func_75215_d(split(stack, limit));
				} else {
					continue;
				}
				slot.func_75218_e();
				moved = true;
			}
		}
		return moved;
	}

	/** Two non-empty stacks of the same item, damage and tags. */
	private static boolean sameItem(ItemStack a, ItemStack b) {
		return !a.func_190926_b() && a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j()
				&& ItemStack.func_77970_a(a, b);
	}

	/** Takes up to amount off the stack into a new one. */
	private static ItemStack split(ItemStack stack, int amount) {
		ItemStack part = stack.func_77946_l();
		part.func_190920_e(Math.min(amount, stack.func_190916_E()));
		stack.func_190918_g(part.func_190916_E());
		return part;
	}
}
