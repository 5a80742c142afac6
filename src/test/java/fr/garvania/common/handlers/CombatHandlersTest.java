/*
 * Drives the combat handlers through real server ticks and attacks: water pressure by depth, the
 * reach and knockback of held weapons and of races, and the cordage leash between two players.
 * Tests that need a second player keep it in other, and release() breaks the leash, heals that
 * player and moves it away before the base class restores the test player.
 */
package fr.garvania.common.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.events.PlayerSystemsTestBase;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.init.ModTieredItems;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;

/** La pression sous l'eau, les armes à portée et à recul, la cordage qui lie deux joueurs. */
class CombatHandlersTest extends PlayerSystemsTestBase {

	private EntityPlayerMP other;

	@Override
	protected String playerName() {
		return "T5bCombat";
	}

	@AfterEach
	void release() {
		if (other != null) {
			PlayerLeashHandler.unleashPlayer(other.func_110124_au(), false);
			PlayerLeashHandler.cancelLeashAttempt(player.func_110124_au(), false);
			other.clearActivePotions();
			other.func_70606_j(other.func_110138_aP());
			other.func_70634_a(950.5D, 64.0D, 950.5D);
		}
	}

	/** Le joueur nage sur place à cette hauteur pendant n ticks. */
	private void stayAt(double y, int ticks) {
		// Each tick re-teleports the player and zeroes vertical motion, so sinking or floating
		// never changes the depth being measured.
		for (int t = 0; t < ticks; t++) {
			player.func_70634_a(900.5D, y, 900.5D);
			player.field_70181_x = 0.0D;
			TestServer.tick(1);
		}
	}

	@Test
	void deepWaterPressureHurts() {
		race(GarvaNiaRaces.HUMAN, 1);
		// Water fills x=900, z=900 from y=20 to 60, so y=36 is 25 blocks under the top and y=30 is
		// 31.
		water(20, 60);
		// 25 blocs sous la surface : 3,5 atm, lenteur, fatigue et l'air qui fond.
		player.func_70606_j(player.func_110138_aP());
		player.func_70050_g(300);
		stayAt(36.0D, 10);
		assertTrue(player.func_70644_a(MobEffects.field_76421_d));
		assertTrue(player.func_70644_a(MobEffects.field_76419_f));
		// Normal drowning takes one air per tick, 10 over 10 ticks; at least 4 more must have gone
		// to pressure.
		assertTrue(player.func_70086_ai() <= 300 - 10 - 4, "air " + player.func_70086_ai());
		assertEquals(player.func_110138_aP(), player.func_110143_aJ(), 1e-6F);

		// 31 blocs : 4,1 atm, 4 points de noyade chaque seconde.
		player.func_70050_g(300);
		// 20 ticks is one second, so one round of pressure damage: exactly 4 health.
		stayAt(30.0D, 20);
		assertEquals(player.func_110138_aP() - 4.0F, player.func_110143_aJ(), 1e-6F);

		// L'homme-poisson n'y est pas sensible.
		race(GarvaNiaRaces.FISHMAN, 1);
		// Effects and health left by the human run are reset so they cannot hide the fishman's
		// result.
		player.clearActivePotions();
		player.func_70606_j(player.func_110138_aP());
		stayAt(30.0D, 20);
		assertEquals(player.func_110138_aP(), player.func_110143_aJ(), 1e-6F);
		assertFalse(player.func_70644_a(MobEffects.field_76419_f));
	}

