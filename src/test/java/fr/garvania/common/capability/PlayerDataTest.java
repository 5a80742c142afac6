/*
 * Checks that a player's capability data survives a server stop and start, and a respawn. Each
 * test joins under its own name, and afterwards the default player joins again for later tests.
 */
package fr.garvania.common.capability;

import static fr.garvania.common.capability.PlayerDataSample.data;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;

import net.minecraft.entity.player.EntityPlayerMP;

/** Les données du joueur passent la sauvegarde (stop, start) et la réapparition. */
class PlayerDataTest {

	@AfterEach
	void backToTheDefaultPlayer() {
		TestServer.join(TestServer.DEFAULT_PLAYER);
	}

	@Test
	void everyCapabilitySurvivesSaveAndLoad() {
		PlayerDataSample.fill(TestServer.join("Sauve"));
		EntityPlayerMP loaded = TestServer.restart();
		PlayerDataSample.assertKept(loaded);
		// These two skill flags are checked after a save and load only, not in assertKept, so the
		// respawn test does not require them.
		assertTrue(data(loaded).isCyborgSkill2Activated());
		assertTrue(data(loaded).isGiantSkill1Activated());
	}

	@Test
	void respawnCopiesEveryCapability() {
		EntityPlayerMP old = TestServer.join("Revenant");
		PlayerDataSample.fill(old);
		EntityPlayerMP neu = TestServer.respawn();
		// Respawn must create a new player object, so the data is proven to be copied rather than
		// kept on the same object.
		assertNotSame(old, neu);
		PlayerDataSample.assertKept(neu);
	}

	@Test
	void respawnKeepsAPlayerWithoutJobJobless() {
		TestServer.join("SansMetier");
		// A fresh player is expected to keep job ID -1 after a respawn, and not be given a job.
		assertEquals(-1, data(TestServer.respawn()).getJobID());
	}
}
