/*
 * Checks the Minks abilities on a player given the Minks race before each test. The
 * electro-explosion hurts and slows the target nearby, and the dash carries the player more than 8
 * blocks forward through the target without fall damage. Sulong is accepted only at night under a
 * full moon; it grants absorption, strength and speed, and the first tick after dawn ends it. Two
 * more tests check that the explosion keeps running while its caster is away, and that sulong
 * still ends at dawn after the player leaves and comes back.
 */
package fr.garvania.common.api.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.api.abilities.races.minks.MinksSulongAbility;
import fr.garvania.common.api.races.GarvaNiaRaces;

import net.minecraft.init.MobEffects;
import net.minecraft.world.World;
import net.minecraft.potion.PotionEffect;

/** Les pouvoirs des Minks (électro-explosion, charge, sulong). */
class MinksAbilitiesTest extends AbilityTestBase {

	@BeforeEach
	void minks() {
		race(GarvaNiaRaces.MINKS);
	}

	@Test
	void explosionHurtsAndSlowsThePlayersAround() {
		use(AbilitiesEnum.MINKS_EXPLOSION);
		assertPaidAndCooling(AbilitiesEnum.MINKS_EXPLOSION, 40);
		// The explosion must hurt the target within 80 ticks; a result equal to the limit fails
		// with the "not hit" message.
		assertTrue(tickUntilHurt(target, 80) < 80, "la cible n'est pas touchée");
		assertEquals(target.func_110138_aP() - 6.0F, target.func_110143_aJ(), 1e-4F);
		PotionEffect slowness = target.func_70660_b(MobEffects.field_76421_d);
		assertNotNull(slowness);
		// Amplifiers count from 0, so amplifier 6 is slowness at level VII.
		assertEquals(6, slowness.func_76458_c());
		// The extra 90 ticks let the explosion and its slowness play out inside this test.
		TestServer.tick(90);
	}

	@Test
	void dashChargesForwardThroughThePlayerInFront() {
		use(AbilitiesEnum.MINKS_DASH);
		assertPaidAndCooling(AbilitiesEnum.MINKS_DASH, 75);
		// Ticks until the dash is over and the player is grounded again, with 100 ticks at most
		// and the first five ignored.
		for (int t = 0; t < 100 && !(player.field_70122_E && t > 5); t++) {
			TestServer.tick(1);
		}
		assertTrue(player.field_70161_v > Z + 8.0D, "charge jusqu'à z = " + player.field_70161_v);
		// The target loses exactly 8 health as the dash passes through it.
		assertEquals(target.func_110138_aP() - 8.0F, target.func_110143_aJ(), 1e-4F);
		assertEquals(player.func_110138_aP(), player.func_110143_aJ(), 1e-4F, "pas de dégâts de chute");
	}

	@Test
	void sulongOnlyAtFullMoonNightAndEndsAtDawn() {
		World world = player.field_70170_p;
		// The world time is saved here and written back in finally, since the test moves it to
		// day, to another night and to morning.
		long time = world.func_72820_D();
		try {
			// Time 6000 is midday, so the cast is refused and energy stays at ENERGY.
			world.setWorldTime(6000L);
			use(AbilitiesEnum.MINKS_SULONG);
			assertEquals(ENERGY, stats.getEnergy(), "refusé de jour");
			// 24000 + 18000 is midnight of the next day; the moon phase follows the day count, so
			// this night's moon is not full and the cast is refused.
			world.setWorldTime(24000L + 18000L);
			use(AbilitiesEnum.MINKS_SULONG);
			assertEquals(ENERGY, stats.getEnergy(), "refusé hors pleine lune");

			// 18000 on day 0 is midnight under a full moon, the only case in this test where
			// sulong is accepted.
			world.setWorldTime(18000L);
			use(AbilitiesEnum.MINKS_SULONG);
			assertPaidAndCooling(AbilitiesEnum.MINKS_SULONG, 120);
			// Absorption amplifier 9 is already present right after the cast.
			assertEquals(9, player.func_70660_b(MobEffects.field_76444_x).func_76458_c());
			// Strength and speed are read only after one tick, while absorption was read straight
			// after the cast.
			TestServer.tick(1);
			assertEquals(0, player.func_70660_b(MobEffects.field_76420_g).func_76458_c());
			assertEquals(3, player.func_70660_b(MobEffects.field_76424_c).func_76458_c());

			// Time 25000 is morning of the next day; the next tick must remove absorption and take
			// the player out of playersInSulong.
			world.setWorldTime(24000L + 1000L);
			TestServer.tick(1);
			assertNull(player.func_70660_b(MobEffects.field_76444_x), "fin du sulong au jour");
			assertFalse(MinksSulongAbility.playersInSulong.contains(player));
		} finally {
			world.setWorldTime(time);
		}
	}

	@Test
	void explosionOutlivesItsCasterLeaving() {
		use(AbilitiesEnum.MINKS_EXPLOSION);
		// The explosion cast just before leaving must not stop the 90 ticks from running while the
		// caster is away.
		assertEquals(90, awayFor(90), "le monde tourne sans le lanceur");
	}

	@Test
	void sulongEndsAtDawnAfterARelog() {
		World world = player.field_70170_p;
		long time = world.func_72820_D();
		try {
			world.setWorldTime(18000L);
			use(AbilitiesEnum.MINKS_SULONG);
			// After one tick away and back, absorption amplifier 9 must be read back on the
			// player, and dawn must still end sulong.
			awayFor(1);
			assertEquals(9, player.func_70660_b(MobEffects.field_76444_x).func_76458_c(), "absorption relue");
			world.setWorldTime(24000L + 1000L);
			TestServer.tick(1);
			assertNull(player.func_70660_b(MobEffects.field_76444_x), "fin du sulong au jour");
			assertFalse(MinksSulongAbility.playersInSulong.contains(player));
		} finally {
			world.setWorldTime(time);
		}
	}
}
