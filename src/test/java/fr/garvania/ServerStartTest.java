/*
 * JUnit tests that drive the shared TestServer through startup, login, typed commands and a stop
 * followed by a start. The checks cover several steps: startup registers each listed command and
 * writes the config files, and a logged-in player carries each mod capability. A first login sends
 * the sync packets and, after one tick, the name-selection packet, and a level set by command
 * survives a restart. TestServer keeps one server and one current player for the whole JVM, so
 * tests that join another player depend on the AfterEach hook to make the default player current
 * again.
 */
package fr.garvania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fr.garvania.common.capability.knockout.KOStateStorage;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownStorage;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;
import fr.garvania.common.capability.temperature.TemperatureProvider;
import fr.garvania.common.capability.thirst.ThirstProvider;
import fr.garvania.common.network.packets.FullMPDataPacket;
import fr.garvania.common.network.packets.FullMPStatsPacket;
import fr.garvania.common.network.packets.FullModificationsPacket;
import fr.garvania.common.network.packets.OpenNameSelectionPacket;
import fr.garvania.common.network.packets.PlayerKOSyncPacket;
import fr.garvania.common.network.packets.ThirstSyncPacket;

import net.minecraft.command.ICommand;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.capabilities.Capability;

/** Le démarrage du mod dans l'hôte, la connexion d'un joueur, les commandes tapées, stop puis start. */
class ServerStartTest {

	/**
	 * Runs after each test: join connects the default player, or takes it back if it is already
	 * connected, so the next test starts from the same current player.
	 */
	@AfterEach
	void backToTheDefaultPlayer() {
		TestServer.join(TestServer.DEFAULT_PLAYER);
	}

	/**
	 * Reads the player's mod data capability with a null side. The tests use it to check the
	 * stored level.
	 */
	private static IGarvaNiaData data(EntityPlayerMP p) {
		return p.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
	}

	@Test
	void startRegistersTheCommandsAndWritesTheConfigs() {
		// The command manager's map is keyed by command name, and every name in the array below
		// must be present in it.
		Map<String, ICommand> commands = TestServer.server().func_71187_D().getCommands();
		for (String name : new String[] { "resetuser", "resize", "energygive", "statstest", "spawnparticle", "setlevel",
				"giveup", "jobxpgive", "capagetserver", "limit", "revive", "Garvania_temp_modifier",
				"Garvania_temp_config", "Garvania_temp_debug", "Garvania_cluster_config", "Garvania_cluster_save",
				"Garvania_cluster_info", "Garvania_xp_config", "Garvania_xp_info", "Garvania_temp_zone",
				"Garvania_temp_zone_config" }) {
			assertTrue(commands.containsKey(name), name);
		}
		// The configs sit under config/garvania in the temporary game directory. File.length
		// returns 0 for a missing file, so a length above zero means the file exists and has
		// content.
		File config = new File(TestServer.gameDir(), "config/garvania");
		// temperature_zones.json n'est écrit que par /Garvania_temp_zone_config save (TemperatureZoneCommandsTest)
		for (String file : new String[] { "garvania.cfg", "temperature_config.json", "cluster_config.json",
				"xp_config.json" }) {
			assertTrue(new File(config, file).length() > 0, file);
		}
	}

	@Test
	void theLoggedInPlayerHasEveryCapability() {
		EntityPlayerMP p = TestServer.player();
		Capability<?>[] caps = { GarvaNiaDataStorage.MP_DATA_CAPABILITY, GarvaNiaStatsStorage.MP_STATS_CAPABILITY,
				GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY,
				TemperatureProvider.TEMPERATURE_CAPABILITY, ThirstProvider.THIRST_CAPABILITY, KOStateStorage.KO_STATE_CAPABILITY };
		for (Capability<?> cap : caps) {
			// This check runs first, so an injected field that was never filled fails here with
			// its own message rather than inside getCapability.
			assertNotNull(cap, "@CapabilityInject field not filled");
			assertNotNull(p.getCapability(cap, null), cap.getName());
		}
	}

	@Test
	void aFirstLoginSyncsThePlayerAndOpensTheNameSelection() {
		// A name not seen before makes this a first connection, which is what sends the sync
		// packets checked below.
		TestServer.join("Nouveau");
		for (Class<?> sync : new Class<?>[] { FullMPDataPacket.class, FullMPStatsPacket.class, FullModificationsPacket.class,
				ThirstSyncPacket.class, PlayerKOSyncPacket.class }) {
			assertFalse(TestServer.packets(sync).isEmpty(), sync.getSimpleName());
		}
		// One tick runs before the name-selection packet is looked for.
		TestServer.tick(1);
		assertFalse(TestServer.packets(OpenNameSelectionPacket.class).isEmpty());
	}

	@Test
	void aLevelSetByCommandSurvivesStopAndStart() {
		TestServer.join("Niveau");
		// asPlayer returns 1 when the command succeeded.
		assertEquals(1, TestServer.asPlayer("/setlevel Niveau 7"));
		// restart saves and stops the server, starts it again and rejoins, returning a new player
		// object, so the level below comes from the reloaded save.
		EntityPlayerMP again = TestServer.restart();
		assertEquals(7, data(again).getLevel());
	}

	@Test
	void setLevelRefusesAWordOrAnUnknownPlayer() {
		EntityPlayerMP p = TestServer.join("Niveleur");
		// Empties the player's sent-packet list before the two rejected commands run.
		TestServer.clear();
		TestServer.asPlayer("/setlevel Niveleur sept");
		TestServer.asPlayer("/setlevel Personne 9");
		// The level is still 1 after both commands, so neither the word level nor the unknown
		// target changed it.
		assertEquals(1, data(p).getLevel());
		assertTrue(TestServer.chat().contains("You must send a number!"), TestServer.chat().toString());
		assertTrue(TestServer.chat().contains("Could not find the target player"), TestServer.chat().toString());
	}
}
