/*
 * Opens the plating table screen: a ContainerTableDeDressage built from the player, world and
 * block position, drawn by GuiStationMetier with the table_de_dressage texture.
 */
package fr.garvania.client.gui.practical.jobs.cook;

import fr.garvania.client.gui.practical.jobs.GuiStationMetier;
import fr.garvania.common.blocks.jobs.crafting.cook.tablededressage.container.ContainerTableDeDressage;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GuiTableDeDressage extends GuiStationMetier {

    /**
     * The constructor of the GUI
     *
     * @param playerInventory The player inventory
     */
    public GuiTableDeDressage(InventoryPlayer playerInventory, World world, BlockPos pos) {
        // Height 248 puts the inventory label at y 154, and a null tile entity means no progress
        // arrow.
        super(new ContainerTableDeDressage(playerInventory, world, pos), playerInventory, "table_de_dressage", "Table de Dressage", 248, 8, 13, null);
    }
}
