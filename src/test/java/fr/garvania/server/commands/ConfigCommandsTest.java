/*
 * Exercises the tuning commands for temperature, clusters and passive XP by running them as the
 * player. It checks the values the config managers hold in memory, the JSON files written under
 * config/garvania in the game directory, and the chat replies and tab completions. The settings
 * are global. So every test first copies the bytes of the three JSON files, and at the end writes
 * them back and reloads each manager, keeping one test's changes out of the next. Refusals are
 * checked both by their message and by the value staying unchanged.
 */
package fr.garvania.server.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fr.garvania.TestServer;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.temperature.DefaultTemperature;
import fr.garvania.common.capability.temperature.RaceTemperatureModifiers;
import fr.garvania.common.utils.BiomeTemperatures;
import fr.garvania.common.utils.ClusterConfigManager;
import fr.garvania.common.utils.TemperatureConfigManager;
import fr.garvania.common.utils.TemperatureZoneConfigManager;
import fr.garvania.common.utils.TemperatureZones;
import fr.garvania.common.utils.XPConfigManager;

/** Les commandes de réglage (température, clusters, XP), leurs JSON sous config/garvania et leurs affichages. */
class ConfigCommandsTest {

	/**
	 * These are the files saved and restored around each test; saved holds each file's bytes at
	 * the same index.
	 */
	private static final String[] FILES = { "temperature_config.json", "cluster_config.json", "xp_config.json" };
	private final byte[][] saved = new byte[FILES.length][];

	/** Les réglages sont globaux : chaque test repart des fichiers d'avant et les remet après. */
	@BeforeEach
	void setUp() throws Exception {
		TestServer.player();
		TestServer.clear();
		for (int i = 0; i < FILES.length; i++) {
			// Files.readAllBytes throws if a file is absent, so these three files must already
			// exist before any test runs.
			saved[i] = Files.readAllBytes(file(FILES[i]).toPath());
		}
	}

	@AfterEach
	void restore() throws Exception {
		for (int i = 0; i < FILES.length; i++) {
			Files.write(file(FILES[i]).toPath(), saved[i]);
		}
		// Writing the bytes back is not enough, because the managers keep their values in memory;
		// each one reloads from its restored file.
		TemperatureConfigManager.loadConfig();
		ClusterConfigManager.loadConfig();
		XPConfigManager.loadConfig();
	}

	private static File file(String name) {
		return new File(TestServer.gameDir(), "config/garvania/" + name);
	}

	private static List<String> complete(String typed) {
		// Returns the completions the server offers the current player for a partly typed command
		// line.
		return TestServer.server().func_71187_D().getTabCompletions(TestServer.player(), typed, null);
	}

	private String chat() {
		return String.join("\n", TestServer.chat());
	}

	private void assertChat(String expected) {
		// The whole chat is the failure message, so a failing check shows what was actually said.
		assertTrue(chat().contains(expected), chat());
	}

	private static JsonObject json(String name) throws Exception {
		// The reader is closed in finally, so a parse failure does not leave the file open when
		// restore rewrites it.
		Reader r = new FileReader(file(name));
		try {
			return new JsonParser().parse(r).getAsJsonObject();
		} finally {
			r.close();
		}
	}

	@Test
	void tempModifierSetsRaceBiomeIntervalAndRate() {
		assertEquals(1, TestServer.asPlayer("/Garvania_temp_modifier body human 36.5"));
		assertEquals(1, TestServer.asPlayer("/Garvania_temp_modifier biome desert 44"));
		assertEquals(1, TestServer.asPlayer("/Garvania_temp_modifier ticks 60"));
		assertEquals(1, TestServer.asPlayer("/Garvania_temp_modifier decrease 0.25"));
		assertEquals(36.5D, RaceTemperatureModifiers.getRaceBaseTemperature(GarvaNiaRaces.HUMAN), 1e-9);
		// The biome is typed as desert but stored under its full name, minecraft:desert.
		assertEquals(44.0D, BiomeTemperatures.getAllBiomeTemperatures().get("minecraft:desert"), 1e-9);
		assertEquals(60, DefaultTemperature.getUpdateInterval());
		assertEquals(0.25D, DefaultTemperature.getDefaultTempChange(), 1e-9);
		// Only the two subcommands starting with b are offered, body before biome.
		assertEquals(Arrays.asList("body", "biome"), complete("/Garvania_temp_modifier b"));
	}

