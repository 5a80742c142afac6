/*
 * Runs /Garvania_temp_zone and /Garvania_temp_zone_config as the current player. It checks the
 * zones TemperatureZones holds for the player's dimension, the sync packets sent to clients, the
 * chat, and the JSON file that the config command writes. Before each test it builds a box around
 * the player's position and saves the zones file. Afterwards it writes the file back and reloads
 * it, or, if there was no file, deletes it and clears all zones. One test calls TemperatureZones
 * directly to check how nested zones blend.
 */
package fr.garvania.server.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fr.garvania.TestServer;
import fr.garvania.common.network.packets.SyncTemperatureZonesPacket;
import fr.garvania.common.utils.TemperatureZoneConfigManager;
import fr.garvania.common.utils.TemperatureZones;
import fr.garvania.common.utils.TemperatureZones.TemperatureZone;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** /Garvania_temp_zone (créer, lister, décrire, retirer une zone, synchronisée aux clients) et sa sauvegarde. */
class TemperatureZoneCommandsTest {

	private byte[] savedZones;
	private String box;
	/**
	 * Static because the static zone lookup needs it; setUp sets it from the current player before
	 * each test.
	 */
	private static int dim;

	@BeforeEach
	void setUp() throws Exception {
		EntityPlayerMP p = TestServer.player();
		BlockPos at = p.func_180425_c();
		dim = p.field_71093_bK;
		// A box five blocks wide in x and z, running from one block below the player to three
		// above, written as the six coordinates the create command expects.
		box = (at.func_177958_n() - 2) + " " + (at.func_177956_o() - 1) + " " + (at.func_177952_p() - 2) + " "
				+ (at.func_177958_n() + 2) + " " + (at.func_177956_o() + 3) + " " + (at.func_177952_p() + 2);
		// The file may not exist yet, in which case null tells restore to delete it instead.
		savedZones = zonesFile().exists() ? Files.readAllBytes(zonesFile().toPath()) : null;
		TestServer.clear();
	}

	@AfterEach
	void restore() throws Exception {
		if (savedZones != null) {
			Files.write(zonesFile().toPath(), savedZones);
			TemperatureZoneConfigManager.loadConfig();
		} else {
			Files.deleteIfExists(zonesFile().toPath());
			TemperatureZones.clearAllZones();
		}
	}

	private static File zonesFile() {
		return new File(TestServer.gameDir(), "config/garvania/temperature_zones.json");
	}

	private static TemperatureZone zone(String name) {
		// Searches by name within the test dimension only and returns null when no zone there has
		// that name.
		for (TemperatureZone z : TemperatureZones.getZonesForDimension(dim)) {
			if (z.getName().equals(name)) {
				return z;
			}
		}
		return null;
	}

	private static List<String> complete(String typed) {
		return TestServer.server().func_71187_D().getTabCompletions(TestServer.player(), typed, null);
	}

	private String chat() {
		return String.join("\n", TestServer.chat());
	}

	private void assertChat(String expected) {
		assertTrue(chat().contains(expected), chat());
	}

	@Test
	void createListInfoAndRemoveAZone() {
		assertEquals(1, TestServer.asPlayer("/Garvania_temp_zone create Oasis " + box + " 30"));
		assertEquals(30.0D, zone("Oasis").getTemperature(), 1e-9);
		// Creating a zone sends one sync packet. Nothing clears the record in between, so the
		// removal below brings the count to 2.
		assertEquals(1, TestServer.packets(SyncTemperatureZonesPacket.class).size());

		assertEquals(1, TestServer.asPlayer("/Garvania_temp_zone list"));
		assertChat("- Oasis: ");
		assertEquals(1, TestServer.asPlayer("/Garvania_temp_zone info Oasis"));
		assertChat("Informations sur la zone 'Oasis':");
		// Completion for remove offers the existing zone names that match the prefix.
		assertEquals(Arrays.asList("Oasis"), complete("/Garvania_temp_zone remove Oa"));

		assertEquals(1, TestServer.asPlayer("/Garvania_temp_zone remove Oasis"));
		assertNull(zone("Oasis"));
		assertEquals(2, TestServer.packets(SyncTemperatureZonesPacket.class).size());
	}

