/*
 * Checks both refusal paths of TONTATTA_HEAL through AbilityTestBase: too little energy, then a
 * second use during the cooldown. In each case health stays at 6, nothing is paid, and the
 * cooldown is left as it was.
 */
package fr.garvania.common.api.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import fr.garvania.common.api.races.GarvaNiaRaces;

import net.minecraft.init.MobEffects;

/** Un pouvoir est refusé sans assez d'énergie, puis pendant son temps de recharge. */
class AbilityRefusalsTest extends AbilityTestBase {

	@Test
	void withoutEnoughEnergyNothingHappens() {
		race(GarvaNiaRaces.TONTATTA);
		// 54 is one below the 55 that a successful heal costs in the second test.
		stats.setEnergy(54);
		player.func_70606_j(6.0F);
		use(AbilitiesEnum.TONTATTA_HEAL);
		assertEquals(6.0F, player.func_110143_aJ(), 1e-4F);
		assertNull(player.func_70660_b(MobEffects.field_76444_x));
		assertEquals(54, stats.getEnergy());
		// A value of -1 means no cooldown was recorded, so the refused use started none.
		assertEquals(-1L, cooldowns.getCooldown(AbilitiesEnum.TONTATTA_HEAL.getName()));
	}

	@Test
	void duringTheCooldownNothingHappens() {
		race(GarvaNiaRaces.TONTATTA);
		player.func_70606_j(6.0F);
		use(AbilitiesEnum.TONTATTA_HEAL);
		long until = cooldowns.getCooldown(AbilitiesEnum.TONTATTA_HEAL.getName());
		assertTrue(until > System.currentTimeMillis());
		player.func_70606_j(6.0F);
		use(AbilitiesEnum.TONTATTA_HEAL);
		assertEquals(6.0F, player.func_110143_aJ(), 1e-4F);
		// Only the first use was paid: 200 - 55 = 145.
		assertEquals(ENERGY - 55, stats.getEnergy());
		assertEquals(until, cooldowns.getCooldown(AbilitiesEnum.TONTATTA_HEAL.getName()));
	}
}