	@Test
	void tempModifierRefusesBadInput() {
		// The interval is read first so the refused ticks 5 can be shown to leave it unchanged.
		int interval = DefaultTemperature.getUpdateInterval();
		TestServer.asPlayer("/Garvania_temp_modifier body");
		TestServer.asPlayer("/Garvania_temp_modifier body elfe 30");
		// Five ticks is below the 20-tick minimum, so the interval is not changed.
		TestServer.asPlayer("/Garvania_temp_modifier ticks 5");
		TestServer.asPlayer("/Garvania_temp_modifier biome desert chaud");
		assertEquals(interval, DefaultTemperature.getUpdateInterval());
		assertChat("Utilisation : /Garvania_temp_modifier <body|biome|ticks|decrease> <param> [value]");
		assertChat("Race inconnue : elfe");
		assertChat("L'intervalle de mise à jour doit être d'au moins 20 ticks (1 seconde)");
		assertChat("Valeur de température invalide : chaud");
	}

	@Test
	void tempConfigSavesAndLoadsItsJson() throws Exception {
		TestServer.asPlayer("/Garvania_temp_modifier decrease 0.5");
		assertEquals(1, TestServer.asPlayer("/Garvania_temp_config save"));
		assertEquals(0.5D, json("temperature_config.json").get("temperature_change_rate").getAsDouble(), 1e-9);
		// The save wrote 0.5, and memory now holds 0.75. Load must bring back 0.5, which shows
		// that it reads the file and not memory.
		TestServer.asPlayer("/Garvania_temp_modifier decrease 0.75");
		assertEquals(1, TestServer.asPlayer("/Garvania_temp_config load"));
		assertEquals(0.5D, DefaultTemperature.getDefaultTempChange(), 1e-9);
		// A missing subcommand and an unknown one are both refused, each with its own message.
		TestServer.asPlayer("/Garvania_temp_config");
		TestServer.asPlayer("/Garvania_temp_config purge");
		assertChat("Utilisation : /Garvania_temp_config <save|load>");
		assertChat("Sous-commande inconnue : purge. Utilisez 'save' ou 'load'");
	}

	@Test
	void anEmptyJsonFileIsRefusedWithoutCrashing() throws Exception {
		File zones = file("temperature_zones.json");
		// The zones file may not exist, so it is saved only if present. The finally block then
		// either writes it back and reloads, or deletes it and clears the zones held in memory.
		byte[] savedZones = zones.exists() ? Files.readAllBytes(zones.toPath()) : null;
		try {
			for (String name : new String[] { "temperature_config.json", "cluster_config.json", "xp_config.json", "temperature_zones.json" }) {
				// All four files are emptied at once. The three plain loadConfig calls only have
				// to return without throwing, and restore rewrites their bytes afterwards.
				Files.write(file(name).toPath(), new byte[0]);
			}
			TemperatureConfigManager.loadConfig();
			ClusterConfigManager.loadConfig();
			XPConfigManager.loadConfig();
			// Only the zones manager reports an outcome, and an empty file gives false.
			assertFalse(TemperatureZoneConfigManager.loadConfig());
		} finally {
			if (savedZones != null) {
				Files.write(zones.toPath(), savedZones);
				TemperatureZoneConfigManager.loadConfig();
			} else {
				Files.deleteIfExists(zones.toPath());
				TemperatureZones.clearAllZones();
			}
		}
	}

	@Test
	void tempDebugShowsThePlayerTemperature() {
		assertEquals(1, TestServer.asPlayer("/Garvania_temp_debug player"));
		assertChat("=== Température du joueur ===");
		assertChat("Biome actuel : ");
		// An unknown debug subcommand is named back in the error.
		TestServer.asPlayer("/Garvania_temp_debug meteo");
		assertChat("Sous-commande inconnue : meteo");
	}

