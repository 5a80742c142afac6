/*
 * Tests the Cyborg powers on the server harness. A @BeforeEach sets the race; then each test uses
 * a power, calls assertPaidAndCooling with a cooldown figure, and ticks until the target is hurt.
 * It then checks the exact damage and that the damage lands only once. The target, data and the
 * helper calls come from AbilityTestBase.
 */
package fr.garvania.common.api.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;

import fr.garvania.TestServer;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.races.DamagePacket;
import fr.garvania.common.network.packets.races.OpenOverheatGuiPacket;

/** Les pouvoirs des Cyborgs (laser, lance-flammes, surchauffe). */
class CyborgAbilitiesTest extends AbilityTestBase {

	@BeforeEach
	void cyborg() {
		// Runs before every test, so each one starts as a Cyborg.
		race(GarvaNiaRaces.CYBORG);
	}

	@Test
	void laserHitsThePlayerInLineOnce() {
		use(AbilitiesEnum.CYBORG_LASER);
		assertPaidAndCooling(AbilitiesEnum.CYBORG_LASER, 30);
		// tickUntilHurt must return below its 100-tick limit, meaning the beam reached the target
		// in time.
		assertTrue(tickUntilHurt(target, 100) < 100, "la cible n'est pas touchée");
		assertEquals(target.func_110138_aP() - 8.0F, target.func_110143_aJ(), 1e-4F);
		// With field_70172_ad zeroed, 40 more ticks must not take a second 8 off health.
		target.field_70172_ad = 0;
		TestServer.tick(40);
		assertEquals(target.func_110138_aP() - 8.0F, target.func_110143_aJ(), 1e-4F, "un seul coup par rayon");
	}

	@Test
	void flamethrowerBurnsThePlayerInFront() {
		use(AbilitiesEnum.CYBORG_FLAMETHROWER);
		assertPaidAndCooling(AbilitiesEnum.CYBORG_FLAMETHROWER, 45);
		assertTrue(tickUntilHurt(target, 100) < 100, "la cible n'est pas touchée");
		assertTrue(target.isBurning(), "la cible brûle");
		// Runs the flamethrower out, so it cannot hurt the target in whatever runs next.
		TestServer.tick(110); // le lance-flammes s'éteint (100 ticks)
	}

	@Test
	void overheatWaveHitsThePlayersAroundOnce() {
		use(AbilitiesEnum.CYBORG_OVERHEAT);
		assertPaidAndCooling(AbilitiesEnum.CYBORG_OVERHEAT, 150);
		// The overheat use must also have sent at least one OpenOverheatGuiPacket.
		assertFalse(TestServer.packets(OpenOverheatGuiPacket.class).isEmpty());
		// Health is read before ticking, so the check is a 25-point drop from wherever the target
		// stood.
		float before = target.func_110143_aJ();
		assertTrue(tickUntilHurt(target, 200) < 200, "la cible n'est pas touchée");
		assertEquals(before - 25.0F, target.func_110143_aJ(), 1e-4F);
		target.field_70172_ad = 0;
		TestServer.tick(100);
		assertEquals(before - 25.0F, target.func_110143_aJ(), 1e-4F, "un seul coup par vague");
	}

	@Test
	void laserAndOverheatOutliveTheirCasterLeaving() {
		use(AbilitiesEnum.CYBORG_LASER);
		// awayFor must return its full count, 5 and then 40, for the world to keep ticking without
		// the caster.
		assertEquals(5, awayFor(5), "le monde tourne sans le tireur du laser");
		TestServer.tick(80); // le rayon s'éteint
		// Settles the target between the beam and the wave, so the wave starts from a known state.
		calm(target);
		use(AbilitiesEnum.CYBORG_OVERHEAT);
		assertEquals(40, awayFor(40), "le monde tourne sans le lanceur de la vague");
		TestServer.tick(100); // la vague s'éteint
	}

	@Test
	void aDamagePacketHurtsOnlyForTheSendersUnlockedSkill() {
		// The skills are copied and restored in finally, whatever the asserts do.
		ArrayList<String> skills = new ArrayList<String>(data.getSkills());
		try {
			data.setSkills(new ArrayList<String>());
			// With no skills, one packet carrying a free amount of 100 and one carrying the laser
			// type must both leave health at its maximum after one tick.
			ModPackets.NETWORK.sendToServer(new DamagePacket(target.func_145782_y(), 100.0D, "Cible"));
			ModPackets.NETWORK.sendToServer(new DamagePacket(target.func_145782_y(), DamagePacket.Types.CYBORG_LASER_BEAM, "Pouvoir"));
			TestServer.tick(1);
			assertEquals(target.func_110138_aP(), target.func_110143_aJ(), 1e-4F, "ni montant libre ni compétence absente");
			// Once the laser skill is added, the same typed packet costs 8, the laser's damage in
			// the tests above.
			data.addSkill(AbilitiesEnum.CYBORG_LASER.getName());
			ModPackets.NETWORK.sendToServer(new DamagePacket(target.func_145782_y(), DamagePacket.Types.CYBORG_LASER_BEAM, "Pouvoir"));
			TestServer.tick(1);
			assertEquals(target.func_110138_aP() - 8.0F, target.func_110143_aJ(), 1e-4F);
		} finally {
			data.setSkills(skills);
		}
	}
}
