/*
 * Inventory button using the statistics texture. Each click builds a new StatisticGui from the
 * func_70005_c_ value of the current client player and hands it to func_147108_a.
 */
package fr.garvania.client.gui.inventory;

import fr.garvania.client.gui.practical.StatisticGui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class StatisticsButton extends InventoryButton{
    private static final ResourceLocation TEXTURE = new ResourceLocation("garvania:textures/gui/inventory/statistics.png");

    public StatisticsButton(int buttonId, int x, int y) {
        super(buttonId, x, y, TEXTURE);
    }

    @Override
    protected void onClick() {
        Minecraft.func_71410_x().func_147108_a(new StatisticGui(Minecraft.func_71410_x().field_71439_g.func_70005_c_()));
    }
}