	@Test
	void clusterConfigSetsRegrowthAndDrops() {
		// The French word petit is accepted for the small cluster.
		assertEquals(1, TestServer.asPlayer("/Garvania_cluster_config regrowth petit 120"));
		// Setting count sets min and max together, here both to 4.
		assertEquals(1, TestServer.asPlayer("/Garvania_cluster_config drop big count 4"));
		assertEquals(120, ClusterConfigManager.getSmallRegrowthTime());
		assertEquals(4, ClusterConfigManager.getBigMinDropCount());
		assertEquals(4, ClusterConfigManager.getBigMaxDropCount());
		assertEquals(Arrays.asList("min", "max"), complete("/Garvania_cluster_config drop big m"));
		// These three are refused. Zero ticks is below the 1-tick minimum, min 9 exceeds the
		// current max of 4, and geant is not a cluster type; the values set above stay.
		TestServer.asPlayer("/Garvania_cluster_config regrowth small 0");
		TestServer.asPlayer("/Garvania_cluster_config drop big min 9");
		TestServer.asPlayer("/Garvania_cluster_config drop geant 3");
		assertEquals(120, ClusterConfigManager.getSmallRegrowthTime());
		assertEquals(4, ClusterConfigManager.getBigMinDropCount());
		assertChat("Le temps doit être d'au moins 1 tick");
		assertChat("La valeur min ne peut pas être supérieure à la valeur max (4)");
		assertChat("Type de cluster inconnu : geant");
	}

	@Test
	void clusterSaveWritesAndReadsItsJson() throws Exception {
		TestServer.asPlayer("/Garvania_cluster_config drop small 3");
		// The saved file nests drop counts under drop_counts, keyed by cluster size.
		assertEquals(1, TestServer.asPlayer("/Garvania_cluster_save save"));
		assertEquals(3, json("cluster_config.json").getAsJsonObject("drop_counts").get("small").getAsInt());
		// The 8 is set in memory only, so load restores the 3 from the file.
		TestServer.asPlayer("/Garvania_cluster_config drop small 8");
		assertEquals(1, TestServer.asPlayer("/Garvania_cluster_save load"));
		assertEquals(3, ClusterConfigManager.getSmallDropCount());
		TestServer.asPlayer("/Garvania_cluster_save");
		assertChat("Utilisation : /Garvania_cluster_save <save|load>");
	}

	@Test
	void clusterInfoShowsTheSettings() {
		// Set first so the info output can be checked for the exact count of 2.
		TestServer.asPlayer("/Garvania_cluster_config drop small 2");
		assertEquals(1, TestServer.asPlayer("/Garvania_cluster_info"));
		assertChat("=== Configuration des clusters ===");
		assertChat("Petit cluster : 2 item(s)");
		TestServer.asPlayer("/Garvania_cluster_info tout");
		assertChat("Sous-commande inconnue : tout. Utilisez 'regrowth', 'drop' ou 'all'.");
	}

	@Test
	void xpConfigSetsAndSavesTheXpSettings() throws Exception {
		assertEquals(1, TestServer.asPlayer("/Garvania_xp_config interval 45"));
		assertEquals(1, TestServer.asPlayer("/Garvania_xp_config amount 3"));
		assertEquals(1, TestServer.asPlayer("/Garvania_xp_config save"));
		// The interval is checked in memory and the amount in the saved file.
		assertEquals(45, XPConfigManager.getSecondsBetweenPassiveXP());
		assertEquals(3, json("xp_config.json").get("passive_xp_amount").getAsInt());
		// Amount 9 exists only in memory, and load brings back the saved 3.
		TestServer.asPlayer("/Garvania_xp_config amount 9");
		assertEquals(1, TestServer.asPlayer("/Garvania_xp_config load"));
		assertEquals(3, XPConfigManager.getPassiveXPAmount());
		assertEquals(Arrays.asList("interval"), complete("/Garvania_xp_config int"));
		// An interval of 0 and a non-numeric amount are both refused. The interval stays 45, and
		// the error echoes the bad word.
		TestServer.asPlayer("/Garvania_xp_config interval 0");
		TestServer.asPlayer("/Garvania_xp_config amount beaucoup");
		assertEquals(45, XPConfigManager.getSecondsBetweenPassiveXP());
		assertChat("L'intervalle doit être d'au moins 1 seconde");
		assertChat("beaucoup");
	}

	@Test
	void xpInfoShowsTheXpSettings() {
		TestServer.asPlayer("/Garvania_xp_config interval 60");
		TestServer.asPlayer("/Garvania_xp_config amount 5");
		assertEquals(1, TestServer.asPlayer("/Garvania_xp_info"));
		assertChat("Intervalle entre gains: 60 secondes");
		// A gain every 60 seconds makes 3600 / 60 = 60 gains an hour, and 60 × 5 XP gives the
		// estimated 300 XP.
		assertChat("XP par heure (estimée): 300 XP");
	}
}
