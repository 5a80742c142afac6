// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.SlotCrafting.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** The result slot of a crafting grid: taking the result uses one item of each filled slot of the grid. */
public class SlotCrafting extends Slot {

	private final InventoryCrafting craftMatrix;
	private final EntityPlayer player;

	public SlotCrafting(EntityPlayer player, InventoryCrafting craftingInventory, IInventory inventoryIn, int slotIndex, int xPosition,
			int yPosition) {
		super(inventoryIn, slotIndex, xPosition, yPosition);
		this.player = player;
		this.craftMatrix = craftingInventory;
	}

	/** onCrafting: the crafted item's onCreated */
	@Override
	protected void func_75208_c(ItemStack stack) {
		stack.func_77980_a(this.player.field_70170_p, this.player, stack.func_190916_E());
	}

	@Override
	public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack) {
		this.func_75208_c(stack);
		for (int i = 0; i < this.craftMatrix.func_70302_i_(); ++i) {
			if (!this.craftMatrix.func_70301_a(i).func_190926_b()) {
				this.craftMatrix.func_70298_a(i, 1);
			}
		}
		return stack;
	}
}
