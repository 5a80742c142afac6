package fr.garvania.client.render;

import fr.garvania.client.render.layers.OptimizedLayerCustomBipedArmor;
import fr.garvania.client.render.layers.OptimizedLayerCustomSkinRender;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renderer de joueur qui remplace la couche d'armure vanilla par la version optimisée
 * et ajoute la couche de skin optimisée (textures cuites par OptimizedPlayerTextureBakery).
 * Mis dans la skinMap du RenderManager par ModRegistry ("default" et "slim").
 */
@SideOnly(Side.CLIENT)
public class OptimizedRenderCustomPlayer extends RenderPlayer {

    public OptimizedRenderCustomPlayer(RenderManager renderManager, boolean useSmallArms) {
        super(renderManager, useSmallArms);
        this.field_177097_h.removeIf(layer -> (Object) layer instanceof LayerBipedArmor);
        this.func_177094_a(new OptimizedLayerCustomBipedArmor(this));
        this.func_177094_a(new OptimizedLayerCustomSkinRender(this));
    }
}