	@Test
	void aHigherZoneBlendsWithTheZoneAroundIt() {
		// Une zone chaude (40 °C, priorité 2) dans une grande zone froide (-10 °C, priorité 1), hors biome (20 °C).
		TemperatureZones.addZone(dim, new TemperatureZone("Banquise", new BlockPos(5000, 0, 5000), new BlockPos(5100, 100, 5100), -10.0D, 4.0D, 1.0D));
		// The geyser lies wholly inside the banquise, both have a blend radius of 4, and the
		// geyser's priority of 2 is above the banquise's 1.
		TemperatureZones.addZone(dim, new TemperatureZone("Geyser", new BlockPos(5040, 40, 5040), new BlockPos(5060, 60, 5060), 40.0D, 4.0D, 2.0D));
		World world = TestServer.player().field_70170_p;
		// À deux blocs du bord, dehors, puis à un bloc, dedans : mêlée au froid de la banquise, pas aux 20 °C.
		assertEquals(2.5D, TemperatureZones.getZoneTemperature(world, new BlockPos(5038, 50, 5050), 20.0D), 1e-9);
		// Both results lie on the 50-degree span from -10 to 40. Two blocks outside x=5040, 2.5 is
		// a quarter of the way up: -10 + 12.5. One block inside, 21.25 is five eighths of the way:
		// -10 + 31.25.
		assertEquals(21.25D, TemperatureZones.getZoneTemperature(world, new BlockPos(5041, 50, 5050), 20.0D), 1e-9);
	}

	@Test
	void tempZoneRefusesBadInput() {
		// Too few coordinates, a non-numeric temperature and an unknown zone name are each
		// refused, and no Oasis zone is left behind.
		TestServer.asPlayer("/Garvania_temp_zone create Oasis 1 2");
		TestServer.asPlayer("/Garvania_temp_zone create Oasis " + box + " tiède");
		TestServer.asPlayer("/Garvania_temp_zone remove Nulle");
		assertNull(zone("Oasis"));
		assertChat("/Garvania_temp_zone create <nom> <x1> <y1> <z1> <x2> <y2> <z2> <température> [rayon_blend=5] [priorité=10]");
		assertChat("tiède");
		assertChat("Aucune zone de température nommée 'Nulle' trouvée dans cette dimension");
	}

	@Test
	void tempZoneConfigSavesAndLoadsTheZones() throws Exception {
		TestServer.asPlayer("/Garvania_temp_zone create Glacier " + box + " -15");
		assertEquals(1, TestServer.asPlayer("/Garvania_temp_zone_config save"));
		JsonArray saved;
		Reader r = new FileReader(zonesFile());
		try {
			// The file holds one array per dimension, under dimension_ followed by the dimension
			// number.
			saved = new JsonParser().parse(r).getAsJsonObject().getAsJsonArray("dimension_" + dim);
		} finally {
			r.close();
		}
		boolean found = false;
		for (int i = 0; i < saved.size(); i++) {
			JsonObject z = saved.get(i).getAsJsonObject();
			// Other saved zones may share the array, so every entry is scanned and any match
			// counts.
			found |= z.get("name").getAsString().equals("Glacier") && z.get("temperature").getAsDouble() == -15.0D;
		}
		assertTrue(found, saved.toString());

		// clear empties the zones in memory, so load has to bring Glacier back from the file.
		TestServer.asPlayer("/Garvania_temp_zone clear");
		assertNull(zone("Glacier"));
		assertEquals(1, TestServer.asPlayer("/Garvania_temp_zone_config load"));
		assertEquals(-15.0D, zone("Glacier").getTemperature(), 1e-9);
		TestServer.asPlayer("/Garvania_temp_zone_config");
		assertChat("Utilisation : /Garvania_temp_zone_config <save|load>");
		// Only load matches the lo prefix.
		assertEquals(Arrays.asList("load"), complete("/Garvania_temp_zone_config lo"));
	}
}
