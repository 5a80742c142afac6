package fr.garvania.client.render.tesr;

import java.util.Collections;
import java.util.Objects;

import fr.garvania.client.model.blocks.CannonBlockModel;
import fr.garvania.common.blocks.canons.TileEntityCannon;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * Rendu GeckoLib du canon (bloc posé et, via CannonTEISR, item) avec CannonBlockModel :
 * le modèle et la texture dépendent de la longueur et du matériau, l'os "corps" suit le lacet et le tangage du canon.
 */
@SideOnly(Side.CLIENT)
public class RenderTileCannon extends TileEntitySpecialRenderer<TileEntityCannon> implements IGeoRenderer<TileEntityCannon> {

    private final CannonBlockModel model = new CannonBlockModel();

    @Override
    public void func_192841_a(TileEntityCannon te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        this.render(te, x, y, z, partialTicks, destroyStage);
    }

    /**
     * Rend le canon à la position donnée (destroyStage -1 : pas de fissures, cas de l'item).
     */
    public void render(TileEntityCannon te, double x, double y, double z, float partialTicks, int destroyStage) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x + 0.5D, y, z + 0.5D);

        Minecraft.func_71410_x().func_110434_K().func_110577_a(this.model.getTextureLocation(te));
        GeoModel geoModel = this.model.getModel(this.model.getModelLocation(te));
        AnimationEvent<TileEntityCannon> predicate = new AnimationEvent<TileEntityCannon>(te, 0.0F, 0.0F, partialTicks, false, Collections.emptyList());
        this.model.setLivingAnimations(te, Objects.hashCode(te.func_174877_v()), predicate);
        this.render(geoModel, te, partialTicks, 1.0F, 1.0F, 1.0F, 1.0F);

        GlStateManager.func_179121_F();
    }
}
