/*
 * Runs the player-facing admin commands against the current player, or a freshly joined one. It
 * checks the attributes, capabilities, inventory, config file and chat that each command changes.
 * Refused input is checked by its chat message and by the value staying as it was. The count
 * helper counts chat lines containing a text, which lets a test prove that two different bad
 * inputs each produced the same error.
 */
package fr.garvania.server.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.artemis.artemislib.util.attributes.ArtemisLibAttributes;

import fr.garvania.TestServer;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.init.ModConfiguration;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.network.packets.races.SpawnParticlePacket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/** Les commandes qui agissent sur un joueur (taille, énergie, XP de métier, niveau, données, limites, reset). */
class PlayerCommandsTest {

	private EntityPlayerMP p;

	@BeforeEach
	void setUp() {
		p = TestServer.player();
		// Clearing the chat gives each test only its own replies.
		TestServer.clear();
	}

	private String chat() {
		return String.join("\n", TestServer.chat());
	}

	private void assertChat(String expected) {
		assertTrue(chat().contains(expected), chat());
	}

	@Test
	void resizeScalesHeightWidthAndReach() {
		// A scale of 2 doubles the reach from 5.0 to 10.0; the height attribute holds the scale
		// itself, and the width attribute holds 1.8.
		assertEquals(1, TestServer.asPlayer("/resize 2"));
		assertEquals(2.0D, p.func_110148_a(ArtemisLibAttributes.ENTITY_HEIGHT).func_111126_e(), 1e-6);
		assertEquals(1.8D, p.func_110148_a(ArtemisLibAttributes.ENTITY_WIDTH).func_111126_e(), 1e-6);
		assertEquals(10.0D, p.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e(), 1e-6);
		// The value in field_70131_O is read only after a tick, and 3.6 is 1.8 times the scale of
		// 2.
		TestServer.tick(1);
		assertEquals(3.6F, p.field_70131_O, 1e-4F);
		assertChat("Your size has been modified successfully to 2.0");

		// Scale 1 brings back height 1.0 and reach 5.0, which also leaves the player at normal
		// size for the next test.
		TestServer.asPlayer("/resize 1");
		assertEquals(1.0D, p.func_110148_a(ArtemisLibAttributes.ENTITY_HEIGHT).func_111126_e(), 1e-6);
		assertEquals(5.0D, p.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e(), 1e-6);
	}

	@Test
	void resizeRefusesAMissingOrNonPositiveScaleAndTheConsole() {
		TestServer.asPlayer("/resize");
		TestServer.asPlayer("/resize 0");
		// The console call is refused as well, so the height stays 1.0 after all three calls.
		TestServer.asConsole("resize 2");
		assertEquals(1.0D, p.func_110148_a(ArtemisLibAttributes.ENTITY_HEIGHT).func_111126_e(), 1e-6);
		assertChat("/resize <scale>");
		assertChat("Invalid scale. Scale must be greater than 0.");
	}

	@Test
	void resizeRefusesAScaleThatIsNotANumber() {
		TestServer.asPlayer("/resize abc");
		// abc and NaN are both refused with the same message, which counts as two chat lines.
		TestServer.asPlayer("/resize NaN");
		assertEquals(1.0D, p.func_110148_a(ArtemisLibAttributes.ENTITY_HEIGHT).func_111126_e(), 1e-6);
		assertEquals(2, count("Invalid scale. Scale must be greater than 0."));
	}

	@Test
	void energygiveAddsEnergy() {
		IGarvaNiaStats stats = CapabilityHelper.getPlayerStats(p);
		stats.setEnergy(0);
		assertEquals(1, TestServer.asPlayer("/energygive 30"));
		assertEquals(30, stats.getEnergy());
		TestServer.asPlayer("/energygive");
		// A missing amount leaves the energy at 30.
		assertEquals(30, stats.getEnergy());
		assertChat("You must specify a number of energy to give!");
	}

	@Test
	void energygiveRefusesANumberItCannotRead() {
		IGarvaNiaStats stats = CapabilityHelper.getPlayerStats(p);
		stats.setEnergy(0);
		TestServer.asPlayer("/energygive abc");
		assertEquals(0, stats.getEnergy());
		assertChat("abc is not a number");
	}

	@Test
	void jobxpgiveLevelsUpTheJobAndPaysBerries() {
		IGarvaNiaData data = CapabilityHelper.getPlayerData(p);
		data.setJob(GarvaNiaJobs.MEDIC);
		data.setJobLevel(1);
		data.setJobXP(0);
		// Berries of meta 6 are counted first, so the reward is checked as a difference rather
		// than an absolute count.
		int berries = countBerries(6);
		// le niveau 2 demande 420 XP (200 + 220) ; récompense du médecin au niveau 2 : 1000 berries (une pièce de méta 6)
		assertEquals(1, TestServer.asPlayer("/jobxpgive 430"));
		// 430 XP is 10 past the 420 needed, so the level rises to 2 and the remaining 10 stays as
		// job XP.
		assertEquals(2, data.getJobLevel());
		assertEquals(10, data.getJobXP());
		assertEquals(berries + 1, countBerries(6));
		TestServer.asPlayer("/jobxpgive");
		assertChat("Il faut spécifier un nombre d'xp");
	}

