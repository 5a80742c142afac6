package fr.garvania.common.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.events.PlayerSystemsTestBase;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.utils.XPConfigManager;

import net.minecraft.item.ItemStack;

/** L'XP de métier et ses niveaux payés en berries ; la limite de crafts remise chaque jour. */
class JobProgressTest extends PlayerSystemsTestBase {

	@Override
	protected String playerName() {
		return "T5bMetier";
	}

	private int berries(int meta) {
		int n = 0;
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			ItemStack s = player.field_71071_by.func_70301_a(i);
			if (s.func_77973_b() == ModItems.BERRY && s.func_77960_j() == meta) {
				n += s.func_190916_E();
			}
		}
		return n;
	}

	@Test
	void jobLevelUpPaysBerries() {
		// Passive XP every second, 5 per grant.
		XPConfigManager.setSecondsBetweenPassiveXP(1);
		XPConfigManager.setPassiveXPAmount(5);
		XPConfigManager.setGiveJobXP(true);
		race(GarvaNiaRaces.HUMAN, 1);
		data.setJob(GarvaNiaJobs.COOK);
		data.setJobLevel(1);
		// Five short of level 2, so one grant levels up with 0 XP left over.
		data.setJobXP((int) PlayerUtils.calculateRequiredXP(2) - 5);
		// Emptied so berries(6) counts only the reward.
		player.field_71071_by.func_174888_l();

		// One tick before 140 (7 × 20), so a grant falls within the two ticks below.
		player.field_70173_aa = 20 * 7 - 1;
		TestServer.tick(2);
		assertEquals(2, data.getJobLevel());
		assertEquals(0, data.getJobXP());
		// The same 5 also counts as general XP.
		assertEquals(5, data.getXP());
		// Niveau 2 : 1000 berries, un seul billet de 1000 (meta 6).
		assertEquals(1, berries(6));
		assertTrue(TestServer.chat().stream().anyMatch(line -> line.contains("niveau") && line.contains("2")), TestServer.chat().toString());
	}

	@Test
	void theDailyCraftLimitIsResetOnANewDay() {
		data.setJob(GarvaNiaJobs.BLACKSMITH);
		data.setDailyCraftLimit(3);
		// Five days ahead, a day that has never been seen.
		long day = world.func_72820_D() / 24000L + 5L;
		// Un jour jamais vu : la limite du métier au premier contrôle (un tick sur 100).
		world.setWorldTime(day * 24000L + 999L);
		TestServer.tick(2);
		assertEquals(GarvaNiaJobs.BLACKSMITH.getDailyCraftLimit(), data.getDailyCraftLimit());
		assertTrue(TestServer.chat().stream().anyMatch(line -> line.contains("réinitialisée")), TestServer.chat().toString());

		// Les crafts dépensés ne reviennent pas le même jour, mais au premier contrôle du jour suivant.
		data.setDailyCraftLimit(3);
		// The first 100 ticks stay in the same day. The next tick starts the following day and
		// lands on its first check.
		world.setWorldTime((day + 1L) * 24000L - 101L);
		TestServer.tick(100);
		assertEquals(3, data.getDailyCraftLimit());
		TestServer.tick(2);
		assertEquals(GarvaNiaJobs.BLACKSMITH.getDailyCraftLimit(), data.getDailyCraftLimit());
	}
}
