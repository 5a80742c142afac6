/*
 * Exercises the body-temperature update, the temperature and dehydration effects, and thirst drain
 * and refill on a dedicated player. The update interval is shortened to 40 ticks before each test
 * and restored after, while the base class restores temperature, thirst, placed blocks, biome and
 * time. drift() is the core helper: it measures the change made by one update under a given biome
 * and time, and checks that updates come once per interval.
 */
package fr.garvania.common.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.temperature.DefaultTemperature;
import fr.garvania.common.init.ModPotions;
import fr.garvania.common.utils.BiomeTemperatures;
import fr.garvania.common.utils.TemperatureZones;
import fr.garvania.common.utils.TemperatureZones.TemperatureZone;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

/** La température qui suit l'environnement et son effet ; la soif, l'effort, la boisson, la déshydratation. */
class TemperatureThirstTest extends PlayerSystemsTestBase {

	/**
	 * A short interval keeps each drift() measurement to a few dozen ticks.
	 */
	private static final int INTERVAL = 40;
	private static final long NOON = 6000L, MIDNIGHT = 18000L;

	private int interval;

	@Override
	protected String playerName() {
		return "T5bClimat";
	}

	@BeforeEach
	void shortInterval() {
		// JUnit runs the base class's @BeforeEach first, so player, world and temperature already
		// exist here; human at level 0 gives every test the same starting race.
		interval = DefaultTemperature.getUpdateInterval();
		DefaultTemperature.setUpdateInterval(INTERVAL);
		race(GarvaNiaRaces.HUMAN, 0);
	}

	@AfterEach
	void restoreInterval() {
		DefaultTemperature.setUpdateInterval(interval);
	}

	/** Le corps à 37 °C, puis ce que change une mise à jour de la température. */
	private double drift(Biome biome, long time) {
		biome(biome);
		world.setWorldTime(time);
		temperature.setTemperature(37.0D);
		// Ticks one at a time until the first update moves the value off 37, giving up after
		// INTERVAL + 1 ticks; with no change, once stays 0 and the checks below still hold.
		for (int t = 0; t <= INTERVAL && temperature.getTemperature() == 37.0D; t++) {
			TestServer.tick(1);
		}
		double once = temperature.getTemperature() - 37.0D;
		// INTERVAL - 1 more ticks must leave the value as it is and the next tick must add the
		// same step again; desert at noon: 37.0 → 37.1 → 37.2.
		TestServer.tick(INTERVAL - 1);
		assertEquals(37.0D + once, temperature.getTemperature(), 1e-9, "une seule mise à jour par intervalle");
		TestServer.tick(1);
		assertEquals(37.0D + 2 * once, temperature.getTemperature(), 1e-9);
		return once;
	}

	@Test
	void temperatureFollowsTheEnvironmentEveryInterval() {
		assertEquals(0.1D, drift(Biome.DESERT, NOON), 1e-9);
		assertEquals(-0.1D, drift(Biome.TAIGA, MIDNIGHT), 1e-9);

		// Dans l'eau, le froid mord 5 % plus vite ; chaque pièce d'armure en retient 10 %.
		water(64, 64);
		// In water the taiga night step grows by 5 %: -0.1 × 1.05 = -0.105.
		assertEquals(-0.105D, drift(Biome.TAIGA, MIDNIGHT), 1e-9);
		for (int i = 0; i < 4; i++) {
			player.field_71071_by.field_70460_b.set(i, new ItemStack(Items.field_151117_aB));
		}
		// Four filled armour slots at 10 % each hold back 40 % of the step: -0.105 × 0.6 = -0.063.
		assertEquals(-0.063D, drift(Biome.TAIGA, MIDNIGHT), 1e-9);
		player.field_71071_by.func_174888_l();

		// Une torche posée à côté tient à 20 °C : le corps revient vers sa température de base.
		place(new BlockPos(901, 64, 900), Blocks.field_150478_aa.func_176223_P());
		// The torch holds the surroundings at 20 °C, so the body moves toward the 38 °C base by
		// +0.1 per update despite the cold biome.
		temperature.setBaseTemperature(38.0D);
		assertEquals(0.1D, drift(Biome.TAIGA, MIDNIGHT), 1e-9);

		// Une zone tempérée l'emporte sur le biome.
		TemperatureZone zone = new TemperatureZone("T5bZone", new BlockPos(890, 0, 890), new BlockPos(910, 255, 910), 45.0D, 0.0D, 1.0D);
		TemperatureZones.addZone(0, zone);
		// The zone is removed in finally so that a failed assertion does not leave it registered
		// for later tests.
		try {
			assertEquals(0.1D, drift(Biome.TAIGA, MIDNIGHT), 1e-9);
		} finally {
			TemperatureZones.removeZone(0, "T5bZone");
		}
	}

