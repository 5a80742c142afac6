// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.layers.LayerBipedArmor.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

public class LayerBipedArmor extends LayerArmorBase<ModelBiped> {

	public LayerBipedArmor(RenderLivingBase<?> rendererIn) {
		super(rendererIn);
	}

	@Override
	protected void func_177177_a() {
		this.field_177189_c = new ModelBiped(0.5F);
		this.field_177186_d = new ModelBiped(1.0F);
	}

	/** setModelSlotVisible: only the parts the slot covers. */
	@Override
	protected void func_188359_a(ModelBiped model, EntityEquipmentSlot slotIn) {
		this.func_177194_a(model);
		switch (slotIn) {
		case HEAD:
			model.field_78116_c.field_78806_j = true;
			model.field_178720_f.field_78806_j = true;
			break;
		case CHEST:
			model.field_78115_e.field_78806_j = true;
			model.field_178723_h.field_78806_j = true;
			model.field_178724_i.field_78806_j = true;
			break;
		case LEGS:
			model.field_78115_e.field_78806_j = true;
			model.field_178721_j.field_78806_j = true;
			model.field_178722_k.field_78806_j = true;
			break;
		case FEET:
			model.field_178721_j.field_78806_j = true;
			model.field_178722_k.field_78806_j = true;
			break;
		default:
			break;
		}
	}

	/** setModelVisible(false) on every part */
	protected void func_177194_a(ModelBiped model) {
		model.field_78116_c.field_78806_j = false;
		model.field_178720_f.field_78806_j = false;
		model.field_78115_e.field_78806_j = false;
		model.field_178723_h.field_78806_j = false;
		model.field_178724_i.field_78806_j = false;
		model.field_178721_j.field_78806_j = false;
		model.field_178722_k.field_78806_j = false;
	}

	@Override
	protected ModelBiped getArmorModelHook(EntityLivingBase entity, ItemStack itemStack, EntityEquipmentSlot slot, ModelBiped model) {
		return ForgeHooksClient.getArmorModel(entity, itemStack, slot, model);
	}
}
