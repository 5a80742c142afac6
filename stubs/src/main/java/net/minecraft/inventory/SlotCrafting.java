// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.SlotCrafting.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.NonNullList;

/** The result slot of a crafting grid: taking the result uses one of each ingredient. */
public class SlotCrafting extends Slot {

	private final InventoryCrafting field_75239_a;
	private final EntityPlayer field_75238_b;
	private int field_75237_g;

	public SlotCrafting(EntityPlayer player, InventoryCrafting craftingInventory, IInventory inventoryIn, int slotIndex, int xPosition,
			int yPosition) {
		super(inventoryIn, slotIndex, xPosition, yPosition);
		this.field_75238_b = player;
		this.field_75239_a = craftingInventory;
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		return false;
	}

	@Override
	public ItemStack func_75209_a(int amount) {
		if (this.func_75216_d()) {
			this.field_75237_g += Math.min(amount, this.func_75211_c().func_190916_E());
		}
		return super.func_75209_a(amount);
	}

	@Override
	protected void func_75210_a(ItemStack stack, int amount) {
		this.field_75237_g += amount;
		this.func_75208_c(stack);
	}

	@Override
	protected void func_75208_c(ItemStack stack) {
		if (this.field_75237_g > 0) {
			stack.func_77980_a(this.field_75238_b.field_70170_p, this.field_75238_b, this.field_75237_g);
		}
		this.field_75237_g = 0;
	}

	/** onTake: one of each ingredient is used; what a recipe leaves behind goes back to the grid or the player */
	@Override
	public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack) {
		this.func_75208_c(stack);
		NonNullList<ItemStack> remaining = CraftingManager.func_180303_b(this.field_75239_a, thePlayer.field_70170_p);
		for (int i = 0; i < remaining.size(); ++i) {
			ItemStack current = this.field_75239_a.func_70301_a(i);
			ItemStack left = remaining.get(i);
			if (!current.func_190926_b()) {
				this.field_75239_a.func_70298_a(i, 1);
				current = this.field_75239_a.func_70301_a(i);
			}
			if (!left.func_190926_b()) {
				if (current.func_190926_b()) {
					this.field_75239_a.func_70299_a(i, left);
				} else if (ItemStack.func_179545_c(current, left) && ItemStack.func_77970_a(current, left)) {
					left.func_190917_f(current.func_190916_E());
					this.field_75239_a.func_70299_a(i, left);
				} else if (!this.field_75238_b.field_71071_by.func_70441_a(left)) {
					this.field_75238_b.func_71019_a(left, false);
				}
			}
		}
		return stack;
	}
}
