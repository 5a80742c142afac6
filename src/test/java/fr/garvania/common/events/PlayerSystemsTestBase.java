package fr.garvania.common.events;

import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import fr.garvania.TestServer;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.api.stats.StatsUtils;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.knockout.IKOState;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownStorage;
import fr.garvania.common.capability.mpcooldowns.IGarvaNiaCooldown;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.temperature.ITemperature;
import fr.garvania.common.capability.temperature.TemperatureProvider;
import fr.garvania.common.capability.thirst.IThirst;
import fr.garvania.common.capability.thirst.ThirstProvider;
import fr.garvania.common.utils.XPConfigManager;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

/**
 * Ce que partagent les tests des systèmes du joueur : un joueur à soi, posté vers x=900 loin des autres,
 * dont les données (race, niveau, stats, métier, énergie, température, soif, KO), la vie, les effets, l'inventaire,
 * la position, les blocs posés, les biomes, l'heure du monde et les réglages d'XP sont remis après chaque test, et le
 * joueur courant d'avant rétabli.
 */
public abstract class PlayerSystemsTestBase {

	protected EntityPlayerMP player;
	protected World world;
	protected IGarvaNiaData data;
	protected IGarvaNiaStats stats;
	protected IThirst thirst;
	protected ITemperature temperature;

	private String previousPlayer;
	private final ArrayList<BlockPos> placed = new ArrayList<BlockPos>();
	private final ArrayList<BlockPos> biomes = new ArrayList<BlockPos>();
	private GarvaNiaRaces race;
	private int level, xp, points, strength, speed, hp, energy, maxEnergy, jobId, jobLevel, jobXp, craftLimit;
	private ArrayList<String> skills;
	private long energyRegen, time;
	private double x, y, z, temp, baseTemp;
	private float thirstLevel, thirstSaturation, exhaustion;
	private int xpInterval, xpAmount;
	private boolean giveJobXp;

	/** Le nom du joueur de ce test (un nom à soi). */
	protected abstract String playerName();

