/*
 * Checks the Tontatta abilities on a player given the Tontatta race before each test. Heal gives
 * back 8 health, adds absorption and sends a TontattaHealthBoostPacket. Jump sends a
 * TontattaJumpPacket, throws the player more than 5 blocks up and lands it at its starting height
 * without fall damage. Friend boost announces a 15-second window in chat, after which the next hit
 * on a player deals no damage and gives that player speed and strength.
 */
package fr.garvania.common.api.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.api.abilities.races.tontatta.TontattaFriendBoostAbility;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.network.packets.races.TontattaHealthBoostPacket;
import fr.garvania.common.network.packets.races.TontattaJumpPacket;

import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

/** Les pouvoirs des Tontatta (soin, saut, renfort d'un allié). */
class TontattaAbilitiesTest extends AbilityTestBase {

	@BeforeEach
	void tontatta() {
		race(GarvaNiaRaces.TONTATTA);
	}

	@Test
	void healGivesBackEightHealthAndAbsorption() {
		// Starting from 6 health, a result of 14 shows the heal gives back 8.
		player.func_70606_j(6.0F);
		use(AbilitiesEnum.TONTATTA_HEAL);
		assertPaidAndCooling(AbilitiesEnum.TONTATTA_HEAL, 55);
		assertEquals(14.0F, player.func_110143_aJ(), 1e-4F);
		PotionEffect absorption = player.func_70660_b(MobEffects.field_76444_x);
		assertNotNull(absorption);
		// More than 590 ticks remain, about half a minute at 20 ticks a second, since the effect
		// has just been applied.
		assertTrue(absorption.func_76459_b() > 590, absorption.toString());
		assertFalse(TestServer.packets(TontattaHealthBoostPacket.class).isEmpty());
	}

	@Test
	void jumpThrowsThePlayerUpAndItLandsWithoutFallDamage() {
		use(AbilitiesEnum.TONTATTA_JUMP);
		assertPaidAndCooling(AbilitiesEnum.TONTATTA_JUMP, 35);
		assertFalse(TestServer.packets(TontattaJumpPacket.class).isEmpty());
		double top = player.field_70163_u;
		// Ticks until the player has landed again, with at most 100 ticks and the first five
		// ignored while it may still count as grounded.
		for (int t = 0; t < 100 && !(player.field_70122_E && t > 5); t++) {
			TestServer.tick(1);
			top = Math.max(top, player.field_70163_u);
		}
		assertTrue(top > Y + 5.0D, "hauteur atteinte " + top);
		assertEquals(Y, player.field_70163_u, 1e-6D);
		assertEquals(player.func_110138_aP(), player.func_110143_aJ(), 1e-4F, "pas de dégâts de chute");
	}

	@Test
	void friendBoostStrengthensTheNextPlayerHitInsteadOfHurtingIt() {
		use(AbilitiesEnum.TONTATTA_FRIEND_BOOST);
		assertPaidAndCooling(AbilitiesEnum.TONTATTA_FRIEND_BOOST, 110);
		assertTrue(TestServer.chat().stream().anyMatch(l -> l.contains("15 secondes pour taper un co-équipier")), TestServer.chat().toString());
		closeIn();
		// Under the boost this hit deals no damage; the target gains speed and strength, and chat
		// reports that "Cible" was boosted.
		player.attack(target);
		assertEquals(target.func_110138_aP(), target.func_110143_aJ(), 1e-4F, "le coup est annulé");
		assertNotNull(target.func_70660_b(MobEffects.field_76424_c), "vitesse");
		assertNotNull(target.func_70660_b(MobEffects.field_76420_g), "force");
		assertTrue(TestServer.chat().stream().anyMatch(l -> l.contains("Vous avez boost Cible")), TestServer.chat().toString());
		TestServer.tick(1); // le tick suivant clôt la sélection tant que le joueur a son allié
		// selectedFriends is static, so the player is removed by hand and later tests do not start
		// with a selection still open.
		TontattaFriendBoostAbility.selectedFriends.remove(player);
	}
}
