// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.layers.LayerArmorBase.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * The armour layer: a model for the legs and one for the rest, set up by initArmor. Drawing is a no-op; the
 * colour fields keep their names (the mod reads them through reflection).
 */
public abstract class LayerArmorBase<T extends ModelBase> implements LayerRenderer<EntityLivingBase> {
	/** modelLeggings */
	protected T field_177189_c;
	/** modelArmor */
	protected T field_177186_d;
	private final RenderLivingBase<?> renderer;
	private float alpha = 1.0F;
	private float colorR = 1.0F;
	private float colorG = 1.0F;
	private float colorB = 1.0F;
	private boolean skipRenderGlint;

	public LayerArmorBase(RenderLivingBase<?> rendererIn) {
		this.renderer = rendererIn;
		this.func_177177_a();
	}

	@Override
	public void func_177141_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
			float netHeadYaw, float headPitch, float scale) {
	}

	@Override
	public boolean func_177142_b() {
		return false;
	}

	/** getModelFromSlot */
	public T func_188360_a(EntityEquipmentSlot slotIn) {
		return slotIn == EntityEquipmentSlot.LEGS ? this.field_177189_c : this.field_177186_d;
	}

	/** renderEnchantedGlint: no-op. */
	public static void func_188364_a(RenderLivingBase<?> renderer, EntityLivingBase entity, ModelBase model, float limbSwing,
			float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
	}

	/** initArmor */
	protected abstract void func_177177_a();

	/** setModelSlotVisible */
	protected abstract void func_188359_a(T model, EntityEquipmentSlot slotIn);

	/** Forge: the armour model the item gives, else the default one. */
	protected T getArmorModelHook(EntityLivingBase entity, ItemStack itemStack, EntityEquipmentSlot slot, T model) {
		return model;
	}

	/** Forge: the armour texture, "<domain>:textures/models/armor/<material>_layer_<1|2>[_<type>].png". */
	public ResourceLocation getArmorResource(Entity entity, ItemStack stack, EntityEquipmentSlot slot, String type) {
		ItemArmor item = (ItemArmor) stack.func_77973_b();
		String texture = item.getArmorMaterial().getName();
		String domain = "minecraft";
		int idx = texture.indexOf(':');
		if (idx != -1) {
			domain = texture.substring(0, idx);
			texture = texture.substring(idx + 1);
		}
		String path = String.format("%s:textures/models/armor/%s_layer_%d%s.png", domain, texture, slot == EntityEquipmentSlot.LEGS ? 2 : 1,
				type == null ? "" : "_" + type);
		String forged = item.getArmorTexture(stack, entity, slot, type);
		return new ResourceLocation(forged != null ? forged : path);
	}
}
