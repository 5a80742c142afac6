/*
 * Tests player progression on a running test server: passive XP on a timer, level-ups, stat points
 * spent through network packets, energy regeneration and the level cap. Timing is controlled by
 * setting the player's tick counter directly and then running server ticks. XPConfigManager and
 * ModConfiguration values are changed per test, and the level cap is restored in a finally block.
 * The player, data, stats, cooldown and race helpers come from PlayerSystemsTestBase.
 */
package fr.garvania.common.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.init.ModConfiguration;
import fr.garvania.common.init.ModPotions;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.StatisticChangePacket;
import fr.garvania.common.network.packets.StatisticChangePacket.Statistic;
import fr.garvania.common.utils.XPConfigManager;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.potion.PotionEffect;

/** L'XP passive, les niveaux (point de stat, capacités de race), les points dépensés, l'énergie. */
class PlayerProgressTest extends PlayerSystemsTestBase {

	@Override
	protected String playerName() {
		return "T5bNiveau";
	}

	/** Le joueur a vécu presque tant de secondes : les deux ticks suivants passent la seconde pile. */
	private void liveUntilSecond(int seconds) {
		// For example, with seconds = 6 the counter goes to 119, then the two ticks reach 120,
		// exactly 6 s, and then 121.
		player.field_70173_aa = seconds * 20 - 1;
		TestServer.tick(2);
	}

	@Test
	void passiveXpComesEveryConfiguredInterval() {
		XPConfigManager.setSecondsBetweenPassiveXP(3);
		XPConfigManager.setPassiveXPAmount(7);
		// Turning off job XP lets the check below show that passive XP goes only to player XP.
		XPConfigManager.setGiveJobXP(false);
		race(GarvaNiaRaces.HUMAN, 1);
		int jobXpBefore = data.getJobXP();

		liveUntilSecond(4);
		assertEquals(0, data.getXP(), "4 s ne sont pas un multiple de 3 s");
		liveUntilSecond(6);
		assertEquals(7, data.getXP());
		assertEquals(jobXpBefore, data.getJobXP());
		// These twenty ticks continue from tick 121 to 141 and only pass second 7, which is not a
		// multiple of 3. XP staying at 7 shows the two ticks inside second 6 paid only once.
		TestServer.tick(20);
		assertEquals(7, data.getXP(), "une seule fois par intervalle");
	}

	@Test
	void levelUpsGiveAStatPointAndUnlockTheRaceAbilitiesAt5_15_30() {
		XPConfigManager.setSecondsBetweenPassiveXP(1);
		XPConfigManager.setPassiveXPAmount(5);
		race(GarvaNiaRaces.CYBORG, 1);
		stats.setStatPoints(0);
		AbilitiesEnum[] unlocks = { AbilitiesEnum.CYBORG_LASER, AbilitiesEnum.CYBORG_FLAMETHROWER, AbilitiesEnum.CYBORG_OVERHEAT };
		int[] levels = { 5, 15, 30 };
		for (int i = 0; i < levels.length; i++) {
			data.setLevel(levels[i] - 1);
			// With XP set 5 below the requirement and 5 XP per second, one payment lands exactly
			// on the next level, leaving 0 XP.
			data.setXP((int) PlayerUtils.calculateRequiredXP(levels[i]) - 5);
			// Each pass uses a later second (10, 11, 12). With an interval of 1 s, every one of
			// them pays.
			liveUntilSecond(10 + i);
			assertEquals(levels[i], data.getLevel());
			assertEquals(0, data.getXP());
			// Stat points were reset only before the loop, so they add up: 1 after level 5, 2
			// after 15, 3 after 30.
			assertEquals(i + 1, stats.getStatPoints());
			assertTrue(data.getSkills().contains(unlocks[i].getName()), data.getSkills().toString());
			String reached = "atteindre le niveau " + levels[i];
			// The chat colour code is removed before matching the end of the level-up message.
			assertTrue(TestServer.chat().stream().anyMatch(line -> line.replace("§c", "").endsWith(reached)), TestServer.chat().toString());
		}
	}

