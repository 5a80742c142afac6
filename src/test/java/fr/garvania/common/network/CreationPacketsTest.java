/*
 * Drives the server side of character creation through TestServer. Each test joins a named player,
 * sends a creation packet as that player's client would, and ticks once so the scheduled handler
 * runs. It then reads the player's capabilities, or the packets and chat that TestServer recorded.
 * Every packet here goes through send. Tests change which player is current, so the after-each
 * hook rejoins the default player.
 */
package fr.garvania.common.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.network.packets.AgePacket;
import fr.garvania.common.network.packets.FullMPDataPacket;
import fr.garvania.common.network.packets.FullModificationsPacket;
import fr.garvania.common.network.packets.GiveItemPacket;
import fr.garvania.common.network.packets.MPDataSyncPacket;
import fr.garvania.common.network.packets.ModificationSyncPacket;
import fr.garvania.common.network.packets.NamePacket;
import fr.garvania.common.network.packets.OpenNameSelectionPacket;
import fr.garvania.common.network.packets.RaceIDPacket;
import fr.garvania.common.network.packets.StatisticChangePacket;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/** La création du personnage, côté serveur : ce que les écrans envoient change les données du joueur. */
class CreationPacketsTest {

	/**
	 * Runs after every test, failed ones included, so the next test starts from the default player
	 * rather than the one this test joined.
	 */
	@AfterEach
	void backToTheDefaultPlayer() {
		TestServer.join(TestServer.DEFAULT_PLAYER);
	}

	/**
	 * Reads the data capability with a null side; the assertions rely on it being present for
	 * every joined player.
	 */
	private static IGarvaNiaData data(EntityPlayerMP p) {
		return p.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
	}

	/** Envoyé comme le client du joueur courant l'enverrait, puis un tick (les gestionnaires planifiés s'exécutent). */
	private static void send(IMessage packet) {
		ModPackets.NETWORK.sendToServer(packet);
		// Without this tick the handler has not run yet, and the assertions that follow would read
		// the old values.
		TestServer.tick(1);
	}

	@Test
	void aNewPlayerCreatesItsCharacterAndTheServerShowsIt() {
		// A player with no character yet is asked for a name: one tick after joining, an
		// OpenNameSelectionPacket has been recorded.
		TestServer.join("Createur");
		TestServer.tick(1);
		assertFalse(TestServer.packets(OpenNameSelectionPacket.class).isEmpty());

		// Race and job travel as enum ordinals, and the server answers the sync with a
		// FullMPDataPacket.
		send(new MPDataSyncPacket("Jinbe", "Umi", 46, GarvaNiaRaces.FISHMAN.ordinal(), GarvaNiaJobs.COOK.ordinal()));
		assertFalse(TestServer.packets(FullMPDataPacket.class).isEmpty());
		// Clearing here empties both the recorded chat and the recorded packets. The chat read
		// below then holds only the command output, and the check after the next tick sees only
		// new packets.
		TestServer.clear();
		TestServer.asPlayer("/capagetserver Createur data");
		String shown = String.join("\n", TestServer.chat());
		// Each expected line must appear somewhere in the output; the whole output becomes the
		// failure message.
		for (String line : new String[] { "RP Name: Jinbe", "RP Last Name: Umi", "RP age: 46", "Race: FISHMAN", "Job: COOK" }) {
			assertTrue(shown.contains(line), shown);
		}
		TestServer.tick(1);
		// Once the character has names, a further tick no longer sends the name selection.
		assertTrue(TestServer.packets(OpenNameSelectionPacket.class).isEmpty(), "named: no more name selection");
	}

	/** refreshDisplayName demande le nom à ChatEvents (PlayerEvent.NameFormat) : le prénom puis le nom de famille. */
	@Test
	void theCharacterNamesBecomeTheDisplayName() {
		EntityPlayerMP p = TestServer.join("Affiche");
		send(new MPDataSyncPacket("Nami", "Chatte", 20, GarvaNiaRaces.HUMAN.ordinal(), GarvaNiaJobs.COOK.ordinal()));
		// With first name Nami and last name Chatte, the display name is the two joined by one
		// space.
		assertEquals("Nami Chatte", p.getDisplayNameString());
	}

