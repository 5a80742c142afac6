/*
 * Checks knock-out handling: a hit that would kill leaves the player alive at the KO health
 * threshold, with the KO pose and a strong KO effect, and further hits do nothing. The wake-up
 * timer, which compares the KO state's last KO time with the wall clock, ends the knock-out on a
 * later tick and leaves a weaker effect.
 */
package fr.garvania.common.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.knockout.IKOState;
import fr.garvania.common.events.PlayerSystemsTestBase;
import fr.garvania.common.init.ModPotions;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;

/** Un coup mortel met le joueur KO au lieu de le tuer ; le réveil naturel y met fin. */
class KnockOutTest extends PlayerSystemsTestBase {

	@Override
	protected String playerName() {
		return "T5bKO";
	}

	/**
	 * Pose string kept in the player's modifications capability; "default" outside a knock-out.
	 */
	private String pose() {
		return CapabilityHelper.getPlayerModifications(player).getPose();
	}

	@Test
	void aLethalHitKnocksOutInsteadOfKilling() {
		EntityPlayerMP attacker = other("T5bAssaillant", 1.0D);
		player.func_70606_j(3.0F);
		// 6 damage against 3 health would be lethal, yet the attack must still count as landed.
		assertTrue(player.func_70097_a(DamageSource.func_76365_a(attacker), 6.0F));
		assertTrue(player.func_70089_S(), "mort au lieu d'être KO");
		assertTrue(PlayerKOHandler.isPlayerInKO(player));
		assertEquals(PlayerKOHandler.KO_HEALTH_THRESHOLD, player.func_110143_aJ(), 1e-6F);
		assertEquals("knocked_out", pose());
		PotionEffect ko = player.func_70660_b(ModPotions.KNOCKED_OUT_EFFECT);
		assertEquals(2, ko.func_76458_c());
		assertEquals(PlayerKOHandler.KO_EFFECT_DURATION, ko.func_76459_b());

		// KO, les coups suivants ne portent plus.
		player.field_70172_ad = 0;
		player.func_70097_a(DamageSource.func_76365_a(attacker), 6.0F);
		assertEquals(PlayerKOHandler.KO_HEALTH_THRESHOLD, player.func_110143_aJ(), 1e-6F);
	}

	@Test
	void theWakeUpTimerEndsTheKnockOut() {
		PlayerKOHandler.knockoutPlayer(player);
		IKOState state = CapabilityHelper.getPlayerKOState(player);
		TestServer.tick(1);
		assertTrue(PlayerKOHandler.isPlayerInKO(player), "pas avant dix minutes");
		// The timer uses System.currentTimeMillis(), so backdating the last KO by 601 seconds,
		// just over ten minutes, makes the next tick wake the player.
		state.setLastKOTime(System.currentTimeMillis() - 601L * 1000L);
		TestServer.tick(1);
		assertFalse(PlayerKOHandler.isPlayerInKO(player));
		assertEquals("default", pose());
		assertTrue(player.func_110143_aJ() >= 2.0F);
		PotionEffect after = player.func_70660_b(ModPotions.KNOCKED_OUT_EFFECT);
		assertEquals(0, after.func_76458_c());
		// The 5-tick margin allows for ticks that pass after the weaker effect is applied.
		assertTrue(after.func_76459_b() > PlayerKOHandler.KO_EFFECT_DURATION_AFTER - 5);
	}
}
