/*
 * Cutting board screen: the common station layout, whose arrow reads fields 2 and 3 of the tile
 * entity passed as both container source and cooking source.
 */
package fr.garvania.client.gui.practical.jobs.cook;

import fr.garvania.client.gui.practical.jobs.GuiStationMetier;
import fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.container.ContainerPlancheADecouper;
import fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.tileentity.TileEntityPlancheADecouper;

import net.minecraft.entity.player.InventoryPlayer;

public class GuiPlancheADecouper extends GuiStationMetier {

    /**
     * The constructor of the GUI
     *
     * @param playerInventory The player inventory
     * @param tileEntity      The tile entity
     */
    public GuiPlancheADecouper(InventoryPlayer playerInventory, TileEntityPlancheADecouper tileEntity) {
        // Height 166 puts the inventory label at y 72. With fields 2 and 3 at 60 and 120, the
        // arrow is 60 * 24 / 120 + 1 = 13 pixels wide.
        super(new ContainerPlancheADecouper(playerInventory, tileEntity), playerInventory, "planche_a_decouper", "Planche à Découper", 166, 8, 13, tileEntity);
    }
}
