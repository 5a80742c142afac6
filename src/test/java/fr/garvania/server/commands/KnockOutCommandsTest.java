/*
 * Checks the two ways out of the knock-out state: /revive, run by an admin on a named player, and
 * /giveup, run by the knocked-out player. Before each test the current player is knocked out and
 * the chat is cleared. Tests that expect the state to remain revive the player through
 * PlayerKOHandler.adminRevive at the end, so the next test starts from the same knock-out.
 */
package fr.garvania.server.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.handlers.PlayerKOHandler;
import fr.garvania.common.init.ModPotions;

import net.minecraft.entity.player.EntityPlayerMP;

/** /revive (un admin réanime) et /giveup (le joueur abandonne) sortent de l'état KO. */
class KnockOutCommandsTest {

	private EntityPlayerMP p;

	@BeforeEach
	void knockOut() {
		p = TestServer.player();
		PlayerKOHandler.knockoutPlayer(p);
		// Guards the premise; if the knock-out did not take, the checks below would not be testing
		// a way out of it.
		assertTrue(PlayerKOHandler.isPlayerInKO(p));
		TestServer.clear();
	}

	private String chat() {
		return String.join("\n", TestServer.chat());
	}

	@Test
	void reviveEndsTheKnockOut() {
		assertEquals(1, TestServer.asPlayer("/revive " + p.func_70005_c_()));
		assertFalse(PlayerKOHandler.isPlayerInKO(p));
		// A full revive removes the effect entirely, so its lookup is null, and it resets the pose
		// to default.
		assertNull(p.func_70660_b(ModPotions.KNOCKED_OUT_EFFECT));
		assertEquals(20.0F, p.func_110143_aJ(), 1e-6F);
		assertEquals("default", CapabilityHelper.getPlayerModifications(p).getPose());
		assertTrue(chat().contains("Vous avez réanimé " + p.func_70005_c_()), chat());
		// Completion offers the player's name from its first two characters.
		assertTrue(TestServer.server().func_71187_D().getTabCompletions(p, "/revive " + p.func_70005_c_().substring(0, 2), null)
				.contains(p.func_70005_c_()));
	}

	@Test
	void reviveNeedsAPlayer() {
		TestServer.asPlayer("/revive");
		assertTrue(PlayerKOHandler.isPlayerInKO(p));
		assertTrue(chat().contains("Précisez un joueur"), chat());
		PlayerKOHandler.adminRevive(p);
	}

	@Test
	void reviveOfAnAbsentPlayerIsAnswered() {
		TestServer.asPlayer("/revive Personne");
		assertTrue(chat().contains("Le joueur Personne n'est pas connecté."), chat());
		PlayerKOHandler.adminRevive(p);
	}

	@Test
	void giveupEndsTheKnockOut() {
		assertEquals(1, TestServer.asPlayer("/giveup"));
		assertFalse(PlayerKOHandler.isPlayerInKO(p));
		// Unlike revive, giving up leaves the effect in place, and the value from func_110143_aJ
		// only needs to be at least 2.0 rather than 20.0.
		assertEquals(1, p.func_70660_b(ModPotions.KNOCKED_OUT_EFFECT).func_76458_c());
		assertTrue(p.func_110143_aJ() >= 2.0F);
		assertTrue(chat().contains("Vous vous êtes réanimé."), chat());
		// A second giveup, now outside the knock-out state, is refused with a message.
		TestServer.asPlayer("/giveup");
		assertTrue(chat().contains("Vous n'êtes pas en état de KO."), chat());
		p.func_184589_d(ModPotions.KNOCKED_OUT_EFFECT);
	}
}
