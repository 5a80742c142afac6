/*
 * Defines a gun whose tier is stored as the integer "Tier" in the stack's NBT, with a missing tag
 * or key read as 0. The tier picks its durability from durabilities and its shot damage from
 * damages. The constructor passes the tier-0 values to the base class and picks a melee category
 * from the item name; that category feeds the main-hand attribute modifiers and the tooltip. On
 * use, func_77659_a checks the cooldown, ammo and a powder bag with enough durability left,
 * consumes them, resets the cooldown and hands the shot to the subclass's fireWeaponWithTier. On
 * each inventory tick, a worn-out stack is removed and handleWeaponBreak gives back a fragment.
 */
package fr.garvania.common.items.weapons.shooting;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import fr.garvania.GarvaNia;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.items.INBTProvider;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class TieredShootingWeapon extends BaseItemShooting implements INBTProvider {
	/**
	 * Tiers run from 0 to maxTier - 1. The durabilities and damages arrays are indexed by tier, so
	 * each must hold at least maxTier entries.
	 */
	protected final int maxTier;
	protected final int[] durabilities;
	protected final float[] damages;
	protected final Item fragmentItem;
	protected final String weaponType;
	/**
	 * Fixed UUIDs for the two modifiers built in getAttributeModifiers.
	 */
	protected static final UUID ATTACK_DAMAGE_MODIFIER = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
	protected static final UUID ATTACK_SPEED_MODIFIER = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

	protected static final float PISTOL_MELEE_DAMAGE = 2.0F;
	protected static final float RIFLE_MELEE_DAMAGE = 3.0F;
	protected static final float BAZOOKA_MELEE_DAMAGE = 4.0F;

	public TieredShootingWeapon(String name, int maxTier, int[] durabilities, float[] damages, Item fragmentItem,
			Item ammoItem, float baseAccuracy, boolean hasParabolicPath, float velocityFactor, float gravity) {
		// The base class only sees the tier-0 durability and damage; the per-tier values are read
		// later from the arrays.
		super(name, ammoItem, durabilities[0], damages[0], baseAccuracy, hasParabolicPath, velocityFactor, gravity);

		this.maxTier = maxTier;
		this.durabilities = durabilities;
		this.damages = damages;
		this.fragmentItem = fragmentItem;

		// The checks run in order, so a name containing both "pistol" and "rifle" counts as a
		// pistol. A name such as "rifle_mk2" gives "rifle", and a name matching none of the three
		// falls back to "pistol".
		if (name.contains("pistol"))
			this.weaponType = "pistol";
		else if (name.contains("rifle"))
			this.weaponType = "rifle";
		else if (name.contains("bazooka"))
			this.weaponType = "bazooka";
		else
			this.weaponType = "pistol";

		this.func_77637_a(GarvaNia.WEAPONS);
		this.func_77627_a(true);
		// Durability is provided per tier through getMaxDamage(ItemStack)
		this.func_77656_e(0);
	}

	protected abstract ActionResult<ItemStack> fireWeaponWithTier(World world, EntityPlayer player, EnumHand hand,
			ItemStack stack, int tier);

	@Override
	protected ActionResult<ItemStack> fireWeapon(World world, EntityPlayer player, EnumHand hand, ItemStack stack) {
		// Resolves the tier from NBT so subclasses only implement the tier-aware variant.
		int tier = getTier(stack);
		return fireWeaponWithTier(world, player, hand, stack, tier);
	}

	@Override
	public int getMaxDamage(ItemStack stack) {
		int tier = getTier(stack);
		// The maximum follows the stack's tier, e.g. tier 2 reads durabilities[2].
		return durabilities[tier];
	}

	@Override
	public boolean func_77645_m() {
		return true;
	}

	@Override
	public boolean showDurabilityBar(ItemStack stack) {
		return stack.func_77951_h();
	}

	@Override
	public double getDurabilityForDisplay(ItemStack stack) {
		// Fraction of durability used against the tier's maximum, e.g. damage 30 on a maximum of
		// 120 gives 0.25.
		return (double) stack.func_77952_i() / (double) this.getMaxDamage(stack);
	}

	@Override
	public boolean func_77614_k() {
		return true;
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		if (this.func_194125_a(tab)) {
			// With maxTier 3, this adds three stacks, tagged tier 0, 1 and 2.
			for (int tier = 0; tier < this.maxTier; ++tier) {
				ItemStack stack = this.createTieredWeapon(tier);
				items.add(stack);
			}
		}
	}

	public ItemStack createTieredWeapon(int tier) {
		ItemStack stack = new ItemStack(this);
		// An existing tag is reused so its other keys survive; otherwise a fresh compound is
		// created.
		NBTTagCompound nbt = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
		nbt.func_74768_a("Tier", tier);
		stack.func_77982_d(nbt);
		return stack;
	}

	public int getTier(ItemStack stack) {
		// A stack with no tag at all is treated as tier 0.
		return stack.func_77942_o() ? this.getTier(stack.func_77978_p()) : 0;
	}

	public int getTier(NBTTagCompound nbt) {
		return nbt.func_74764_b("Tier") ? nbt.func_74762_e("Tier") : 0;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		ItemStack stack = playerIn.func_184586_b(handIn);
		if (!worldIn.field_72995_K && this.cooldownPassed(stack)) {
			boolean hasAmmo = false;
			boolean hasPowder = false;
			int tier = this.getTier(stack);

			int powderConsumption = 1;
			// A bazooka uses 5 points of powder-bag durability per shot instead of 1.
			if (this instanceof TieredBazooka) {
				powderConsumption = 5;
			}

			// When playerIn.func_184812_l_() is true, both requirements count as met and nothing
			// is consumed.
			if (!playerIn.func_184812_l_()) {
				// This first pass only checks that the items are present. Consumption happens
				// after both checks pass, so a shot that fails takes nothing.
				for (int i = 0; i < playerIn.field_71071_by.func_70302_i_(); ++i) {
					ItemStack itemStack = playerIn.field_71071_by.func_70301_a(i);
					if (itemStack.func_77973_b() == this.ammoItem) {
						hasAmmo = true;
						break;
					}
				}

				for (int i = 0; i < playerIn.field_71071_by.func_70302_i_(); ++i) {
					ItemStack itemStack = playerIn.field_71071_by.func_70301_a(i);
					if (itemStack.func_77973_b() == ModItems.SAC_POUDRE) {
						int currentDamage = itemStack.func_77952_i();
						int maxDamage = itemStack.func_77958_k();
						// A bag qualifies only if its damage stays within its maximum after the
						// charge. For example, with damage 60 of 64, a charge of 5 reaches 65 and
						// the bag is rejected, but a charge of 1 would pass.
						if (currentDamage + powderConsumption <= maxDamage) {
							hasPowder = true;
							break;
						}
					}
				}
			} else {
				hasAmmo = true;
				hasPowder = true;
			}

			if (hasAmmo && hasPowder) {
				if (!playerIn.func_184812_l_()) {
					for (int i = 0; i < playerIn.field_71071_by.func_70302_i_(); ++i) {
						ItemStack itemStack = playerIn.field_71071_by.func_70301_a(i);
						// Uses the same test as the check above, so the powder is drawn from the
						// first bag that qualifies.
						if (itemStack.func_77973_b() == ModItems.SAC_POUDRE
								&& itemStack.func_77952_i() + powderConsumption <= itemStack.func_77958_k()) {
							itemStack.func_77972_a(powderConsumption, playerIn);
							break;
						}
					}

					for (int i = 0; i < playerIn.field_71071_by.func_70302_i_(); ++i) {
						ItemStack itemStack = playerIn.field_71071_by.func_70301_a(i);
						if (itemStack.func_77973_b() == this.ammoItem) {
							// Takes a single round from the first matching ammo stack.
							itemStack.func_190918_g(1);
							break;
						}
					}
				}

				// The cooldown is reset only on a successful shot; the FAIL and PASS branches
				// leave it untouched.
				this.resetCooldown(stack);
				this.applyVisualCooldown(playerIn, stack);

				return this.fireWeaponWithTier(worldIn, playerIn, handIn, stack, tier);
			} else {
				// Both messages are sent when ammo and powder are both missing.
				if (!hasAmmo)
					playerIn.func_145747_a(new TextComponentTranslation("message.no_ammo",
							new Object[] { (new TextComponentTranslation(this.ammoItem.func_77658_a() + ".name"))
									.func_150254_d() }));
				if (!hasPowder)
					playerIn.func_145747_a(new TextComponentTranslation("message.no_powder",
							new Object[] { (new TextComponentTranslation(ModItems.SAC_POUDRE.func_77658_a() + ".name"))
									.func_150254_d() }));

				return new ActionResult(EnumActionResult.FAIL, stack);
			}
		} else {
			// Reached when worldIn.field_72995_K is set or the cooldown has not elapsed.
			return new ActionResult(EnumActionResult.PASS, stack);
		}
	}

	public void handleWeaponBreak(ItemStack stack, EntityPlayer player) {
		int tier = getTier(stack);

		player.func_145747_a(new TextComponentTranslation("message.weapon_break",
				new Object[] { (new TextComponentTranslation(this.func_77658_a() + ".name")).func_150254_d() }));

		if (this.fragmentItem != null) {
			// The fragment's metadata equals the tier of the broken weapon. It is dropped if the
			// inventory cannot take it.
			ItemStack fragmentStack = new ItemStack(this.fragmentItem, 1, tier);
			if (!player.field_71071_by.func_70441_a(fragmentStack)) {
				player.func_71019_a(fragmentStack, false);
			}
		}
	}

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		// Each melee hit costs 2 durability, on top of any wear from firing.
		stack.func_77972_a(2, attacker);
		return true;
	}

	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		// Acts only when the holder is a player; a worn-out stack held by any other entity stays.
		if (stack.func_77952_i() >= this.getMaxDamage(stack) && entityIn instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entityIn;
			// The copy is taken before the stack is shrunk to zero, so handleWeaponBreak can still
			// read the tier from the copy's NBT.
			ItemStack brokenStack = stack.func_77946_l();
			stack.func_190918_g(stack.func_190916_E());
			this.handleWeaponBreak(brokenStack, player);
		}

	}

	protected float getMeleeDamage() {
		// Fixed melee damage per category; it does not change with tier.
		switch (this.weaponType) {
		case "pistol":
			return PISTOL_MELEE_DAMAGE;
		case "rifle":
			return RIFLE_MELEE_DAMAGE;
		case "bazooka":
			return BAZOOKA_MELEE_DAMAGE;
		default:
			return PISTOL_MELEE_DAMAGE;
		}
	}

	@Override
	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
		Multimap<String, AttributeModifier> multimap = HashMultimap.create();

		// Other slots get an empty map. The speed modifier adds -3.0 using operation 0, which is
		// additive.
		if (slot == EntityEquipmentSlot.MAINHAND) {
			float meleeDamage = this.getMeleeDamage();

			multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
					new AttributeModifier(ATTACK_DAMAGE_MODIFIER, "Weapon modifier", (double) meleeDamage, 0));
			multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
					new AttributeModifier(ATTACK_SPEED_MODIFIER, "Weapon modifier", -3.0D, 0));
		}

		return multimap;
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		int tier = this.getTier(stack);
		// Each tier gets its own translation key, e.g. tier 0 becomes "<key>.tier1".
		return super.func_77658_a() + ".tier" + (tier + 1);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		int tier = this.getTier(stack);

		TextFormatting color;
		// Tier 1 shows aqua and tier 2 green. Tier 0 and any tier above 2 fall to white.
		switch (tier) {
		case 1:
			color = TextFormatting.AQUA;
			break;
		case 2:
			color = TextFormatting.GREEN;
			break;
		default:
			color = TextFormatting.WHITE;
			break;
		}

		tooltip.add(color + "Tier " + (tier + 1));

		int maxDamage = this.getMaxDamage(stack);
		int currentDamage = stack.func_77952_i();
		// Remaining durability is shown against the tier's maximum, not the base value.
		int durabilityLeft = maxDamage - currentDamage;

		tooltip.add(TextFormatting.GRAY + "Durabilité: " + durabilityLeft + " / " + maxDamage);

		tooltip.add(TextFormatting.YELLOW + "Munitions: " + this.ammoItem.func_77653_i(new ItemStack(this.ammoItem)));
		tooltip.add(TextFormatting.YELLOW + "Nécessite: "
				+ ModItems.SAC_POUDRE.func_77653_i(new ItemStack(ModItems.SAC_POUDRE)));
		tooltip.add(TextFormatting.RED + "Dégâts de tir: " + this.damages[tier]);
		tooltip.add(TextFormatting.RED + "Dégâts de mêlée: " + this.getMeleeDamage());
	}

	@Override
	public String getVariantName(NBTTagCompound nbt) {
		// Variant names are 1-based, e.g. tier 0 maps to "tier_1".
		return "tier_" + (this.getTier(nbt) + 1);
	}

	public float getDamageForTier(int tier) {
		return this.damages[tier];
	}

	public float getAdjustedAccuracy(int tier) {
		// Accuracy drops by 20% of the base per tier, e.g. a base of 1.0 at tier 2 gives 0.6.
		return this.baseAccuracy * (1.0F - (float) tier * 0.2F);
	}

	public float getAdjustedVelocityFactor(int tier) {
		// Velocity rises by 15% of the base per tier, e.g. tier 2 gives 1.3 times the base factor.
		return this.velocityFactor * (1.0F + (float) tier * 0.15F);
	}
}
