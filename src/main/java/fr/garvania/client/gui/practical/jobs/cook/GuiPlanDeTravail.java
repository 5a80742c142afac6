/*
 * Opens the worktable screen: a ContainerPlanDeTravail built from the player, world and block
 * position, drawn by GuiStationMetier with the plan_de_travail texture.
 */
package fr.garvania.client.gui.practical.jobs.cook;

import fr.garvania.client.gui.practical.jobs.GuiStationMetier;
import fr.garvania.common.blocks.jobs.crafting.cook.plandetravail.container.ContainerPlanDeTravail;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GuiPlanDeTravail extends GuiStationMetier {

    /**
     * The constructor of the GUI
     *
     * @param playerInventory The player inventory
     */
    public GuiPlanDeTravail(InventoryPlayer playerInventory, World world, BlockPos pos) {
        // Height 248 puts the inventory label at y 154, and a null tile entity means no progress
        // arrow.
        super(new ContainerPlanDeTravail(playerInventory, world, pos), playerInventory, "plan_de_travail", "Plan de Travail", 248, 8, 13, null);
    }
}