	@Test
	void reachWeaponsHitFurther() {
		race(GarvaNiaRaces.HUMAN, 1);
		other = other("T5bCible", 3.6D);
		float health = other.func_110143_aJ();
		player.attack(other);
		// Bare-handed, a target 3.6 blocks east is out of reach, so its health is unchanged.
		assertEquals(health, other.func_110143_aJ(), 1e-6F, "hors de portée à mains nues");

		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModTieredItems.TIERED_LANCE));
		// A tick passes after equipping so the held-item change is processed before the attack.
		TestServer.tick(1);
		player.attack(other);
		assertTrue(other.func_110143_aJ() < health, "la lance porte à 3,4 blocs");

		// Le géant porte à 4,75 blocs à mains nues ; le tontatta à 2,5 seulement, même avec la lance.
		race(GarvaNiaRaces.TONTATTA, 1);
		health = other.func_110143_aJ();
		// Hurt resistance from the lance hit is reset so the Tontatta miss comes from reach alone;
		// health keeps its pre-attack value for the giant's check as well.
		other.field_70172_ad = 0;
		player.attack(other);
		assertEquals(health, other.func_110143_aJ(), 1e-6F);
		race(GarvaNiaRaces.GIANT, 1);
		player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		player.attack(other);
		assertTrue(other.func_110143_aJ() < health);
	}

	@Test
	void theBareHandReachIsMeasuredFromTheEyesToTheBox() {
		// Pieds à 3,2 blocs, mais sa boîte à moins de 3 blocs des yeux : le coup porte, comme sur le client.
		race(GarvaNiaRaces.HUMAN, 1);
		other = other("T5bCible", 3.2D);
		float health = other.func_110143_aJ();
		player.attack(other);
		assertTrue(other.func_110143_aJ() < health);
	}

	@Test
	void knockbackWeaponsPushHarder() {
		race(GarvaNiaRaces.HUMAN, 1);
		other = other("T5bCible", 1.0D);
		// Damage is applied straight to the target with the player as its source, skipping the
		// reach check; only horizontal knockback is measured.
		other.func_70097_a(DamageSource.func_76365_a(player), 1.0F);
		double bare = Math.hypot(other.field_70159_w, other.field_70179_y);

		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModTieredItems.TIERED_MACE));
		// Motion and hurt resistance are cleared so the mace hit starts from rest and is not
		// absorbed.
		other.field_70159_w = other.field_70181_x = other.field_70179_y = 0.0D;
		other.field_70172_ad = 0;
		other.func_70097_a(DamageSource.func_76365_a(player), 1.0F);
		double mace = Math.hypot(other.field_70159_w, other.field_70179_y);
		assertEquals(0.4D, bare, 1e-6);
		// The bare hit gives 0.4 and the mace adds 0.15 twice: 0.4 + 0.3 = 0.7.
		assertEquals(0.4D + 2 * 0.15D, mace, 1e-6);
	}

	@Test
	void theCordageLeashesAPlayerAndPullsHim() {
		other = other("T5bCaptif", 2.0D);
		ItemStack cordage = new ItemStack(ModItems.CORDAGE, 2);
		player.func_184611_a(EnumHand.MAIN_HAND, cordage);
		// The interaction succeeds but only starts an attempt; the leash holds after
		// LEASHING_DURATION_TICKS + 1 ticks, and one cordage of the two is used.
		assertTrue(cordage.func_77973_b().func_111207_a(cordage, player, other, EnumHand.MAIN_HAND));
		assertFalse(PlayerLeashHandler.isLeashed(other));
		TestServer.tick(PlayerLeashHandler.LEASHING_DURATION_TICKS + 1);
		assertTrue(PlayerLeashHandler.isLeashed(other));
		assertSame(player, PlayerLeashHandler.getLeashHolder(other));
		assertEquals(1, player.func_184614_ca().func_190916_E());

		// Au-delà de 3 blocs, il est tiré vers son gardien ; au-delà de 10, la corde casse.
		other.func_70634_a(player.field_70165_t + 6.0D, player.field_70163_u, player.field_70161_v);
		other.field_70159_w = 0.0D;
		TestServer.tick(1);
		// Either result counts as a pull: motion toward the holder, or a position already moved
		// back within the tick.
		assertTrue(other.field_70159_w < 0.0D || other.field_70165_t < player.field_70165_t + 6.0D, "pas tiré");
		other.func_70634_a(player.field_70165_t + 11.0D, player.field_70163_u, player.field_70161_v);
		TestServer.tick(1);
		// At 11 blocks, past the 10-block limit, a single tick breaks the leash and clears the
		// holder.
		assertFalse(PlayerLeashHandler.isLeashed(other));
		assertNull(PlayerLeashHandler.getLeashHolder(other));
	}
}
