/*
 * Opens the forge screen: a ContainerForge built from the player, world and block position, drawn
 * by GuiStationMetier with the forge texture.
 */
package fr.garvania.client.gui.practical.jobs.blacksmith;

import fr.garvania.client.gui.practical.jobs.GuiStationMetier;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.forge.container.ContainerForge;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GuiForge extends GuiStationMetier {

    /**
     * The constructor of the GUI
     *
     * @param playerInventory The player inventory
     */
    public GuiForge(InventoryPlayer playerInventory, World world, BlockPos pos) {
        // Height 248 puts the inventory label at y 154 (248 - 96 + 2), and a null tile entity
        // means no progress arrow.
        super(new ContainerForge(playerInventory, world, pos), playerInventory, "forge", "Forge", 248, 8, 13, null);
    }
}
