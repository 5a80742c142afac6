/*
 * Cauldron screen: the common station layout plus a cooking percentage read from the container's
 * fields 0 and 1.
 */
package fr.garvania.client.gui.practical.jobs.cook;

import fr.garvania.client.gui.practical.jobs.GuiStationMetier;
import fr.garvania.common.blocks.jobs.crafting.cook.chaudron.container.ContainerChaudron;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GuiChaudron extends GuiStationMetier {

    private final ContainerChaudron container;

    /**
     * The constructor of the GUI
     *
     * @param playerInventory The player inventory
     */
    public GuiChaudron(InventoryPlayer playerInventory, World world, BlockPos pos) {
        this(playerInventory, new ContainerChaudron(playerInventory, world, pos));
    }

    /**
     * The public constructor delegates here so that one container instance is both handed to super
     * and kept for reading fields.
     */
    private GuiChaudron(InventoryPlayer playerInventory, ContainerChaudron container) {
        // Height 204 puts the inventory label at y 110 (204 - 96 + 2).
        super(container, playerInventory, "chaudron", "Chaudron", 204, 2, 8, null);
        this.container = container;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);

        int cookingTime = this.container.getField(0);
        int cookingTimeTotal = this.container.getField(1);
        // A zero total skips the division, and a finished cook hides the label; 30 of 120 shows
        // "25%", with integer division rounding down.
        if (cookingTimeTotal > 0 && cookingTime < cookingTimeTotal) {
            String progress = (cookingTime * 100 / cookingTimeTotal) + "%";
            this.field_146289_q.func_78276_b(progress, 140, 50, 4210752);
        }
    }
}
