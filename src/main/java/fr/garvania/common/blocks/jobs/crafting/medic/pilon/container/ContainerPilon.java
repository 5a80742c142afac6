/*
 * Builds the mortar's screen: an input slot at index 0, an output slot bound to the tile entity's
 * output index, then the player's inventory. Opening the screen records the player as the mortar's
 * user. Closing it clears that user, but only if the closing player is still the one recorded.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.pilon.container;

import fr.garvania.common.blocks.jobs.crafting.ContainerStationMetier;
import fr.garvania.common.blocks.jobs.crafting.medic.pilon.slots.SlotPilonOutput;
import fr.garvania.common.blocks.jobs.crafting.medic.pilon.tileentity.TileEntityPilon;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;

public class ContainerPilon extends ContainerStationMetier
{
    private final TileEntityPilon pilon;

    public ContainerPilon(InventoryPlayer player, TileEntityPilon tileentity) {
        super(tileentity, 2);
        this.pilon = tileentity;
        // Le pilon ne travaille que pendant qu'un joueur l'utilise
        tileentity.setUsingPlayer(player.field_70458_d);

        // Input
        this.func_75146_a(new Slot(tileentity, 0, 56, 35));
        // Result
        this.func_75146_a(new SlotPilonOutput(player.field_70458_d, tileentity, tileentity.getOutputSlot(), 116, 35));
        this.addPlayerSlots(player);
    }

    @Override
    public void func_75134_a(EntityPlayer playerIn)
    {
        super.func_75134_a(playerIn);

        // Identity check: if another player has become the user since, clearing here would drop
        // them instead of this player.
        if (this.pilon.getUsingPlayer() == playerIn)
        {
            this.pilon.setUsingPlayer(null);
        }
    }
}
