/*
 * Tests the tiered sword and chestplate, Kokuto Yoru and Bumper's axe against players posted east
 * of the tester. The hit helper and the armour loop put the item in place and let the server tick.
 * They refill the victim's health and clear its hurt timer, then measure health lost, so tiers
 * compare by difference. Breakage is forced by setting an item's damage one below its maximum,
 * then running the server past a once-per-second check. The same-tier fragment is then counted
 * with the base's count helper, and a chat line is matched.
 */
package fr.garvania.common.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.init.ModTieredItems;
import fr.garvania.common.init.ModWeaponMaterials;
import fr.garvania.common.init.ModWeapons;
import fr.garvania.common.items.armors.TieredItemArmor;
import fr.garvania.common.items.weapons.TieredItemSword;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Les épées et armures à tiers — leurs dégâts et leur protection selon le tier, leur casse qui rend un
 * fragment du même tier (la portée et le recul sont dans CombatHandlersTest) ; le coup à distance de
 * Kokuto Yoru et son délai.
 */
class MeleeWeaponsTest extends ItemTestBase {

	/**
	 * Supplies the player name to the PlayerSystemsTestBase hook.
	 */
	@Override
	protected String playerName() {
		return "T7Escrimeur";
	}

	/** Le joueur frappe la cible avec ce qu'il tient ; les points de vie qu'elle perd. */
	private float hit(EntityPlayerMP target, ItemStack weapon) {
		player.func_184611_a(EnumHand.MAIN_HAND, weapon);
		// Two ticks let the server pick up the newly held weapon, so its attack modifiers apply
		// before the swing.
		TestServer.tick(2);
		// Full health and a zero hurt timer keep a previous hit's invulnerability from absorbing
		// this one, and make max minus current exactly the damage dealt.
		target.func_70606_j(target.func_110138_aP());
		target.field_70172_ad = 0;
		player.attack(target);
		return target.func_110138_aP() - target.func_110143_aJ();
	}

	@Test
	void aSwordHitsHarderByTierAndBreaksIntoAFragmentOfItsTier() {
		TieredItemSword sword = (TieredItemSword) ModTieredItems.TIERED_SWORD;
		EntityPlayerMP target = target("T7Cible", 1.5D);
		// Index 0 is tier 1 and index 4 is tier 5.
		float tier1 = hit(target, sword.createTieredWeapon(0));
		float tier5 = hit(target, sword.createTieredWeapon(4));
		float[] damages = ModWeaponMaterials.getDamageValuesForWeaponType(ModWeaponMaterials.WEAPON_TYPE_SWORD);
		// Comparing the difference cancels whatever damage both hits share, leaving only the
		// material table's gap between entries 4 and 0.
		assertEquals(damages[4] - damages[0], tier5 - tier1, 1e-3F);

		// Usée jusqu'au bout, elle casse à la prochaine vérification (chaque seconde) : un fragment de tier 5.
		ItemStack worn = sword.createTieredWeapon(4);
		// One point below the maximum, so the sword counts as worn through without vanishing on
		// its own.
		worn.func_77964_b(sword.getMaxDamage(worn) - 1);
		player.func_184611_a(EnumHand.MAIN_HAND, worn);
		// 21 ticks is one second plus one, so at least one periodic check runs.
		TestServer.tick(21);
		assertFalse(player.func_184614_ca().func_77973_b() instanceof TieredItemSword, "épée cassée");
		// Metadata 4 on the fragment is the same tier index the sword was built with.
		assertEquals(1, count(ModTieredItems.WEAPON_FRAGMENT, 4));
		assertTrue(TestServer.chat().stream().anyMatch(l -> l.contains("weapon_break")), TestServer.chat().toString());
	}

