/*
 * Checks the Human abilities on a player given the Human race before each test. Sky walk sends a
 * velocity packet and leaps forward without fall damage. Metalium sets the "metalium" pose and
 * cuts damage until a second use, which costs nothing, switches it off. Pied ouragan hurts the
 * target in front. Two further tests cover metalium ending on its own after the player moves to
 * another dimension, and an ouragan entity spawned with no shooter, which dies on contact and
 * leaves the target's health full.
 */
package fr.garvania.common.api.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.api.abilities.races.human.HumanMetaliumAbility;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.entity.EntityPiedOuragan;
import fr.garvania.common.network.packets.CancelMovementPacket;

import net.minecraft.network.play.server.SPacketEntityVelocity;
import net.minecraft.util.DamageSource;

/** Les pouvoirs des Humains (pas de lune, métalium, pied ouragan). */
class HumanAbilitiesTest extends AbilityTestBase {

	@BeforeEach
	void human() {
		race(GarvaNiaRaces.HUMAN);
	}

	@Test
	void skyWalkLeapsForwardAndTheLandingDoesNotHurt() {
		use(AbilitiesEnum.HUMAN_SKY_WALK);
		assertPaidAndCooling(AbilitiesEnum.HUMAN_SKY_WALK, 15);
		// The leap reaches the client as an entity velocity packet, so the test server must have
		// recorded at least one.
		assertFalse(TestServer.packets(SPacketEntityVelocity.class).isEmpty());
		double top = player.field_70163_u;
		for (int t = 0; t < 100 && !(player.field_70122_E && t > 5); t++) {
			TestServer.tick(1);
			top = Math.max(top, player.field_70163_u);
		}
		assertTrue(top > Y + 2.5D, "hauteur atteinte " + top);
		// A z more than 2 past the start shows the leap went forward and not only up.
		assertTrue(player.field_70161_v > Z + 2.0D, "bond vers l'avant : z = " + player.field_70161_v);
		// A final height equal to Y to within 1e-6 means the player is standing again at the
		// starting height.
		assertEquals(Y, player.field_70163_u, 1e-6D);
		assertEquals(player.func_110138_aP(), player.func_110143_aJ(), 1e-4F, "pas de dégâts de chute");
	}

	@Test
	void metaliumTakesFourFifthsOfTheDamageUntilTurnedOffForFree() {
		use(AbilitiesEnum.HUMAN_METALIUM);
		assertPaidAndCooling(AbilitiesEnum.HUMAN_METALIUM, 50);
		assertEquals("metalium", CapabilityHelper.getPlayerModifications(player).getPose());
		// Each switch of metalium sends one CancelMovementPacket, so there is 1 here and 2 once it
		// has been turned off.
		assertEquals(1, TestServer.packets(CancelMovementPacket.class).size());

		player.func_70097_a(DamageSource.field_76377_j, 10.0F);
		// With metalium on, a 10-point hit costs only 2 health, so four fifths of the damage is
		// taken away.
		assertEquals(player.func_110138_aP() - 2.0F, player.func_110143_aJ(), 1e-4F);

		use(AbilitiesEnum.HUMAN_METALIUM);
		// Energy still at ENERGY - 50 shows that the 50 passed to assertPaidAndCooling was the
		// cost, and that switching off charged nothing.
		assertEquals(ENERGY - 50, stats.getEnergy(), "l'arrêt ne coûte rien");
		assertEquals("default", CapabilityHelper.getPlayerModifications(player).getPose());
		assertEquals(2, TestServer.packets(CancelMovementPacket.class).size());
		// Clearing the hurt-resistance ticks lets this second hit land in full; the 12 lost is the
		// earlier 2 plus the whole 10.
		player.field_70172_ad = 0;
		player.func_70097_a(DamageSource.field_76377_j, 10.0F);
		assertEquals(player.func_110138_aP() - 12.0F, player.func_110143_aJ(), 1e-4F);
	}

	@Test
	void piedOuraganHitsThePlayerInFront() {
		use(AbilitiesEnum.HUMAN_PIED_OURAGAN);
		assertPaidAndCooling(AbilitiesEnum.HUMAN_PIED_OURAGAN, 35);
		assertTrue(tickUntilHurt(target, 40) < 40, "la cible n'est pas touchée");
	}

	@Test
	void metaliumEndsByItselfInAnotherDimension() {
		use(AbilitiesEnum.HUMAN_METALIUM);
		// Moves the player to dimension -1; the finally block brings it back to dimension 0, so a
		// failing assertion cannot leave later tests in the other world.
		player.func_184102_h().func_184103_al().func_187242_a(player, -1);
		try {
			// After 125 ticks the ability must have ended by itself: the pose is back to default
			// and the player's UUID is gone from timeLeftPerPlayer.
			TestServer.tick(125);
			assertEquals("default", CapabilityHelper.getPlayerModifications(player).getPose());
			assertFalse(HumanMetaliumAbility.timeLeftPerPlayer.containsKey(player.func_110124_au()));
		} finally {
			player.func_184102_h().func_184103_al().func_187242_a(player, 0);
		}
	}

	@Test
	void aPiedOuraganWithoutShooterDiesOnImpact() {
		// Sans tireur connu (invoqué, ou rechargé : le tireur n'est pas sauvé)
		EntityPiedOuragan ouragan = new EntityPiedOuragan(player.field_70170_p, X, Y, Z + 2.0D, 0.0D, 0.0D, 1.0D);
		// Spawned two blocks ahead along +z with a +z direction and no shooter; within 10 ticks it
		// must be dead, and the target's health unchanged.
		player.field_70170_p.func_72838_d(ouragan);
		TestServer.tick(10);
		assertTrue(ouragan.field_70128_L, "l'ouragan meurt au contact");
		assertEquals(target.func_110138_aP(), target.func_110143_aJ(), 1e-4F);
	}
}
