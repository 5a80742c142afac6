/*
 * Draws armor on a biped entity with the mod's own armor models, and lets player modifications
 * stored in a capability change flags on those models. Each render call walks four slots; for each
 * one it clears flags on both shared models, lets every named modification set them, then picks
 * the leg or body model, lets Forge substitute one, binds the texture and draws, with an optional
 * tinted overlay pass and glint. Base colours and the glint flag are read by reflection from the
 * parent layer's fields on every slot. The two models are created once in func_177177_a and reused
 * for every entity and frame.
 */
package fr.garvania.client.model.layers;

import fr.garvania.client.model.CustomArmorModelBiped;
import fr.garvania.client.model.modifications.AbstractPlayerModification;
import fr.garvania.client.model.modifications.PlayerModifications;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;

import java.lang.reflect.Field;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerArmorBase;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

public class LayerCustomBipedArmor extends LayerBipedArmor {

    /**
     * Kept here because renderArmorLayer binds textures and copies model attributes through it.
     */
    private final RenderLivingBase<?> renderer;

    public LayerCustomBipedArmor(RenderLivingBase<?> rendererIn) {
        // Appel au constructeur parent avec le renderer actuel
        super(rendererIn);
        this.renderer = rendererIn;
    }

    @Override
    protected void func_177177_a() {
        // Créez vos propres instances de CustomArmorModelBiped ici
        this.field_177189_c = new CustomArmorModelBiped(0.5F);
        this.field_177186_d = new CustomArmorModelBiped(1.F);
    }