	@Test
	void kokutoYoruSlashesATargetSixBlocksAheadThenWaitsItsCooldown() {
		// The base faces the player east (+x), so a target 6 blocks out lies straight ahead.
		EntityPlayerMP target = target("T7Cible", 6.0D);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("garvania:kokuto_yoru"))));
		player.func_184609_a(EnumHand.MAIN_HAND);
		// A bare swing with no attack call must still deal exactly 10 to the target.
		assertEquals(10.0F, target.func_110138_aP() - target.func_110143_aJ(), 1e-3F);

		// Health and hurt timer are reset so that only the cooldown can explain an unchanged
		// health.
		target.func_70606_j(target.func_110138_aP());
		target.field_70172_ad = 0;
		player.func_184609_a(EnumHand.MAIN_HAND);
		assertEquals(target.func_110138_aP(), target.func_110143_aJ(), 1e-3F, "refusé pendant le délai");
	}

	@Test
	void aMobSwingingBumpersAxeOrKokutoYoruDoesNotCrash() {
		// Passes if neither swing throws; there is no assertion.
		for (Item weapon : new Item[] { ModWeapons.BUMPER_AXE, ModWeapons.KOKUTO_YORU }) {
			ItemStack held = new ItemStack(weapon);
			// A bare living entity with no armour, right-handed, holding the weapon only in its
			// main hand; setting equipment is ignored.
			EntityLivingBase mob = new EntityLivingBase(world) {
				@Override
				protected void func_70088_a() {
				}

				@Override
				public Iterable<ItemStack> func_184193_aE() {
					return Collections.emptyList();
				}

				@Override
				public ItemStack func_184582_a(EntityEquipmentSlot slot) {
					return slot == EntityEquipmentSlot.MAINHAND ? held : ItemStack.field_190927_a;
				}

				@Override
				public void setItemStackToSlot(EntityEquipmentSlot slot, ItemStack stack) {
				}

				@Override
				public EnumHandSide func_184591_cq() {
					return EnumHandSide.RIGHT;
				}
			};
			// Placed at the zone's centre so the base's cleanup area covers it.
			mob.func_70107_b(X + 0.5D, 64.0D, Z + 0.5D);
			mob.func_184609_a(EnumHand.MAIN_HAND);
		}
	}

	@Test
	void twoHitsDuringInvulnerabilityWearTheArmourOnce() {
		// Le feu frappe chaque tick, mais le joueur blessé est invulnérable un moment : une seule usure.
		ItemStack chest = ((TieredItemArmor) ModTieredItems.TIERED_CHESTPLATE).createTieredArmor(0);
		// Armour slot 2 is the chest slot.
		player.field_71071_by.field_70460_b.set(2, chest);
		// Clearing the hurt timer lets the first fire hit land; the second falls inside the
		// invulnerability that hit starts.
		player.field_70172_ad = 0;
		player.func_70097_a(DamageSource.field_76372_a, 1.0F);
		player.func_70097_a(DamageSource.field_76372_a, 1.0F);
		// Exactly one point of wear after two hits.
		assertEquals(1, chest.func_77952_i());
	}

	@Test
	void armourProtectsByTierAndBreaksIntoAFragmentOfItsTier() {
		TieredItemArmor chest = (TieredItemArmor) ModTieredItems.TIERED_CHESTPLATE;
		EntityPlayerMP attacker = target("T7Assaillant", 1.5D);
		// Indexed by tier; the loop steps by 2, so only entries 0 and 2 are written and entry 1
		// stays 0.
		float[] taken = new float[3];
		for (int tier = 0; tier <= 2; tier += 2) {
			player.field_71071_by.field_70460_b.set(2, chest.createTieredArmor(tier));
			TestServer.tick(2);
			player.func_70606_j(player.func_110138_aP());
			player.field_70172_ad = 0;
			// A 10-point hit with the attacker player as source; anything under 10 taken shows the
			// armour reduced it.
			player.func_70097_a(DamageSource.func_76365_a(attacker), 10.0F);
			taken[tier] = player.func_110138_aP() - player.func_110143_aJ();
		}
		assertTrue(taken[0] < 10.0F, "l'armure protège : " + taken[0]);
		assertTrue(taken[2] < taken[0], "le tier 3 protège mieux : " + taken[2] + " / " + taken[0]);

		ItemStack worn = chest.createTieredArmor(2);
		worn.func_77964_b(chest.getMaxDamage(worn) - 1);
		player.field_71071_by.field_70460_b.set(2, worn);
		TestServer.tick(21);
		// Broken armour leaves the chest slot empty rather than holding another item.
		assertTrue(player.field_71071_by.field_70460_b.get(2).func_190926_b(), "plastron cassé");
		assertEquals(1, count(ModTieredItems.ARMOR_FRAGMENT, 2));
		assertTrue(TestServer.chat().stream().anyMatch(l -> l.contains("armor_break")), TestServer.chat().toString());
	}
}
