/*
 * Output slot for the extractor. It returns false for any stack offered to it. When items are
 * taken, it adds the amount actually removed to removeCount before the base Slot logic runs.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.extracteur.slots;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotExtracteurOutput extends Slot {
	private final EntityPlayer player;
	private int removeCount;

	public SlotExtracteurOutput(EntityPlayer player, IInventory inventory, int slotIndex, int xPosition, int yPosition) {
		super(inventory, slotIndex, xPosition, yPosition);
		this.player = player;
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		return false;
	}

	@Override
	public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack) {
		// Runs with the taken stack before super.func_190901_a handles it.
		this.func_75208_c(stack);
		super.func_190901_a(thePlayer, stack);
		return stack;
	}

	@Override
	public ItemStack func_75209_a(int amount) {
		if (this.func_75216_d()) {
			// Capped at the held count: asking for 64 from a slot holding 3 adds 3.
			this.removeCount += Math.min(amount, this.func_75211_c().func_190916_E());
		}

		return super.func_75209_a(amount);
	}
}
