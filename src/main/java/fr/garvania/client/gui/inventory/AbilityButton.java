/*
 * Inventory button that passes a newly built AbilitySelectionGui to func_147108_a on each click.
 * The id, position and abilities texture go to the InventoryButton constructor.
 */
package fr.garvania.client.gui.inventory;

import fr.garvania.client.gui.practical.AbilitySelectionGui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class AbilityButton extends InventoryButton {

    private static final ResourceLocation TEXTURE = new ResourceLocation("garvania:textures/gui/inventory/abilities.png");

    public AbilityButton(int buttonId, int x, int y) {
        super(buttonId, x, y, TEXTURE);
    }

    @Override
    protected void onClick() {
        Minecraft.func_71410_x().func_147108_a(new AbilitySelectionGui());
    }
}
