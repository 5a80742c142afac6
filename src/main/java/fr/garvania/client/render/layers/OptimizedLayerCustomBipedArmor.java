/*
 * Draws worn armor on a living entity in four slot passes, each done by renderArmorLayer. Before
 * each pass it resets part visibility on both armor models and applies the visibility settings of
 * every modification named in the entity's capability that the registry resolves. For a matching
 * armor item it binds the texture and copies setup from the renderer's main model. It then draws a
 * color-tinted pass and an overlay pass for dyed armor, the base pass, and the glint. Tint and
 * glint values are read by reflection from private LayerArmorBase fields on every call.
 */
package fr.garvania.client.render.layers;

import fr.garvania.client.model.CustomArmorModelBiped;
import fr.garvania.client.model.modifications.AbstractPlayerModification;
import fr.garvania.client.model.registry.ModelRegistry;
import fr.garvania.client.model.visibility.ModelVisibilityManager;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerArmorBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Armor layer with dynamic visibility management for custom models.
 * Manages the visibility of different parts of custom models according to the active modifications.
 */
@SideOnly(Side.CLIENT)
public class OptimizedLayerCustomBipedArmor extends LayerArmorBase<ModelBiped>
{
    private final RenderLivingBase<?> renderer;

    public OptimizedLayerCustomBipedArmor(RenderLivingBase<?> rendererIn)
    {
        super(rendererIn);
        this.renderer = rendererIn;
    }

    /**
     * field_177189_c is built at 0.5 scale and field_177186_d at 1.0; func_188360_a hands out the
     * first for legs and the second for every other slot.
     */
    protected void func_177177_a()
    {
        this.field_177189_c = new CustomArmorModelBiped(0.5F);
        this.field_177186_d = new CustomArmorModelBiped(1.0F);
    }

    /**
     * The body is empty, so the call in renderArmorLayer changes no part visibility; which parts
     * show depends only on the reset and the modifications applied earlier.
     */
    @Override
    protected void func_188359_a(ModelBiped p_188359_1_, EntityEquipmentSlot p_188359_2_)
    {
    }

