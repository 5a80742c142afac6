package fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.container;

import fr.garvania.common.blocks.jobs.crafting.ContainerStationMetier;
import fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.slots.SlotPlancheADecouperOutput;
import fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.tileentity.TileEntityPlancheADecouper;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerPlancheADecouper extends ContainerStationMetier
{
    public ContainerPlancheADecouper(InventoryPlayer player, TileEntityPlancheADecouper tileentity) {
        super(tileentity, 4);
        tileentity.func_174889_b(player.field_70458_d);
        //Input
        this.func_75146_a(new Slot(tileentity, 0, 56, 17));
        //Outil de cuisine
        this.func_75146_a(new Slot(tileentity, 1, 56, 53) {
            @Override
            public boolean func_75214_a(ItemStack stack)
            {
                return TileEntityPlancheADecouper.isItemFuel(stack);
            }
        });
        //Result
        this.func_75146_a(new SlotPlancheADecouperOutput(player.field_70458_d, tileentity, 2, 116, 35));
        this.addPlayerSlots(player);
    }

    @Override
    protected int slotFor(ItemStack stack)
    {
        return TileEntityPlancheADecouper.isItemFuel(stack) ? 1 : 0;
    }
}
