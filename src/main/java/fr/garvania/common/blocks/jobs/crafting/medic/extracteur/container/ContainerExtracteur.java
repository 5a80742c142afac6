/*
 * Builds the extractor's container: the input and vial slots, an output slot for tile slot 2, and
 * then the player's inventory.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.extracteur.container;

import fr.garvania.common.blocks.jobs.crafting.ContainerStationMetier;
import fr.garvania.common.blocks.jobs.crafting.medic.extracteur.slots.SlotExtracteurOutput;
import fr.garvania.common.blocks.jobs.crafting.medic.extracteur.tileentity.TileEntityExtracteur;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerExtracteur extends ContainerStationMetier
{
    /**
     * Records the opening player on the tile entity first. The vial slot admits only what
     * TileEntityExtracteur::isItemFuel accepts, and slots are numbered in the order they are
     * added.
     */
    public ContainerExtracteur(InventoryPlayer player, TileEntityExtracteur tileentity) {
        super(tileentity, 4);
        tileentity.func_174889_b(player.field_70458_d);
        // Entrée, fiole vide comme combustible
        this.addInputAndFuelSlots(tileentity, TileEntityExtracteur::isItemFuel);
        //Result
        this.func_75146_a(new SlotExtracteurOutput(player.field_70458_d, tileentity, 2, 116, 35));
        this.addPlayerSlots(player);
    }
}
