/*
 * Runs the three Giant abilities on a player given the Giant race before each test, using
 * AbilityTestBase helpers to cast, to check the energy paid and to tick the server. Hit makes only
 * the next melee blow stronger and throws the target up and forward. Slam throws the caster up and
 * hurts the target when it lands. Ikoku is refused, at no cost, while no sword is held, and with a
 * sword it makes the target bleed over time.
 */
package fr.garvania.common.api.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.init.ModWeapons;
import fr.garvania.common.utils.shockwave.RippleEvents;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

/** Les pouvoirs des Géants (frappe, écrasement, ikoku). */
class GiantAbilitiesTest extends AbilityTestBase {

	@BeforeEach
	void giant() {
		race(GarvaNiaRaces.GIANT);
	}

	@Test
	void hitMakesTheNextBlowHarderAndThrowsTheTarget() {
		use(AbilitiesEnum.GIANT_HIT);
		assertPaidAndCooling(AbilitiesEnum.GIANT_HIT, 25);
		closeIn();
		// Reads the player's current attack damage, so the expected loss on the boosted blow can
		// be written as the fixed bonus of 6 plus the base blow.
		float blow = (float) player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		player.attack(target);
		assertEquals(target.func_110138_aP() - 6.0F - blow, target.func_110143_aJ(), 1e-4F);
		assertTrue(target.field_70181_x > 0.4D, "projetée : " + target.field_70181_x);
		assertTrue(target.field_70179_y > 0.5D, "vers l'avant : " + target.field_70179_y);

		// Refilling health and clearing the hurt-resistance ticks lets the second attack land at
		// once; without this reset the hurt timer left by the first blow would swallow it.
		target.func_70606_j(target.func_110138_aP());
		target.field_70172_ad = 0;
		player.attack(target);
		assertEquals(target.func_110138_aP() - blow, target.func_110143_aJ(), 1e-4F, "un seul coup renforcé");
	}

	@Test
	void slamThrowsTheGiantUpAndItsLandingHurtsTheOthers() {
		use(AbilitiesEnum.GIANT_SLAM);
		assertPaidAndCooling(AbilitiesEnum.GIANT_SLAM, 45);
		double top = player.field_70163_u;
		// Ticks until the player is on the ground again, with at most 100 ticks; the first five
		// ticks are ignored because the player may still count as grounded at launch.
		for (int t = 0; t < 100 && !(player.field_70122_E && t > 5); t++) {
			TestServer.tick(1);
			top = Math.max(top, player.field_70163_u);
		}
		assertTrue(top > Y + 5.0D, "hauteur atteinte " + top);
		assertEquals(player.func_110138_aP(), player.func_110143_aJ(), 1e-4F, "pas de dégâts de chute");
		// The 5 health the target loses comes from the landing alone, while the caster keeps full
		// health.
		assertEquals(target.func_110138_aP() - 5.0F, target.func_110143_aJ(), 1e-4F);
		assertTrue(target.field_70163_u > Y || target.field_70181_x > 0.0D, "la cible est soulevée");
		// The shockwave keeps the static flag continueRipple raised while it spreads; waiting up
		// to 400 ticks shows that it clears by itself.
		for (int t = 0; t < 400 && RippleEvents.continueRipple; t++) {
			TestServer.tick(1);
		}
		assertFalse(RippleEvents.continueRipple, "l'onde de choc ne finit pas");
	}

	@Test
	void ikokuNeedsASwordThenMakesThePlayerInFrontBleed() {
		use(AbilitiesEnum.GIANT_IKOKU);
		// Energy still equal to ENERGY shows the cast was refused and cost nothing while the hand
		// was empty.
		assertEquals(ENERGY, stats.getEnergy());
		assertTrue(TestServer.chat().contains("Il vous faut une épée en main pour pouvoir faire cette compétence"), TestServer.chat().toString());

		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModWeapons.KOKUTO_YORU));
		use(AbilitiesEnum.GIANT_IKOKU);
		assertPaidAndCooling(AbilitiesEnum.GIANT_IKOKU, 75);
		// After 90 ticks the bleeding has run out: the 9 health lost is three bleeds of 3, and
		// none come after.
		TestServer.tick(90);
		assertEquals(target.func_110138_aP() - 9.0F, target.func_110143_aJ(), 1e-4F, "trois saignements de 3, puis plus rien");
	}
}
