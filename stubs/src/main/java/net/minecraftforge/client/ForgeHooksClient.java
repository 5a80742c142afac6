// Stand-in for Forge's net.minecraftforge.client.ForgeHooksClient.
package net.minecraftforge.client;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

public class ForgeHooksClient {

	/** The armour model the item gives for that slot, else the default one. */
	public static ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot slot, ModelBiped _default) {
		ModelBiped model = itemStack.func_77973_b().getArmorModel(entityLiving, itemStack, slot, _default);
		return model == null ? _default : model;
	}
}
