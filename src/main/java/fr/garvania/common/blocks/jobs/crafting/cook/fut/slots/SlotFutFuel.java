package fr.garvania.common.blocks.jobs.crafting.cook.fut.slots;

import fr.garvania.common.blocks.jobs.crafting.cook.fut.tileentity.TileEntityFut;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Slot de la fiole du Fût : seule une fiole vide y est acceptée.
 */
public class SlotFutFuel extends Slot {

    public SlotFutFuel(IInventory inventoryIn, int slotIndex, int xPosition, int yPosition)
    {
        super(inventoryIn, slotIndex, xPosition, yPosition);
    }

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        return TileEntityFut.isItemFuel(stack);
    }
}
