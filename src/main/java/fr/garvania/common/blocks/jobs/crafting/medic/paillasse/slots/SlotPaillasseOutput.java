package fr.garvania.common.blocks.jobs.crafting.medic.paillasse.slots;

import fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament.slots.SlotBancDeMedicamentOutput;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;

/**
 * Sortie de la paillasse : même conservation des outils de médecin que le banc de médicament.
 */
public class SlotPaillasseOutput extends SlotBancDeMedicamentOutput {

	public SlotPaillasseOutput(EntityPlayer player, InventoryCrafting craftingInventory, IInventory inventoryIn,
			int slotIndex, int xPosition, int yPosition) {
		super(player, craftingInventory, inventoryIn, slotIndex, xPosition, yPosition);
	}
}