	@Test
	void theNightStaysColdAfterMidnightAndIceCools() {
		// Juste après minuit, pas de saut : la nuit reste à -10 °C.
		biome(Biome.PLAINS);
		BlockPos pos = player.func_180425_c();
		double midnight = BiomeTemperatures.getFinalEnvironmentTemperature(world, pos, MIDNIGHT);
		// One tick past midnight must give the same environment temperature within 0.01, so there
		// is no jump across midnight.
		assertEquals(midnight, BiomeTemperatures.getFinalEnvironmentTemperature(world, pos, MIDNIGHT + 1L), 0.01D);

		// La glace à côté refroidit au lieu de réchauffer.
		place(new BlockPos(901, 64, 900), Blocks.field_150432_aD.func_176223_P());
		assertTrue(BiomeTemperatures.getFinalEnvironmentTemperature(world, pos, MIDNIGHT) < midnight);
	}

	@Test
	void theTemperatureEffectFollowsTheState() {
		biome(Biome.PLAINS);
		world.setWorldTime(NOON);
		double[] temps = { 41.0D, 33.0D, 29.0D, 45.0D };
		// Expected amplifier for each temperature in temps, paired by index: 41 °C → 1, 33 → 0, 29
		// → 2, 45 → 3; 37 °C gives no effect at all.
		int[] amplifiers = { 1, 0, 2, 3 };
		for (int i = 0; i < temps.length; i++) {
			temperature.setTemperature(temps[i]);
			TestServer.tick(1);
			PotionEffect effect = player.func_70660_b(ModPotions.TEMPERATURE_EFFECT);
			assertEquals(amplifiers[i], effect.func_76458_c(), temps[i] + " °C");
		}
		temperature.setTemperature(37.0D);
		TestServer.tick(1);
		assertNull(player.func_70660_b(ModPotions.TEMPERATURE_EFFECT));
	}

	@Test
	void thirstDrainsWithEffortAndDrinkingRestoresIt() {
		EntityPlayerMP target = other("T5bGourde", 1.0D);
		thirst.setThirstLevel(10.0F);
		thirst.setThirstSaturation(0.0F);
		// Saturation is 0 and exhaustion 3.96, so the exhaustion added by one attack is enough to
		// cost a whole thirst point: 10 → 9.
		thirst.setExhaustion(3.96F);
		player.attack(target);
		assertEquals(9.0F, thirst.getThirstLevel(), 1e-6F);
		assertNotEquals(3.96F, thirst.getExhaustion());

		// Un seau de lait bu : 4 points de soif.
		ItemStack milk = new ItemStack(Items.field_151117_aB);
		// Posting the finish event drives the drink handler directly, without the use animation;
		// milk adds 4: 9 → 13.
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, milk, 0, ItemStack.field_190927_a));
		assertEquals(13.0F, thirst.getThirstLevel(), 1e-6F);
	}

	@Test
	void lowThirstDehydrates() {
		thirst.setThirstLevel(5.0F);
		// Time is set one tick early so that the single tick reaches 4000 (later 4080), where the
		// test expects the dehydration check.
		world.setWorldTime(4000L - 1L);
		TestServer.tick(1);
		PotionEffect effect = player.func_70660_b(ModPotions.DEHYDRATION_EFFECT);
		assertEquals(0, effect.func_76458_c());

		thirst.setThirstLevel(0.0F);
		world.setWorldTime(4080L - 1L);
		TestServer.tick(1);
		assertEquals(1, player.func_70660_b(ModPotions.DEHYDRATION_EFFECT).func_76458_c());

		// Potions are cleared first, so the null check shows that a thirst of 10 adds no effect,
		// rather than seeing the one left from before.
		player.clearActivePotions();
		thirst.setThirstLevel(10.0F);
		world.setWorldTime(4000L - 1L);
		TestServer.tick(1);
		assertNull(player.func_70660_b(ModPotions.DEHYDRATION_EFFECT));
	}
}