    public void func_177141_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Order is chest, legs, feet, head, and each call redoes the visibility reset and
        // modification pass on both models.
        this.renderArmorLayer(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EntityEquipmentSlot.CHEST);
        this.renderArmorLayer(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EntityEquipmentSlot.LEGS);
        this.renderArmorLayer(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EntityEquipmentSlot.FEET);
        this.renderArmorLayer(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EntityEquipmentSlot.HEAD);
    }

    /**
     * Renders the armor layer for one of the slots for one entity.
     *
     * Dynamically manages visibility of custom model parts according to active modifications.
     */
    private void renderArmorLayer(EntityLivingBase entityLivingBaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale, EntityEquipmentSlot slotIn)
    {
        IPlayerModifications modifications = entityLivingBaseIn.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);

        // Without the capability the slot is skipped entirely, so worn armor is not drawn at all.
        if (modifications == null)
        {
            return;
        }

        // Reset visibility of all parts before applying new modifications
        ModelVisibilityManager.resetVisibility((ModelBiped) this.field_177189_c);
        // Both models are reset because the slot decides later which one is used.
        ModelVisibilityManager.resetVisibility((ModelBiped) this.field_177186_d);

        // Look for and apply player modifications
        if (!modifications.getModifications().isEmpty())
        {
            // Names the registry cannot resolve return null and are dropped here, so unknown
            // modification names are ignored.
            List<AbstractPlayerModification> playerModifications = new ArrayList<>();

            // Retrieve all player modifications
            for (String modificationName : modifications.getModifications()) {
                AbstractPlayerModification modification = ModelRegistry.getModification(modificationName);
                if (modification != null)
                {
                    playerModifications.add(modification);
                }
            }

            // Apply visibility settings for each modification
            for (AbstractPlayerModification modification : playerModifications)
            {
                modification.setModelVisibilities((ModelBiped) this.field_177189_c);
                modification.setModelVisibilities((ModelBiped) this.field_177186_d);
            }
        }

        // An empty stack's item is not ItemArmor, so empty slots draw nothing.
        ItemStack itemstack = entityLivingBaseIn.func_184582_a(slotIn);

        if (itemstack.func_77973_b() instanceof ItemArmor)
        {
            ItemArmor itemarmor = (ItemArmor)itemstack.func_77973_b();

            // Armor whose own equipment slot differs from the slot being drawn is not rendered.
            if (itemarmor.func_185083_B_() == slotIn)
            {
                ModelBiped modelBiped = this.func_188360_a(slotIn);
                // Forge may return another model instance, in which case the visibility settings
                // applied above are not on the model being drawn.
                modelBiped = ForgeHooksClient.getArmorModel(entityLivingBaseIn, itemstack, slotIn, modelBiped);
                modelBiped.func_178686_a(this.renderer.func_177087_b());
                modelBiped.func_78086_a(entityLivingBaseIn, limbSwing, limbSwingAmount, partialTicks);
                this.func_188359_a(modelBiped, slotIn);
                // The base texture is bound first, so in the overlay branch the tinted draw uses
                // the base texture and the overlay texture is then drawn by the untinted call at
                // the end.
                this.renderer.func_110776_a(this.getArmorResource(entityLivingBaseIn, itemstack, slotIn, null));

                // Use reflection to access private fields in LayerArmorBase
                float[] colors = getLayerArmorBaseColors(this);
                // The array is ordered red, green, blue, alpha, as built by
                // getLayerArmorBaseColors.
                float colorR = colors[0];
                float colorG = colors[1];
                float colorB = colors[2];
                float alpha = colors[3];

                if (itemarmor.hasOverlay(itemstack))
                {
                    int i = itemarmor.func_82814_b(itemstack);
                    // Unpacks an 0xRRGGBB color; for example 0xA06540 gives red 160/255 ≈ 0.627,
                    // green 101/255 ≈ 0.396 and blue 64/255 ≈ 0.251, each multiplied into the
                    // layer color.
                    float redConstant = (float)(i >> 16 & 255) / 255.0F;
                    float greenConstant = (float)(i >> 8 & 255) / 255.0F;
                    float blueConstant = (float)(i >> 0 & 255) / 255.0F;
                    GlStateManager.func_179131_c(colorR * redConstant, colorG * greenConstant, colorB * blueConstant, alpha);
                    modelBiped.func_78088_a(entityLivingBaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
                    this.renderer.func_110776_a(this.getArmorResource(entityLivingBaseIn, itemstack, slotIn, "overlay"));
                }

                GlStateManager.func_179131_c(colorR, colorG, colorB, alpha);
                modelBiped.func_78088_a(entityLivingBaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

                // Glint is drawn only for stacks with the enchantment effect and only when the
                // reflected flag does not ask to skip it.
                if (!getLayerArmorBaseSkipRenderGlint(this) && itemstack.func_77962_s())
                {
                    func_188364_a(this.renderer, entityLivingBaseIn, modelBiped, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
                }
            }
        }
    }

    @Override
    public CustomArmorModelBiped func_188360_a(EntityEquipmentSlot slotIn)
    {
        return isLegSlot(slotIn) ? (CustomArmorModelBiped)this.field_177189_c : (CustomArmorModelBiped)this.field_177186_d;
    }

    @Override
    protected CustomArmorModelBiped getArmorModelHook(EntityLivingBase entity, ItemStack itemStack, EntityEquipmentSlot slot, ModelBiped model)
    {
        ModelBiped armorModel = ForgeHooksClient.getArmorModel(entity, itemStack, slot, model);
        // A Forge-supplied model is kept only if it is a CustomArmorModelBiped; otherwise the
        // layer's own model for the slot is used.
        return armorModel instanceof CustomArmorModelBiped ? (CustomArmorModelBiped) armorModel : this.func_188360_a(slot);
    }

    /**
     * Uses reflection to get private colorR, colorG, colorB and alpha fields from LayerArmorBase.
     */
    private static float[] getLayerArmorBaseColors(LayerArmorBase<?> layer)
    {
        // Lookup and setAccessible run on every call, since nothing caches the Field objects.
        try
        {
            Field colorR = LayerArmorBase.class.getDeclaredField("colorR");
            Field colorG = LayerArmorBase.class.getDeclaredField("colorG");
            Field colorB = LayerArmorBase.class.getDeclaredField("colorB");
            Field alpha = LayerArmorBase.class.getDeclaredField("alpha");

            colorR.setAccessible(true);
            colorG.setAccessible(true);
            colorB.setAccessible(true);
            alpha.setAccessible(true);

            return new float[]{
                colorR.getFloat(layer),
                colorG.getFloat(layer),
                colorB.getFloat(layer),
                alpha.getFloat(layer)
            };
        }
        catch (Exception e)
        {
            // Fallback to default values if reflection fails
            return new float[]{1.0f, 1.0f, 1.0f, 1.0f};
        }
    }

    /**
     * Uses reflection to get skipRenderGlint value from LayerArmorBase.
     */
    private static boolean getLayerArmorBaseSkipRenderGlint(LayerArmorBase<?> layer)
    {
        try
        {
            Field skipRenderGlint = LayerArmorBase.class.getDeclaredField("skipRenderGlint");
            skipRenderGlint.setAccessible(true);
            return skipRenderGlint.getBoolean(layer);
        }
        catch (Exception e)
        {
            // Falling back to false means a failed lookup never suppresses the glint.
            return false;
        }
    }

    /**
     * Determines if the slot is for legs.
     */
    private boolean isLegSlot(EntityEquipmentSlot slotIn)
    {
        // Only LEGS counts, so chest, feet and head all use the 1.0-scale model.
        return slotIn == EntityEquipmentSlot.LEGS;
    }
}