    @Override
    public void func_177141_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Slots are drawn in the order chest, legs, feet, head; each call repeats the flag reset
        // and modification pass, so all four slots end up with the same flags.
        this.renderArmorLayer(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EntityEquipmentSlot.CHEST);
        this.renderArmorLayer(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EntityEquipmentSlot.LEGS);
        this.renderArmorLayer(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EntityEquipmentSlot.FEET);
        this.renderArmorLayer(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EntityEquipmentSlot.HEAD);
    }

    private void renderArmorLayer(EntityLivingBase entityLivingBaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale, EntityEquipmentSlot slotIn) {
        // The modification list is read from the entity's capability for every slot, and names
        // with no registered modification are skipped.
        IPlayerModifications modifications = entityLivingBaseIn.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
        assert modifications != null;
        // Both models are shared by every entity, so their flags are cleared before the
        // modifications set them; without this, flags set for one entity would carry over to the
        // next one drawn.
        this.resetModelVisibilities((ModelBiped)this.field_177189_c);
        this.resetModelVisibilities((ModelBiped)this.field_177186_d);

        if (!modifications.getModifications().isEmpty()) {
            for(String modification: modifications.getModifications()){
                AbstractPlayerModification playerModification = PlayerModifications.getModificationByName(modification);
                if (playerModification == null) continue;
                playerModification.setModelVisibilities((ModelBiped) this.field_177189_c);
                playerModification.setModelVisibilities((ModelBiped) this.field_177186_d);
            }
        }

        // Nothing is drawn unless the slot holds an ItemArmor whose own slot (func_185083_B_)
        // matches the slot being rendered.
        ItemStack itemstack = entityLivingBaseIn.func_184582_a(slotIn);
        if (itemstack.func_77973_b() instanceof ItemArmor) {
            ItemArmor itemarmor = (ItemArmor) itemstack.func_77973_b();
            if (itemarmor.func_185083_B_() == slotIn) {
                CustomArmorModelBiped modelBiped = this.getModelFromSlot(slotIn);
                // Forge may supply a replacement model; it is used only if it is a
                // CustomArmorModelBiped, otherwise the slot model stays.
                modelBiped = this.getArmorModelHook(entityLivingBaseIn, itemstack, slotIn, modelBiped);
                modelBiped.func_178686_a(this.renderer.func_177087_b());
                modelBiped.func_78086_a(entityLivingBaseIn, limbSwing, limbSwingAmount, partialTicks);
                this.func_188359_a(modelBiped, slotIn);
                this.renderer.func_110776_a(this.getArmorResource(entityLivingBaseIn, itemstack, slotIn, null));

                // Base tint and alpha come from the parent layer's fields, read anew on each slot.
                float[] colors = this.getLayerArmorBaseColors(this);
                float colorR = colors[0];
                float colorG = colors[1];
                float colorB = colors[2];
                float alpha = colors[3];
                if (itemarmor.hasOverlay(itemstack)) {
                    // The packed RGB colour is split into bytes scaled to 0..1 and multiplied into
                    // the base tint; for example 0xFF8000 gives 1.0, 128/255 ≈ 0.502 and 0.0.
                    int i = itemarmor.func_82814_b(itemstack);
                    float redConstant = (float) (i >> 16 & 255) / 255.0F;
                    float greenConstant = (float) (i >> 8 & 255) / 255.0F;
                    float blueConstant = (float) (i & 255) / 255.0F;
                    GlStateManager.func_179131_c(colorR * redConstant, colorG * greenConstant, colorB * blueConstant, alpha);
                    modelBiped.func_78088_a(entityLivingBaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
                    // The overlay texture is bound after the tinted draw, so the untinted draw
                    // below uses it; without an overlay that draw uses the base texture.
                    this.renderer.func_110776_a(this.getArmorResource(entityLivingBaseIn, itemstack, slotIn, "overlay"));
                }
                // Colour is set back to the untinted base before the second draw.
                GlStateManager.func_179131_c(colorR, colorG, colorB, alpha);
                modelBiped.func_78088_a(entityLivingBaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
                // Glint is drawn only when the parent's skip flag is false and func_77962_s on the
                // stack returns true.
                if (!this.getLayerArmorBaseSkipRenderGlint(this) && itemstack.func_77962_s()) {
                    func_188364_a(this.renderer, entityLivingBaseIn, modelBiped, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
                }
            }
        }
    }

    /**
     * Sets field_78807_k to false on the seven listed parts, so each slot starts from the same
     * state before modifications run.
     */
    private void resetModelVisibilities(ModelBiped modelPlayer) {
        modelPlayer.field_178722_k.field_78807_k = false;
        modelPlayer.field_178721_j.field_78807_k = false;
        modelPlayer.field_178724_i.field_78807_k = false;
        modelPlayer.field_178723_h.field_78807_k = false;
        modelPlayer.field_78115_e.field_78807_k = false;
        modelPlayer.field_78116_c.field_78807_k = false;
        modelPlayer.field_178720_f.field_78807_k = false;
    }

    public CustomArmorModelBiped getModelFromSlot(EntityEquipmentSlot slotIn) {
        // Returns field_177189_c for LEGS only; chest, feet and head all share field_177186_d.
        return (CustomArmorModelBiped) (this.isLegSlot(slotIn) ? this.field_177189_c : this.field_177186_d);
    }

    @Override
    protected CustomArmorModelBiped getArmorModelHook(EntityLivingBase entity, ItemStack itemStack, EntityEquipmentSlot slot, ModelBiped model) {
        ModelBiped armorModel = ForgeHooksClient.getArmorModel(entity, itemStack, slot, model);
        // The fallback cast holds because model here always comes from getModelFromSlot.
        return armorModel instanceof CustomArmorModelBiped ? (CustomArmorModelBiped) armorModel : (CustomArmorModelBiped) model;
    }

    private boolean isLegSlot(EntityEquipmentSlot slotIn) {
        return slotIn == EntityEquipmentSlot.LEGS;
    }
    
    private float[] getLayerArmorBaseColors(LayerArmorBase<?> layerArmorBase) {
        try {
            // Access private fields from LayerArmorBase using reflection
            Field colorRField = ReflectionHelper.findField(LayerArmorBase.class, "colorR", "field_177184_f");
            Field colorGField = ReflectionHelper.findField(LayerArmorBase.class, "colorG", "field_177185_g");
            Field colorBField = ReflectionHelper.findField(LayerArmorBase.class, "colorB", "field_177192_h");
            Field alphaField = ReflectionHelper.findField(LayerArmorBase.class, "alpha", "field_177187_e");

            colorRField.setAccessible(true);
            colorGField.setAccessible(true);
            colorBField.setAccessible(true);
            alphaField.setAccessible(true);

            float colorR = (float) colorRField.getFloat(layerArmorBase);
            float colorG = (float) colorGField.getFloat(layerArmorBase);
            float colorB = (float) colorBField.getFloat(layerArmorBase);
            float alpha = (float) alphaField.getFloat(layerArmorBase);

            return new float[]{colorR, colorG, colorB, alpha};
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean getLayerArmorBaseSkipRenderGlint(LayerArmorBase<?> layerArmorBase) {
        // Access private field from LayerArmorBase using reflection
        try {
            // Unlike the colour fields, this one is looked up under a single name.
            Field skipRenderGlintField = ObfuscationReflectionHelper.findField(LayerArmorBase.class, "field_177193_i");
            skipRenderGlintField.setAccessible(true);
            return (boolean) skipRenderGlintField.getBoolean(layerArmorBase);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Routes the parent's slot-to-model lookup to the same pair of custom models, so callers of
     * func_188360_a get the models this layer draws with.
     */
    public CustomArmorModelBiped func_188360_a(EntityEquipmentSlot slot){
        return this.getModelFromSlot(slot);
    }

}
