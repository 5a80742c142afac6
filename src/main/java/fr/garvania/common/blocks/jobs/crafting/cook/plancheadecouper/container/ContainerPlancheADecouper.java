/*
 * Builds the cutting board's container: the station's input and tool slots, an output slot for
 * tile slot 2, and then the player's inventory.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.container;

import fr.garvania.common.blocks.jobs.crafting.ContainerStationMetier;
import fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.slots.SlotPlancheADecouperOutput;
import fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.tileentity.TileEntityPlancheADecouper;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlancheADecouper extends ContainerStationMetier
{
    /**
     * Passes the opening player to func_174889_b before any slot is added. The tool slot admits
     * only what TileEntityPlancheADecouper::isItemFuel accepts, and container slots are numbered
     * in the order they are added.
     */
    public ContainerPlancheADecouper(InventoryPlayer player, TileEntityPlancheADecouper tileentity) {
        super(tileentity, 4);
        tileentity.func_174889_b(player.field_70458_d);
        // Entrée, outil de cuisine
        this.addInputAndFuelSlots(tileentity, TileEntityPlancheADecouper::isItemFuel);
        //Result
        this.func_75146_a(new SlotPlancheADecouperOutput(player.field_70458_d, tileentity, 2, 116, 35));
        this.addPlayerSlots(player);
    }
}