	@Test
	void theNamePacketCarriesTheLastName() {
		EntityPlayerMP p = TestServer.join("Nomme");
		// The constructor takes the first name, and the last name is set on the public field
		// afterwards; both end up in the data capability.
		NamePacket name = new NamePacket("Monkey");
		name.lastName = "D. Luffy";
		send(name);
		assertEquals("Monkey", data(p).getRPName());
		assertEquals("D. Luffy", data(p).getRPLastName());
	}

	@Test
	void theAgeIsKeptBetweenOneAndAHundred() {
		EntityPlayerMP p = TestServer.join("Age");
		// Out-of-range ages are clamped, not refused: 250 becomes 100 and -3 becomes 1.
		send(new AgePacket(250));
		assertEquals(100, data(p).getRPAge());
		send(new AgePacket(-3));
		assertEquals(1, data(p).getRPAge());
	}

	@Test
	void theRacePacketSetsTheRace() {
		EntityPlayerMP p = TestServer.join("Race");
		// The race is sent as an ordinal, and the data keeps both the enum and that same ordinal
		// as the race ID.
		send(new RaceIDPacket(GarvaNiaRaces.CYBORG.ordinal()));
		assertEquals(GarvaNiaRaces.CYBORG, data(p).getRace());
		assertEquals(GarvaNiaRaces.CYBORG.ordinal(), data(p).getRaceID());
	}

	@Test
	void aStatisticPointIsSpentOnlyIfThereIsOne() {
		EntityPlayerMP p = TestServer.join("Stats");
		IGarvaNiaStats stats = p.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
		// Exactly one point is available: the first request uses it, and the second finds zero and
		// changes nothing.
		stats.setStatPoints(1);
		send(new StatisticChangePacket(StatisticChangePacket.Statistic.STRENGTH));
		assertEquals(1, stats.getStrength());
		assertEquals(0, stats.getStatPoints());
		// With no points left, speed stays 0 and the point count does not go negative.
		send(new StatisticChangePacket(StatisticChangePacket.Statistic.SPEED));
		assertEquals(0, stats.getSpeed());
		assertEquals(0, stats.getStatPoints());
	}

	@Test
	void theGiveItemPacketPutsTheItemInTheInventory() {
		EntityPlayerMP p = TestServer.join("Cadeau");
		// The item is named by its registry name string; the last two arguments match the count 3
		// and the metadata 2 checked below.
		send(new GiveItemPacket(p.func_110124_au(), ModItems.BERRY.getRegistryName().toString(), 3, 2));
		int found = 0;
		// Counts across every slot, so the check holds whether the three berries land in one stack
		// or several.
		for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++) {
			ItemStack s = p.field_71071_by.func_70301_a(i);
			if (s.func_77973_b() == ModItems.BERRY && s.func_77960_j() == 2) {
				found += s.func_190916_E();
			}
		}
		assertEquals(3, found);
	}

	@Test
	void theModificationScreenChangesTheModificationsAndTellsEveryone() {
		EntityPlayerMP p = TestServer.join("Modifie");
		// Cleared after the join so that the FullModificationsPacket check below can only match a
		// packet sent in response to this sync.
		TestServer.clear();
		send(new ModificationSyncPacket(new ArrayList<String>(Arrays.asList("nageoire")),
				new ArrayList<String>(Arrays.asList("ecailles")), "assis", "fishman_male_normal", 0x123456, 0x654321));
		IPlayerModifications m = p.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
		assertEquals(Arrays.asList("nageoire"), m.getModifications());
		assertEquals(Arrays.asList("ecailles"), m.getSkinModifications());
		// Pose, skin and the two colours are compared as one list, with the colours in the
		// packet's order: skin colour, then modification colour.
		assertEquals(Arrays.asList("assis", "fishman_male_normal", 0x123456, 0x654321),
				Arrays.asList(m.getPose(), m.getSkin(), m.getSkinColor(), m.getModificationColor()));
		assertFalse(TestServer.packets(FullModificationsPacket.class).isEmpty());
	}
}
