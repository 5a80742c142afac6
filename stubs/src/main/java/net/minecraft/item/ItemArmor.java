// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemArmor.
package net.minecraft.item;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import com.google.common.collect.Multimap;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

/** A piece worn in one slot; there it gives its material's armour and toughness for that slot. */
public class ItemArmor extends Item {

	private final ItemArmor.ArmorMaterial material;
	private final EntityEquipmentSlot slot;

	public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot equipmentSlot) {
		this.material = material;
		this.slot = equipmentSlot;
		this.func_77625_d(1);
	}

	/** getEquipmentSlot */
	public EntityEquipmentSlot func_185083_B_() {
		return this.slot;
	}

	/** getColor: no piece is dyed here (white: no tint) */
	public int func_82814_b(ItemStack stack) {
		return 0xFFFFFF;
	}

	/** Forge: whether the armour layer draws a second, undyed overlay (only dyed pieces have one) */
	public boolean hasOverlay(ItemStack stack) {
		return false;
	}

	@Override
	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot equipmentSlot, ItemStack stack) {
		Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(equipmentSlot, stack);
		if (equipmentSlot == this.slot) {
			UUID id = new UUID(0L, equipmentSlot.ordinal()); // one per slot, so that pieces add up
			multimap.put(SharedMonsterAttributes.field_188791_g.func_111108_a(),
					new AttributeModifier(id, "Armor", (double) this.material.func_78044_b(equipmentSlot), 0));
			multimap.put(SharedMonsterAttributes.field_189429_h.func_111108_a(),
					new AttributeModifier(id, "Armor toughness", (double) this.material.func_189416_e(), 0));
		}
		return multimap;
	}

	/** Only EnumHelper.addArmorMaterial makes materials; it fills these fields in the order of its arguments. */
	public static enum ArmorMaterial {
		;

		private static final List<EntityEquipmentSlot> ARMOR_SLOTS = Arrays.asList(EntityEquipmentSlot.FEET, EntityEquipmentSlot.LEGS,
				EntityEquipmentSlot.CHEST, EntityEquipmentSlot.HEAD);

		private int[] reductions;
		private float toughness;

		/** getDamageReductionAmount: the armour points for that slot (feet, legs, chest, head) */
		public int func_78044_b(EntityEquipmentSlot armorType) {
			return this.reductions[ARMOR_SLOTS.indexOf(armorType)];
		}

		/** getToughness */
		public float func_189416_e() {
			return this.toughness;
		}
	}
}
