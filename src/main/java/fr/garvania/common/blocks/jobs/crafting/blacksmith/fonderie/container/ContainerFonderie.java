/*
 * Foundry container with four station slots, followed by the player slots. Slots 0 and 1 are the
 * input and fuel from the base, slot 2 takes only stacks TileEntityFonderie reports as moulds, and
 * slot 3 is a result slot that refuses all insertion. It mirrors four tile entity fields, and
 * shift-click sends moulds from the player into slot 2.
 */
package fr.garvania.common.blocks.jobs.crafting.blacksmith.fonderie.container;

import fr.garvania.common.blocks.jobs.crafting.ContainerStationMetier;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.fonderie.tileentity.TileEntityFonderie;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerFonderie extends ContainerStationMetier
{
    public ContainerFonderie(InventoryPlayer player, TileEntityFonderie tileentity) {
        super(tileentity, 4);
        // Opens the tile entity for the player; the base container passes the matching close when
        // the GUI shuts.
        tileentity.func_174889_b(player.field_70458_d);
        // Entrée, charbon
        this.addInputAndFuelSlots(tileentity, TileEntityFonderie::isItemFuel);
        //Moule
        this.func_75146_a(new Slot(tileentity, 2, 26, 35) {
            @Override
            public boolean func_75214_a(ItemStack stack)
            {
                return TileEntityFonderie.isItemMould(stack);
            }
        });
        //Result
        this.func_75146_a(new Slot(tileentity, 3, 116, 35) {
            @Override
            public boolean func_75214_a(ItemStack stack)
            {
                return false;
            }
        });
        // Added last, so the base's size-minus-36 arithmetic finds the result at index 3.
        this.addPlayerSlots(player);
    }

    @Override
    protected int slotFor(ItemStack stack)
    {
        int slot = super.slotFor(stack);
        // Fuel is checked first: only a stack the fuel test rejects is then checked as a mould, so
        // a mould that is not fuel goes to 2.
        return slot == 0 && TileEntityFonderie.isItemMould(stack) ? 2 : slot;
    }
}
