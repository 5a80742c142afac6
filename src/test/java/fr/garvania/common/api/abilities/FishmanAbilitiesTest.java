/*
 * Casts each Fishman power with the target three blocks ahead and checks its cost, cooldown and
 * hit. The shark palm test then checks that only the next melee blow is strengthened. The last
 * test spawns a water shark with no shooter and checks that it dies without harming the target.
 */
package fr.garvania.common.api.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.entity.EntityNewWaterShark;

import net.minecraft.entity.SharedMonsterAttributes;

/** Les pouvoirs des Hommes-poissons (gouttes, requin d'eau, paume du requin). */
class FishmanAbilitiesTest extends AbilityTestBase {

	@BeforeEach
	void fishman() {
		race(GarvaNiaRaces.FISHMAN);
	}

	@Test
	void waterDropsHitThePlayerInFront() {
		use(AbilitiesEnum.FISHMAN_WATER_DROPS);
		assertPaidAndCooling(AbilitiesEnum.FISHMAN_WATER_DROPS, 30);
		// The target must be hurt within 40 ticks.
		assertTrue(tickUntilHurt(target, 40) < 40, "la cible n'est pas touchée");
	}

	@Test
	void waterSharkHitsThePlayerInFront() {
		use(AbilitiesEnum.FISHMAN_WATER_SHARK);
		assertPaidAndCooling(AbilitiesEnum.FISHMAN_WATER_SHARK, 55);
		assertTrue(tickUntilHurt(target, 40) < 40, "la cible n'est pas touchée");
	}

	@Test
	void sharkPalmTurnsTheNextBlowIntoAThrow() {
		use(AbilitiesEnum.FISHMAN_SHARK_PALM);
		assertPaidAndCooling(AbilitiesEnum.FISHMAN_SHARK_PALM, 75);
		closeIn();
		// attack is called directly on the server player, with no packet, to deliver the blow
		// right away.
		player.attack(target);
		// The palm blow deals 5 damage and sets upward velocity to 1.1 and +z velocity to 2.0,
		// throwing the target away from the player.
		assertEquals(target.func_110138_aP() - 5.0F, target.func_110143_aJ(), 1e-4F);
		assertEquals(1.1D, target.field_70181_x, 1e-6D);
		assertEquals(2.0D, target.field_70179_y, 1e-6D);
		TestServer.tick(3);
		// After three ticks the throw has lifted the target more than half a block above Y.
		assertTrue(target.field_70163_u > Y + 0.5D, "projetée : y = " + target.field_70163_u);

		// blow is the player's plain attack value, so an equal loss on the next hit proves the
		// palm was used up by the first blow.
		float blow = (float) player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		calm(target);
		closeIn();
		player.attack(target);
		assertEquals(target.func_110138_aP() - blow, target.func_110143_aJ(), 1e-4F, "un seul coup renforcé");
	}

	@Test
	void aWaterSharkWithoutShooterDiesOnImpact() {
		// Sans tireur connu (invoqué, ou rechargé : le tireur n'est pas sauvé)
		EntityNewWaterShark shark = new EntityNewWaterShark(player.field_70170_p, X, Y, Z + 2.0D, 0.0D, 0.0D, 1.0D);
		// The shark is spawned two blocks ahead, moving along +z toward the target, with no
		// shooter set.
		player.field_70170_p.func_72838_d(shark);
		TestServer.tick(10);
		assertTrue(shark.field_70128_L, "le requin meurt au contact");
		// The impact leaves the target at full health.
		assertEquals(target.func_110138_aP(), target.func_110143_aJ(), 1e-4F);
	}
}
