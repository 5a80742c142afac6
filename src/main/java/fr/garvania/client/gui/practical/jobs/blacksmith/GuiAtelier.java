package fr.garvania.client.gui.practical.jobs.blacksmith;

import fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.container.ContainerAtelier;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GuiAtelier extends GuiContainer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("garvania", "textures/gui/new/visualizers/atelier.png");

    private final InventoryPlayer playerInventory;

    /**
     * The constructor of the GUI
     *
     * @param playerInventory The player inventory
     */
    public GuiAtelier(InventoryPlayer playerInventory, World world, BlockPos pos) {
        super(new ContainerAtelier(playerInventory, world, pos));

        this.playerInventory = playerInventory;

        this.field_146999_f = 176;
        this.field_147000_g = 248;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        String tileName = I18n.func_135052_a("Atelier");
        this.field_146289_q.func_78276_b(tileName, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(tileName) / 2 + 3, 8, 4210752);

        this.field_146289_q.func_78276_b(this.playerInventory.func_145748_c_().func_150260_c(), 13, this.field_147000_g - 96 + 2, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        func_146110_a(this.field_147003_i, this.field_147009_r, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, this.field_146999_f, field_147000_g);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }
}
