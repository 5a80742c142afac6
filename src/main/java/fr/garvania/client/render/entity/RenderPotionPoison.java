package fr.garvania.client.render.entity;

import fr.garvania.common.entity.throwable.EntityPotionPoison;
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

/**
 * Custom renderer for poison potion entities.
 * Renders the poison potion item with a green tint and a pulsing green quad once the entity is a few ticks old.
 */
@SideOnly(Side.CLIENT)
public class RenderPotionPoison extends Render<EntityPotionPoison> {

    private final RenderItem itemRenderer;

    public RenderPotionPoison(RenderManager renderManagerIn) {
        super(renderManagerIn);
        this.itemRenderer = Minecraft.func_71410_x().func_175599_af();
    }

    @Override
    public void func_76986_a(EntityPotionPoison entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.func_179094_E();

        // Translate to entity position
        GlStateManager.func_179109_b((float) x, (float) y, (float) z);

        // Rotate the item to face the viewer
        GlStateManager.func_179091_B();
        GlStateManager.func_179114_b(-this.field_76990_c.field_78735_i, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(this.field_76990_c.field_78732_j * (this.field_76990_c.field_78733_k.field_74320_O == 2 ? -1 : 1), 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);

        // Apply green tint (approximation of sickly green color)
        GlStateManager.func_179131_c(0.4F, 1.0F, 0.4F, 1.0F);

        // Bind texture and render the poison potion item
        this.func_180548_c(entity);
        ItemStack itemstack = new ItemStack(ModTools.POTION_POISON);
        itemRenderer.func_181564_a(itemstack, ItemCameraTransforms.TransformType.GROUND);

        // Render green glow effect if entity has been alive for more than 2 ticks
        if (entity.field_70173_aa > 2 && !Minecraft.func_71410_x().func_147113_T()) {
            renderPoisonEffect(entity, x, y, z, partialTicks);
        }

        GlStateManager.func_179101_C();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

        GlStateManager.func_179121_F();

        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    @Nullable
    protected ResourceLocation func_110775_a(EntityPotionPoison entity) {
        return null;
    }

    /**
     * Renders a pulsing green quad around the potion.
     */
    private void renderPoisonEffect(EntityPotionPoison entity, double x, double y, double z, float partialTicks) {
        GlStateManager.func_179140_f();
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(
            GlStateManager.SourceFactor.SRC_ALPHA,
            GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA
        );

        // Draw a simple green glow
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();

        float pulseIntensity = (float) Math.sin(entity.field_70173_aa * 0.2) * 0.05F + 0.1F;
        float alpha = 0.5F;

        buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);

        // Draw a simple quad with green color
        buffer.func_181662_b(-pulseIntensity, -pulseIntensity, 0.0D).func_181666_a(0.2F, 0.8F, 0.2F, alpha).func_181675_d();
        buffer.func_181662_b(pulseIntensity, -pulseIntensity, 0.0D).func_181666_a(0.0F, 0.7F, 0.0F, alpha).func_181675_d();
        buffer.func_181662_b(pulseIntensity, pulseIntensity, 0.0D).func_181666_a(0.2F, 0.8F, 0.2F, alpha).func_181675_d();
        buffer.func_181662_b(-pulseIntensity, pulseIntensity, 0.0D).func_181666_a(0.0F, 0.7F, 0.0F, alpha).func_181675_d();

        tessellator.func_78381_a();

        GlStateManager.func_179098_w();
        GlStateManager.func_179145_e();
        GlStateManager.func_179084_k();
    }
}
