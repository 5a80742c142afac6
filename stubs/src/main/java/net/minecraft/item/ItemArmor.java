// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemArmor.
package net.minecraft.item;

import java.util.UUID;

import com.google.common.collect.Multimap;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class ItemArmor extends Item {

	/** MAX_DAMAGE_ARRAY: durability per armor slot (feet, legs, chest, head) per material factor */
	private static final int[] field_77882_bY = new int[] {13, 15, 16, 11};
	/** ARMOR_MODIFIERS */
	private static final UUID[] field_185084_n = new UUID[] {UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"),
			UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"), UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"),
			UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")};

	/** armorType */
	public final EntityEquipmentSlot slot;
	/** damageReduceAmount */
	public final int field_77879_b;
	/** toughness */
	public final float field_189415_e;
	/** renderIndex */
	public final int field_77880_c;
	private final ItemArmor.ArmorMaterial field_77878_bZ;

	public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot equipmentSlot) {
		this.field_77878_bZ = material;
		this.slot = equipmentSlot;
		this.field_77880_c = renderIndex;
		this.field_77879_b = material.func_78044_b(equipmentSlot);
		this.func_77656_e(material.func_78046_a(equipmentSlot));
		this.field_189415_e = material.func_189416_e();
		this.maxStackSize = 1;
		this.func_77637_a(net.minecraft.creativetab.CreativeTabs.field_78037_j);
	}

	/** getEquipmentSlot */
	public EntityEquipmentSlot func_185083_B_() {
		return this.slot;
	}

	/** getArmorMaterial */
	public ItemArmor.ArmorMaterial getArmorMaterial() {
		return this.field_77878_bZ;
	}

	/** getColor: display.color of a leather piece (default leather brown), white for others */
	public int func_82814_b(ItemStack stack) {
		if (this.field_77878_bZ != ItemArmor.ArmorMaterial.LEATHER) return 16777215;
		net.minecraft.nbt.NBTTagCompound tag = stack.func_77978_p();
		if (tag != null) {
			net.minecraft.nbt.NBTTagCompound display = tag.func_74775_l("display");
			if (display.func_150297_b("color", 3)) return display.func_74762_e("color");
		}
		return 10511680;
	}

	/** Forge: whether the armor layer draws a second, uncolored overlay */
	public boolean hasOverlay(ItemStack stack) {
		return this.field_77878_bZ == ItemArmor.ArmorMaterial.LEATHER || this.func_82814_b(stack) != 0x00FFFFFF;
	}

	/** onItemRightClick: puts the piece on when its slot is free */
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		ItemStack held = playerIn.func_184586_b(handIn);
		if (playerIn.func_184582_a(this.slot).func_190926_b()) {
			playerIn.setItemStackToSlot(this.slot, held.func_77946_l());
			held.func_190920_e(0);
			return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, held);
		}
		return new ActionResult<ItemStack>(EnumActionResult.FAIL, held);
	}

	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
		Multimap<String, AttributeModifier> multimap = super.func_111205_h(equipmentSlot);
		if (equipmentSlot == this.slot) {
			multimap.put(SharedMonsterAttributes.field_188791_g.func_111108_a(),
					new AttributeModifier(field_185084_n[equipmentSlot.getIndex()], "Armor modifier", (double) this.field_77879_b, 0));
			multimap.put(SharedMonsterAttributes.field_189429_h.func_111108_a(),
					new AttributeModifier(field_185084_n[equipmentSlot.getIndex()], "Armor toughness", (double) this.field_189415_e, 0));
		}
		return multimap;
	}

	public static enum ArmorMaterial {
		LEATHER("leather", 5, new int[] {1, 2, 3, 1}, 15, null, 0.0F),
		CHAIN("chainmail", 15, new int[] {1, 4, 5, 2}, 12, null, 0.0F),
		IRON("iron", 15, new int[] {2, 5, 6, 2}, 9, null, 0.0F),
		GOLD("gold", 7, new int[] {1, 3, 5, 2}, 25, null, 0.0F),
		DIAMOND("diamond", 33, new int[] {3, 6, 8, 3}, 10, null, 2.0F);

		// declared in the constructor's order (EnumHelper fills added values in this order)
		private final String name;
		private final int maxDamageFactor;
		private final int[] damageReductionAmountArray;
		private final int enchantability;
		private final SoundEvent soundEvent;
		private final float toughness;

		private ArmorMaterial(String name, int maxDamageFactor, int[] damageReductionAmountArray, int enchantability,
				SoundEvent soundEvent, float toughness) {
			this.name = name;
			this.maxDamageFactor = maxDamageFactor;
			this.damageReductionAmountArray = damageReductionAmountArray;
			this.enchantability = enchantability;
			this.soundEvent = soundEvent;
			this.toughness = toughness;
		}

		/** getDurability */
		public int func_78046_a(EntityEquipmentSlot armorType) {
			return field_77882_bY[armorType.getIndex()] * this.maxDamageFactor;
		}

		/** getDamageReductionAmount */
		public int func_78044_b(EntityEquipmentSlot armorType) {
			return this.damageReductionAmountArray[armorType.getIndex()];
		}

		/** getName */
		public String getName() {
			return this.name;
		}

		/** getToughness */
		public float func_189416_e() {
			return this.toughness;
		}
	}
}