	@BeforeEach
	void joinAway() {
		// The name is read before the join, because joining changes the current player.
		previousPlayer = TestServer.player().func_70005_c_();
		player = TestServer.join(playerName());
		world = player.field_70170_p;
		data = CapabilityHelper.getPlayerData(player);
		stats = CapabilityHelper.getPlayerStats(player);
		thirst = player.getCapability(ThirstProvider.THIRST_CAPABILITY, null);
		temperature = player.getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null);
		race = data.getRace();
		level = data.getLevel();
		xp = data.getXP();
		// The list is copied, so changes the test makes to the skills list do not alter the saved
		// value.
		skills = new ArrayList<String>(data.getSkills());
		jobId = data.getJobID();
		jobLevel = data.getJobLevel();
		jobXp = data.getJobXP();
		craftLimit = data.getDailyCraftLimit();
		points = stats.getStatPoints();
		strength = stats.getStrength();
		speed = stats.getSpeed();
		hp = stats.getHP();
		energy = stats.getEnergy();
		maxEnergy = stats.getMaxEnergy();
		energyRegen = cooldown().getEnergyRegen();
		temp = temperature.getTemperature();
		baseTemp = temperature.getBaseTemperature();
		thirstLevel = thirst.getThirstLevel();
		thirstSaturation = thirst.getThirstSaturation();
		exhaustion = thirst.getExhaustion();
		time = world.func_72820_D();
		xpInterval = XPConfigManager.getSecondsBetweenPassiveXP();
		xpAmount = XPConfigManager.getPassiveXPAmount();
		giveJobXp = XPConfigManager.isGiveJobXP();
		x = player.field_70165_t;
		y = player.field_70163_u;
		z = player.field_70161_v;
		player.func_70634_a(900.5D, 64.0D, 900.5D);
		// Motion is zeroed so the player does not drift away from the spot.
		player.field_70159_w = player.field_70181_x = player.field_70179_y = 0.0D;
		TestServer.clear();
	}

	@AfterEach
	void restore() {
		for (BlockPos pos : placed) {
			world.func_175698_g(pos);
		}
		for (BlockPos pos : biomes) {
			// Passing null is how each biome changed by biome() is put back here.
			world.setBiome(pos, null);
		}
		world.setWorldTime(time);
		XPConfigManager.setSecondsBetweenPassiveXP(xpInterval);
		XPConfigManager.setPassiveXPAmount(xpAmount);
		XPConfigManager.setGiveJobXP(giveJobXp);
		IKOState ko = CapabilityHelper.getPlayerKOState(player);
		// KO and pose are reset to fixed values, not to saved ones.
		ko.setKOState(false);
		ko.setLastKOTime(0L);
		CapabilityHelper.getPlayerModifications(player).setPose("default");
		data.setRace(race);
		data.setLevel(level);
		data.setXP(xp);
		data.setSkills(skills);
		data.setJob(jobId);
		data.setJobLevel(jobLevel);
		data.setJobXP(jobXp);
		data.setDailyCraftLimit(craftLimit);
		stats.setStatPoints(points);
		stats.setStrength(strength);
		stats.setSpeed(speed);
		stats.setHP(hp);
		stats.setEnergy(energy);
		stats.setMaxEnergy(maxEnergy);
		cooldown().setEnergyRegen(energyRegen);
		temperature.setTemperature(temp);
		temperature.setBaseTemperature(baseTemp);
		thirst.setThirstLevel(thirstLevel);
		thirst.setThirstSaturation(thirstSaturation);
		thirst.setExhaustion(exhaustion);
		// Modifiers are cleared and the race is initialised only after the saved race and stats
		// are back.
		StatsUtils.resetModifiers(player);
		race.getInstance().init(player, world);
		player.clearActivePotions();
		player.field_71071_by.func_174888_l();
		player.field_71071_by.setCursorStack(ItemStack.field_190927_a);
		// Full health and a zeroed field_70172_ad stop damage taken in one test from carrying into
		// the next.
		player.func_70606_j(player.func_110138_aP());
		player.field_70172_ad = 0;
		player.func_70031_b(false);
		player.func_70634_a(x, y, z);
		player.field_70159_w = player.field_70181_x = player.field_70179_y = 0.0D;
		// This comes last, after every reset of this player.
		TestServer.join(previousPlayer);
	}

	protected IGarvaNiaCooldown cooldown() {
		return player.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
	}

	/** Pose ce bloc (retiré après le test). */
	protected void place(BlockPos pos, IBlockState state) {
		world.func_175656_a(pos, state);
		placed.add(pos);
	}

	/** Remplit d'eau la colonne x=900, z=900 de y=from à y=to compris. */
	protected void water(int from, int to) {
		// The range is inclusive, so water(64, 65) fills two blocks.
		for (int j = from; j <= to; j++) {
			place(new BlockPos(900, j, 900), Blocks.WATER.func_176223_P());
		}
	}

	/** Le biome de la colonne du joueur (remis après le test). */
	protected void biome(Biome biome) {
		// This uses the column under the player's current position, so moving the player first
		// changes which column is set.
		BlockPos pos = player.func_180425_c();
		world.setBiome(pos, biome);
		biomes.add(pos);
	}

	/**
	 * Un second joueur à soi, connecté au besoin, posté à dx blocs à l'est du joueur, vie pleine et sans effets ; le
	 * joueur du test reste le joueur courant.
	 */
	protected EntityPlayerMP other(String name, double dx) {
		EntityPlayerMP other = TestServer.join(name);
		// join makes the other player current, so the test player is joined back right away.
		TestServer.join(playerName());
		other.clearActivePotions();
		other.func_70606_j(other.func_110138_aP());
		other.field_70172_ad = 0;
		// The other player gets the same y and z, and a negative dx places them to the west.
		other.func_70634_a(player.field_70165_t + dx, player.field_70163_u, player.field_70161_v);
		other.field_70159_w = other.field_70181_x = other.field_70179_y = 0.0D;
		return other;
	}

	/** Race et niveau, la race initialisée comme à la connexion. */
	protected void race(GarvaNiaRaces newRace, int newLevel) {
		data.setRace(newRace);
		data.setLevel(newLevel);
		data.setXP(0);
		// This runs after the level and XP are set, as it does at connection.
		newRace.getInstance().init(player, world);
	}
}
