package fr.garvania.common.blocks.jobs.crafting.medic.extracteur.container;

import fr.garvania.common.blocks.jobs.crafting.ContainerStationMetier;
import fr.garvania.common.blocks.jobs.crafting.medic.extracteur.slots.SlotExtracteurOutput;
import fr.garvania.common.blocks.jobs.crafting.medic.extracteur.tileentity.TileEntityExtracteur;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerExtracteur extends ContainerStationMetier
{
    public ContainerExtracteur(InventoryPlayer player, TileEntityExtracteur tileentity) {
        super(tileentity, 4);
        tileentity.func_174889_b(player.field_70458_d);
        //Input
        this.func_75146_a(new Slot(tileentity, 0, 56, 17));
        //Fuel (fiole vide)
        this.func_75146_a(new Slot(tileentity, 1, 56, 53) {
            @Override
            public boolean func_75214_a(ItemStack stack)
            {
                return TileEntityExtracteur.isItemFuel(stack);
            }
        });
        //Result
        this.func_75146_a(new SlotExtracteurOutput(player.field_70458_d, tileentity, 2, 116, 35));
        this.addPlayerSlots(player);
    }

    @Override
    protected int slotFor(ItemStack stack)
    {
        return TileEntityExtracteur.isItemFuel(stack) ? 1 : 0;
    }
}
