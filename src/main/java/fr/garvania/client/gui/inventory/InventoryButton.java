package fr.garvania.client.gui.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

/**
 * Bouton carré ajouté sous l'inventaire du joueur (voir InventoryEvents) : dessiné avec sa texture, il appelle
 * {@link #onClick()} quand on clique dessus.
 */
public abstract class InventoryButton extends GuiButton {

    private static final int SIZE = 20;

    private final ResourceLocation texture;

    public InventoryButton(int buttonId, int x, int y, ResourceLocation texture) {
        super(buttonId, x, y, SIZE, SIZE, "");
        this.texture = texture;
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        if (!this.field_146125_m) return;
        this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
                && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
        mc.func_110434_K().func_110577_a(this.texture);
        float shade = this.field_146123_n ? 1.0F : 0.85F;
        GlStateManager.func_179131_c(shade, shade, shade, 1.0F);
        GlStateManager.func_179147_l();
        Gui.func_146110_a(this.field_146128_h, this.field_146129_i, 0, 0, this.field_146120_f, this.field_146121_g, this.field_146120_f, this.field_146121_g);
        GlStateManager.func_179084_k();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Clic : vrai (et {@link #onClick()}) quand le bouton est actif, visible et sous la souris. */
    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        if (super.func_146116_c(mc, mouseX, mouseY)) {
            onClick();
            return true;
        }
        return false;
    }

    protected abstract void onClick();
}
