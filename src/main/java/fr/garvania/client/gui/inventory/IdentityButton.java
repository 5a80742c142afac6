/*
 * Inventory button using the identity texture. Each click builds a new IdentityGui from the
 * func_70005_c_ value of the current client player and hands it to func_147108_a.
 */
package fr.garvania.client.gui.inventory;

import fr.garvania.client.gui.practical.IdentityGui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class IdentityButton extends InventoryButton {
    private static final ResourceLocation TEXTURE = new ResourceLocation("garvania:textures/gui/inventory/identity.png");

    public IdentityButton(int buttonId, int x, int y) {
        super(buttonId, x, y, TEXTURE);
    }

    @Override
    protected void onClick() {
        Minecraft.func_71410_x().func_147108_a(new IdentityGui(Minecraft.func_71410_x().field_71439_g.func_70005_c_()));
    }
}
