/*
 * Opens the blacksmith workshop screen: a ContainerAtelier built from the player, world and block
 * position, drawn by GuiStationMetier with the atelier texture.
 */
package fr.garvania.client.gui.practical.jobs.blacksmith;

import fr.garvania.client.gui.practical.jobs.GuiStationMetier;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.container.ContainerAtelier;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GuiAtelier extends GuiStationMetier {

    /**
     * The constructor of the GUI
     *
     * @param playerInventory The player inventory
     */
    public GuiAtelier(InventoryPlayer playerInventory, World world, BlockPos pos) {
        // Height 248 puts the inventory label at y 154 (248 - 96 + 2), and a null tile entity
        // means no progress arrow.
        super(new ContainerAtelier(playerInventory, world, pos), playerInventory, "atelier", "Atelier", 248, 8, 13, null);
    }
}
