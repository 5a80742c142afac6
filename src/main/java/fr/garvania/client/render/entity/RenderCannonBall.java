/*
 * Draws the cannonball projectile as a flat item sprite through the vanilla snowball renderer,
 * always showing the stone cannonball item. The nested Factory builds it with the game's item
 * renderer for registration.
 */
package fr.garvania.client.render.entity;

import fr.garvania.common.entity.projectile.EntityCannonBall;
import fr.garvania.common.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.client.registry.IRenderFactory;

public class RenderCannonBall extends RenderSnowball<EntityCannonBall> {
    
    /**
     * Read once when the class loads, so ModItems.BOULET_CANON_PIERRE must already be set at that
     * point.
     */
    private static final Item CANNONBALL_ITEM = ModItems.BOULET_CANON_PIERRE;

    public RenderCannonBall(RenderManager renderManagerIn, RenderItem itemRendererIn) {
        super(renderManagerIn, CANNONBALL_ITEM, itemRendererIn);
    }

    @Override
    public ItemStack func_177082_d(EntityCannonBall entityIn) {
        // Returns a fresh one-item stack on each call, whatever the entity's state.
        return new ItemStack(CANNONBALL_ITEM);
    }

    public static class Factory implements IRenderFactory<EntityCannonBall> {
        @Override
        public Render<? super EntityCannonBall> createRenderFor(RenderManager manager) {
            return new RenderCannonBall(manager, Minecraft.func_71410_x().func_175599_af());
        }
    }
}
