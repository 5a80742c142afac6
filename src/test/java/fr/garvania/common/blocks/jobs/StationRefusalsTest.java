package fr.garvania.common.blocks.jobs;

import org.junit.jupiter.api.Test;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.init.ModBlocks;

/** Une station ne s'ouvre pas pour un autre métier, un niveau trop bas ni sans craft restant. */
class StationRefusalsTest extends StationTestBase {

	@Test
	void anotherJobCannotOpen() {
		// Level 10 is used so that the job mismatch is the only possible cause of the refusal.
		job(GarvaNiaJobs.COOK, 10);
		assertRefused(ModBlocks.ATELIER, "message.atelier.wrong_job");
	}

	@Test
	void tooLowALevelCannotOpen() {
		// This is the right job at level 9, so only the level can cause this refusal.
		job(GarvaNiaJobs.BLACKSMITH, 9);
		assertRefused(ModBlocks.FORGE, "message.forge.level_too_low");
	}

	@Test
	void noCraftLeftCannotOpen() {
		job(GarvaNiaJobs.MEDIC, 10);
		// job() sets LIMIT crafts, so the zero has to come after that call.
		data.setDailyCraftLimit(0);
		assertRefused(ModBlocks.PAILLASSE, "message.paillasse.daily_limit");
	}
}