	private int countBerries(int meta) {
		int n = 0;
		// Only mainInventory is scanned; other inventory sections are not counted.
		for (ItemStack s : p.field_71071_by.mainInventory) {
			if (s.func_77973_b() == ModItems.BERRY && s.func_77960_j() == meta) {
				n += s.func_190916_E();
			}
		}
		return n;
	}

	@Test
	void setlevelSetsTheLevel() {
		assertEquals(1, TestServer.asPlayer("/setlevel " + p.func_70005_c_() + " 12"));
		assertEquals(12, CapabilityHelper.getPlayerData(p).getLevel());
	}

	@Test
	void statstestSetsTheModifications() {
		assertEquals(1, TestServer.asPlayer("/statstest 2"));
		// Value 2 gives these two modifications in this order, and 0 clears the list.
		assertEquals(Arrays.asList("shark_tail", "back_shark_fin"), CapabilityHelper.getPlayerModifications(p).getModifications());
		TestServer.asPlayer("/statstest 0");
		assertTrue(CapabilityHelper.getPlayerModifications(p).getModifications().isEmpty());
	}

	@Test
	void capagetserverShowsTheCapabilities() {
		CapabilityHelper.getPlayerStats(p).setEnergy(42);
		assertEquals(1, TestServer.asPlayer("/capagetserver " + p.func_70005_c_() + " stats"));
		assertChat("Stats for: " + p.func_70005_c_());
		assertChat("Energy: 42");
		// Three malformed calls, each with its own error: a missing type, an unknown player and an
		// unknown capability type.
		TestServer.asPlayer("/capagetserver " + p.func_70005_c_());
		TestServer.asPlayer("/capagetserver Personne data");
		TestServer.asPlayer("/capagetserver " + p.func_70005_c_() + " inventaire");
		assertChat("Invalid arguments. Usage: capagetserver <player> <modifications|data|stats>");
		assertChat("Player not found: Personne");
		assertChat("Invalid capability type.");
	}

	@Test
	void spawnparticleSendsTheParticlePacket() {
		assertEquals(1, TestServer.asPlayer("/spawnparticle"));
		// Exactly one packet is expected, since setUp cleared the recorded ones.
		assertEquals(1, TestServer.packets(SpawnParticlePacket.class).size());
	}

	@Test
	void limitWritesTheConfigFile() throws Exception {
		File cfg = new File(TestServer.gameDir(), "config/garvania/garvania.cfg");
		// The previous limit is kept so that finally can set it back through the same command,
		// which rewrites the config file too.
		int before = ModConfiguration.maxJobLevel;
		try {
			assertEquals(1, TestServer.asPlayer("/limit job 7"));
			assertEquals(7, ModConfiguration.maxJobLevel);
			// The config file must contain the integer entry for Max Job Level with the value 7.
			assertTrue(new String(Files.readAllBytes(cfg.toPath()), StandardCharsets.UTF_8).contains("I:\"Max Job Level\"=7"));
			assertChat("Max job level set to 7");
			// A missing value and the unknown type race are both refused and leave the limit at 7.
			TestServer.asPlayer("/limit job");
			TestServer.asPlayer("/limit race 3");
			assertEquals(7, ModConfiguration.maxJobLevel);
			assertEquals(2, count("Invalid arguments. Usage: /limit <player|job> <limit|-1>"));
		} finally {
			TestServer.asPlayer("/limit job " + before);
		}
	}

	private int count(String line) {
		int n = 0;
		for (String s : TestServer.chat()) {
			// Each matching line counts once, even if the text appears twice in it.
			n += s.contains(line) ? 1 : 0;
		}
		return n;
	}

	@Test
	void resetuserResetsTheDataAndKicks() {
		EntityPlayerMP target = TestServer.join("Remis");
		IGarvaNiaData data = CapabilityHelper.getPlayerData(target);
		data.setLevel(9);
		data.setJobLevel(4);
		data.setRPName("Luffy");
		data.setSkills(new ArrayList<String>(Arrays.asList("gomu")));
		CapabilityHelper.getPlayerStats(target).setEnergy(50);

		// Run from the console on a second player; the current player is not the target.
		assertEquals(1, TestServer.asConsole("resetuser Remis"));
		assertEquals(0, data.getLevel());
		// Reset returns the level to 0 but the job level to 1, the RP name to an empty string, and
		// skills and energy to empty and 0.
		assertEquals(1, data.getJobLevel());
		assertEquals("", data.getRPName());
		assertTrue(data.getSkills().isEmpty());
		assertEquals(0, CapabilityHelper.getPlayerStats(target).getEnergy());
		// The player list no longer finds Remis, and the exit message read from the connection is
		// the reset notice.
		assertNull(TestServer.server().func_184103_al().func_152612_a("Remis"));
		assertEquals("Un admin a reset votre compte", target.field_71135_a.field_147371_a.getExitMessage().func_150260_c());
	}

	@Test
	void resetuserNeedsAUser() {
		TestServer.asPlayer("/resetuser");
		assertChat("Please specify a user!");
	}
}
