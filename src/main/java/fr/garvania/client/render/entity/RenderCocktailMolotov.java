/*
 * Draws the thrown cocktail as a camera-facing item with a colour multiplier applied. A small
 * translucent gradient square is added once the entity is older than two ticks and the game is not
 * paused. All GL changes happen inside one pushed matrix and are undone before the superclass
 * render call.
 */
package fr.garvania.client.render.entity;

import fr.garvania.common.entity.throwable.EntityCocktailMolotov;
import fr.garvania.common.init.ModTools;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderCocktailMolotov extends Render<EntityCocktailMolotov> {
    
    private final RenderItem itemRenderer;
    
    public RenderCocktailMolotov(RenderManager renderManagerIn) {
        super(renderManagerIn);
        this.itemRenderer = Minecraft.func_71410_x().func_175599_af();
    }
    
    @Override
    public void func_76986_a(EntityCocktailMolotov entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float) x, (float) y, (float) z);
        
        GlStateManager.func_179091_B();
        // These rotations turn the item to face the camera using the render manager's view angles.
        // The pitch sign flips when the third-person view setting is 2.
        GlStateManager.func_179114_b(-this.field_76990_c.field_78735_i, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b((float)(this.field_76990_c.field_78733_k.field_74320_O == 2 ? -1 : 1) * this.field_76990_c.field_78732_j, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
        
        // The multiplier 1, 0.6, 0.2 keeps red and scales down green and blue. It is reset to
        // white after drawing so later renders are not tinted.
        GlStateManager.func_179131_c(1.0f, 0.6f, 0.2f, 1.0f);
        
        this.func_180548_c(entity);
        
        ItemStack itemstack = new ItemStack(ModTools.COCKTAIL_MOLOTOV);
  
        itemRenderer.func_181564_a(itemstack, ItemCameraTransforms.TransformType.GROUND);
        
        // Requiring an age above 2 ticks keeps the effect off the first frames after the throw.
        if (entity.field_70173_aa > 2 && !Minecraft.func_71410_x().func_147113_T()) {
            renderFireEffect(entity, x, y, z, partialTicks);
        }
        
        GlStateManager.func_179101_C();
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.func_179121_F();
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }
    
    @Override
    @Nullable
    protected ResourceLocation func_110775_a(EntityCocktailMolotov entity) {
        // No texture location is returned; the item is drawn through the item renderer instead.
        return null;
    }
    
    private void renderFireEffect(EntityCocktailMolotov entity, double x, double y, double z, float partialTicks) {
        GlStateManager.func_179140_f();
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        
        // A 0.2 by 0.2 square centred on the origin of the rotated, camera-facing matrix, drawn at
        // half opacity.
        float size = 0.1f;
        float alpha = 0.5f;
        
        // Mode 7 is quads. The four vertices run from red at one corner to a yellowish colour at
        // the opposite corner, so the colours blend across the square.
        buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
        buffer.func_181662_b(-size, -size, 0.0).func_181666_a(1.0f, 0.0f, 0.0f, alpha).func_181675_d();
        buffer.func_181662_b(size, -size, 0.0).func_181666_a(1.0f, 0.5f, 0.0f, alpha).func_181675_d();
        buffer.func_181662_b(size, size, 0.0).func_181666_a(1.0f, 0.8f, 0.0f, alpha).func_181675_d();
        buffer.func_181662_b(-size, size, 0.0).func_181666_a(1.0f, 0.5f, 0.0f, alpha).func_181675_d();
        tessellator.func_78381_a();
        
        // Turns texture and lighting back on and blending off after the quad.
        GlStateManager.func_179098_w();
        GlStateManager.func_179145_e();
        GlStateManager.func_179084_k();
    }
}