	private double value(IAttribute attribute) {
		return player.func_110148_a(attribute).func_111126_e();
	}

	@Test
	void spentStatPointsChangeTheAttributes() {
		race(GarvaNiaRaces.CYBORG, 1);
		stats.setStatPoints(3);
		double damage = value(SharedMonsterAttributes.field_111264_e);
		double health = value(SharedMonsterAttributes.field_111267_a);
		double speed = value(SharedMonsterAttributes.field_111263_d);
		// Three packets spend the three points one by one, leaving none.
		for (Statistic s : new Statistic[] { Statistic.STRENGTH, Statistic.HEALTH, Statistic.SPEED }) {
			ModPackets.NETWORK.sendToServer(new StatisticChangePacket(s));
		}
		TestServer.tick(1);
		assertEquals(0, stats.getStatPoints());
		// Each point adds its own fixed amount: 0.1 damage, 1.0 maximum health and 0.00125 speed.
		assertEquals(damage + 0.1D, value(SharedMonsterAttributes.field_111264_e), 1e-6);
		assertEquals(health + 1.0D, value(SharedMonsterAttributes.field_111267_a), 1e-6);
		assertEquals(speed + 0.00125D, value(SharedMonsterAttributes.field_111263_d), 1e-6);
	}

	@Test
	void energyRegeneratesAfterTheConfiguredDelay() {
		race(GarvaNiaRaces.HUMAN, 1);
		stats.setEnergy(10);
		// A regeneration time of 0 is already past, so the next ticks regenerate at once. The time
		// is then moved to now plus the configured delay.
		cooldown().setEnergyRegen(0L);
		long before = System.currentTimeMillis();
		TestServer.tick(2);
		assertEquals(11, stats.getEnergy());
		assertTrue(cooldown().getEnergyRegen() >= before + ModConfiguration.energy_regen_delay);
		TestServer.tick(2);
		// The next regeneration time is now in the future, so two more ticks leave energy at 11.
		assertEquals(11, stats.getEnergy(), "pas avant le délai");

		// Régénération d'énergie II : 1 + 2 points, et le délai raccourci de 2 s.
		player.func_70690_d(new PotionEffect(ModPotions.ENERGY_REGEN_EFFECT, 200, 1));
		cooldown().setEnergyRegen(0L);
		before = System.currentTimeMillis();
		TestServer.tick(2);
		// Amplifier 1 is level II, so energy gains 1 + 2 points, going from 11 to 14.
		assertEquals(14, stats.getEnergy());
		long next = cooldown().getEnergyRegen() - before;
		// The extra 1000 ms allows for time passing between reading before and the server setting
		// the new regeneration time.
		assertTrue(next <= ModConfiguration.energy_regen_delay - 2000 + 1000, "délai " + next);

		// Jamais au-delà du maximum (100 + 10 par point).
		stats.setEnergy(stats.getActualMaxEnergy());
		cooldown().setEnergyRegen(0L);
		TestServer.tick(2);
		// Energy already at the maximum stays there after a regeneration tick.
		assertEquals(stats.getActualMaxEnergy(), stats.getEnergy());
	}

	/** Faute : un gain d'XP de plusieurs niveaux dépassait le niveau maximum configuré. */
	@Test
	void aBigXpGainStopsAtTheMaximumLevel() {
		int max = ModConfiguration.maxPlayerLevel;
		// The lowered cap is restored in finally, so later tests see the configured value even if
		// this one fails.
		ModConfiguration.maxPlayerLevel = 5;
		try {
			XPConfigManager.setSecondsBetweenPassiveXP(1);
			// One payment of 100000 XP is enough for several levels at once, starting from level
			// 3, so the cap of 5 must stop it.
			XPConfigManager.setPassiveXPAmount(100000);
			race(GarvaNiaRaces.HUMAN, 3);
			liveUntilSecond(10);
			assertEquals(5, data.getLevel());
		} finally {
			ModConfiguration.maxPlayerLevel = max;
		}
	}
}
