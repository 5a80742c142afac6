package fr.garvania.client.gui.practical.jobs.cook;

import fr.garvania.client.gui.practical.jobs.GuiStationMetier;
import fr.garvania.common.blocks.jobs.crafting.cook.fut.container.ContainerFut;
import fr.garvania.common.blocks.jobs.crafting.cook.fut.tileentity.TileEntityFut;

import net.minecraft.entity.player.InventoryPlayer;

public class GuiFut extends GuiStationMetier {

    /**
     * The constructor of the GUI
     *
     * @param playerInventory The player inventory
     * @param tileEntity      The tile entity
     */
    public GuiFut(InventoryPlayer playerInventory, TileEntityFut tileEntity) {
        super(new ContainerFut(playerInventory, tileEntity), playerInventory, "fut", "Fût", 182, 8, 13, tileEntity);
    }
}
