package fr.garvania.client.gui.practical.jobs.blacksmith;

import fr.garvania.client.gui.practical.jobs.GuiStationMetier;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.fonderie.container.ContainerFonderie;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.fonderie.tileentity.TileEntityFonderie;

import net.minecraft.entity.player.InventoryPlayer;

public class GuiFonderie extends GuiStationMetier {

    /**
     * The constructor of the GUI
     *
     * @param playerInventory The player inventory
     * @param tileEntity      The tile entity
     */
    public GuiFonderie(InventoryPlayer playerInventory, TileEntityFonderie tileEntity) {
        super(new ContainerFonderie(playerInventory, tileEntity), playerInventory, "fonderie", "Fonderie", 166, 8, 13, tileEntity);
    }
}
