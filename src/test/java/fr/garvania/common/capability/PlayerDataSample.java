/*
 * Sets and checks sample values on every player capability, shared by the save, respawn and sync
 * tests. Each accessor reads one capability from the player with a null facing. fill writes values
 * different from the defaults, and assertKept reads them back with assertions. Exhaustion and the
 * skill flags are set by fill but not checked by assertKept.
 */
package fr.garvania.common.capability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.knockout.IKOState;
import fr.garvania.common.capability.knockout.KOStateStorage;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownStorage;
import fr.garvania.common.capability.mpcooldowns.IGarvaNiaCooldown;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;
import fr.garvania.common.capability.temperature.ITemperature;
import fr.garvania.common.capability.temperature.TemperatureProvider;
import fr.garvania.common.capability.thirst.IThirst;
import fr.garvania.common.capability.thirst.ThirstProvider;

import net.minecraft.entity.player.EntityPlayer;

/** Des valeurs autres que celles par défaut dans chaque capability d'un joueur, et leur vérification. */
final class PlayerDataSample {

	/**
	 * assertKept compares this exactly, so any energy regeneration during the test would make it
	 * fail.
	 */
	static final long ENERGY_REGEN = 4000000000000L; // en 2096 : la régénération ne la remplace pas
	/**
	 * The value is read once, when the class loads, so fill and assertKept see the same timestamp.
	 */
	static final long KO_TIME = System.currentTimeMillis(); // récent : le réveil naturel (10 min) n'arrive pas

	static IGarvaNiaData data(EntityPlayer p) {
		return p.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
	}

	static IGarvaNiaStats stats(EntityPlayer p) {
		return p.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
	}

	static IGarvaNiaCooldown cooldowns(EntityPlayer p) {
		return p.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
	}

	static IPlayerModifications modifications(EntityPlayer p) {
		return p.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
	}

	static ITemperature temperature(EntityPlayer p) {
		return p.getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null);
	}

	static IThirst thirst(EntityPlayer p) {
		return p.getCapability(ThirstProvider.THIRST_CAPABILITY, null);
	}

	static IKOState ko(EntityPlayer p) {
		return p.getCapability(KOStateStorage.KO_STATE_CAPABILITY, null);
	}

	/**
	 * Most numbers differ from one another, for example the stats 4 to 10, so a value saved into
	 * the wrong field shows up. The lists are copied into ArrayList because Arrays.asList returns
	 * a list of fixed size.
	 */
	static void fill(EntityPlayer p) {
		IGarvaNiaData d = data(p);
		d.setRPName("Nami");
		d.setRPLastName("Navigatrice");
		d.setRPAge(20);
		d.setLevel(12);
		d.setXP(345);
		d.setRace(GarvaNiaRaces.CYBORG);
		d.setJob(GarvaNiaJobs.COOK);
		d.setJobXP(67);
		d.setJobLevel(3);
		d.setDailyCraftLimit(5);
		// Only one skill is set here; the level-up tests check unlocked abilities through this
		// same list.
		d.setSkills(new ArrayList<String>(Arrays.asList("cartographie")));
		d.setCyborgSkill(true);
		d.setGiantSkill1(true);

		IGarvaNiaStats s = stats(p);
		s.setStatPoints(4);
		s.setStrength(5);
		s.setHP(6);
		s.setToughness(7);
		s.setSpeed(8);
		s.setEnergy(9);
		s.setMaxEnergy(10);

		cooldowns(p).setEnergyRegen(ENERGY_REGEN);
		cooldowns(p).setCooldown("dash", 1234L);

		IPlayerModifications m = modifications(p);
		m.setModifications(new ArrayList<String>(Arrays.asList("nageoire")));
		m.setSkinModifications(new ArrayList<String>(Arrays.asList("ecailles")));
		m.setPose("assis");
		m.setSkin("fishman_male_normal");
		m.setSkinColor(0x123456);
		m.setModificationColor(0x654321);

		temperature(p).setTemperature(30.5D);
		temperature(p).setBaseTemperature(36.0D);
		thirst(p).setThirstLevel(12.0F);
		thirst(p).setThirstSaturation(3.0F);
		thirst(p).setExhaustion(1.5F);
		ko(p).setKOState(true);
		ko(p).setLastKOTime(KO_TIME);
	}

	/** Ce que la sauvegarde et la réapparition gardent toutes deux. */
	static void assertKept(EntityPlayer p) {
		IGarvaNiaData d = data(p);
		assertEquals("Nami", d.getRPName());
		assertEquals("Navigatrice", d.getRPLastName());
		assertEquals(20, d.getRPAge());
		assertEquals(12, d.getLevel());
		assertEquals(345, d.getXP());
		assertEquals(GarvaNiaRaces.CYBORG, d.getRace());
		// Both the enum and its ID are checked, and the ID must equal the enum ordinal.
		assertEquals(GarvaNiaRaces.CYBORG.ordinal(), d.getRaceID());
		assertEquals(GarvaNiaJobs.COOK, d.getJob());
		assertEquals(GarvaNiaJobs.COOK.ordinal(), d.getJobID());
		assertEquals(67, d.getJobXP());
		assertEquals(3, d.getJobLevel());
		assertEquals(5, d.getDailyCraftLimit());
		assertEquals(Arrays.asList("cartographie"), d.getSkills());

		IGarvaNiaStats s = stats(p);
		// Putting the seven stats in one list reports all of them in a single failure.
		assertEquals(Arrays.asList(4, 5, 6, 7, 8, 9, 10), Arrays.asList(s.getStatPoints(), s.getStrength(), s.getHP(),
				s.getToughness(), s.getSpeed(), s.getEnergy(), s.getMaxEnergy()));

		assertEquals(ENERGY_REGEN, cooldowns(p).getEnergyRegen());
		assertEquals(1234L, cooldowns(p).getCooldown("dash"));

		IPlayerModifications m = modifications(p);
		assertEquals(Arrays.asList("nageoire"), m.getModifications());
		assertEquals(Arrays.asList("ecailles"), m.getSkinModifications());
		assertEquals("assis", m.getPose());
		assertEquals("fishman_male_normal", m.getSkin());
		assertEquals(0x123456, m.getSkinColor());
		assertEquals(0x654321, m.getModificationColor());

		// Floating-point values are compared with a small tolerance rather than exact equality.
		assertEquals(30.5D, temperature(p).getTemperature(), 1e-9);
		assertEquals(36.0D, temperature(p).getBaseTemperature(), 1e-9);
		assertEquals(12.0F, thirst(p).getThirstLevel(), 1e-6);
		assertEquals(3.0F, thirst(p).getThirstSaturation(), 1e-6);
		assertTrue(ko(p).isPlayerInKO());
		assertEquals(KO_TIME, ko(p).getLastKOTime());
	}
}
