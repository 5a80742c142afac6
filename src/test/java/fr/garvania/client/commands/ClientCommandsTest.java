/*
 * Runs client-side commands through ClientTestServer.clientCommand and checks that each returns 1.
 * Each test then checks either what the command wrote to the client chat or the static state it
 * changed. chat() turns the client's chat lines into plain strings. Tests record the chat size
 * before running a command, so the command's first new line is read at that index.
 */
package fr.garvania.client.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import fr.garvania.client.ClientTestServer;
import fr.garvania.common.capability.CapabilityHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

/** Les commandes du client (ClientProxy.preInit), tapées dans le chat du client ; leur réponse y est lue. */
class ClientCommandsTest {

	@Test
	void capagetclientPrintsTheClientsCopyOfTheData() {
		// The name is set on the client player's copy of the data, because that copy is what this
		// command must print.
		CapabilityHelper.getPlayerData(ClientTestServer.client()).setRPLastName("Nico");
		int before = chat().size();
		assertEquals(1, ClientTestServer.clientCommand("/capagetclient " + ClientTestServer.PLAYER + " data"));
		String out = chat().get(before);
		assertTrue(out.startsWith("Data for: " + ClientTestServer.PLAYER), out);
		assertTrue(out.contains("RP Last Name: Nico"), out);
	}

	@Test
	void clientcmdtestTogglesTheCircle() {
		// Only a change is asserted, not a direction, so the test passes whichever state earlier
		// tests left the flag in.
		boolean before = ClientParticleTestCommand.shouldRenderCircle;
		assertEquals(1, ClientTestServer.clientCommand("/clientcmdtest"));
		assertNotEquals(before, ClientParticleTestCommand.shouldRenderCircle);
	}

	@Test
	void fpstestAnnouncesThenReportsAfterItsSeconds() {
		int before = chat().size();
		assertEquals(1, ClientTestServer.clientCommand("/fpstest 1"));
		assertEquals("Test FPS lancé pour 1 secondes...", chat().get(before));
		// Twenty ticks cover the one second requested. The end report is searched for in both the
		// client chat and the server player's chat, so either place satisfies the check.
		ClientTestServer.tick(20);
		List<String> all = new ArrayList<String>(chat());
		all.addAll(ServerLaunchWrapper.chatOf(ClientTestServer.player()));
		assertTrue(all.stream().anyMatch(l -> l.startsWith("Test FPS terminé : moyenne ")), all.toString());
	}

	@Test
	void testshaderSaysTheFogShaderIsUnavailableWithoutGl() {
		int before = chat().size();
		assertEquals(1, ClientTestServer.clientCommand("/testshader"));
		// Without GL the shader cannot be built, so the command is expected to fall back to this
		// exact message.
		assertEquals("Shader de brouillard indisponible (voir la console).", chat().get(before));
	}

	/** Le chat du client, sans mise en forme. */
	private static List<String> chat() {
		// Formatting codes are stripped from each line so assertions can compare plain text.
		List<String> out = new ArrayList<String>();
		for (ITextComponent c : ClientTestServer.client().getChatLines()) {
			out.add(net.minecraft.util.text.TextFormatting.withoutFormatting(c.func_150254_d()));
		}
		return out;
	}
}
