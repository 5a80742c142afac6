package fr.garvania.client.gui.practical.jobs;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;

/**
 * GUI commun des stations de métier : fond, titre centré, nom de l'inventaire du joueur
 * et, pour les stations à cuisson, la flèche de progression (champs 2 et 3 de la tile entity).
 */
public abstract class GuiStationMetier extends GuiContainer {

    protected final InventoryPlayer playerInventory;
    private final ResourceLocation texture;
    private final String titre;
    private final int titreY;
    private final int inventaireX;
    private final IInventory cuisson;

    /**
     * @param container       Le container de la station
     * @param playerInventory L'inventaire du joueur
     * @param texture         Le nom de la texture dans textures/gui/new/visualizers/
     * @param titre           Le titre affiché (clé de traduction)
     * @param hauteur         La hauteur du GUI
     * @param titreY          L'ordonnée du titre
     * @param inventaireX     L'abscisse du nom de l'inventaire du joueur
     * @param cuisson         La tile entity dont on dessine la cuisson, ou null
     */
    protected GuiStationMetier(Container container, InventoryPlayer playerInventory, String texture, String titre, int hauteur, int titreY, int inventaireX, IInventory cuisson) {
        super(container);
        this.playerInventory = playerInventory;
        this.texture = new ResourceLocation("garvania", "textures/gui/new/visualizers/" + texture + ".png");
        this.titre = titre;
        this.titreY = titreY;
        this.inventaireX = inventaireX;
        this.cuisson = cuisson;

        this.field_146999_f = 176;
        this.field_147000_g = hauteur;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        String tileName = I18n.func_135052_a(this.titre);
        this.field_146289_q.func_78276_b(tileName, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(tileName) / 2 + 3, this.titreY, 4210752);

        this.field_146289_q.func_78276_b(this.playerInventory.func_145748_c_().func_150260_c(), this.inventaireX, this.field_147000_g - 96 + 2, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(this.texture);
        func_146110_a(this.field_147003_i, this.field_147009_r, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, this.field_146999_f, field_147000_g);

        if (this.cuisson != null) {
            int cookTime = this.cuisson.func_174887_a_(2);
            int totalCookTime = this.cuisson.func_174887_a_(3);
            if (cookTime > 0 && totalCookTime > 0) {
                int progressAmount = cookTime * 24 / totalCookTime;
                this.func_73729_b(this.field_147003_i + 79, this.field_147009_r + 34, 176, 14, progressAmount + 1, 16);
            }
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }
}
