package fr.garvania.common.api.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import fr.garvania.TestServer;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownStorage;
import fr.garvania.common.capability.mpcooldowns.IGarvaNiaCooldown;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.PlayerPowerUsePacket;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

/**
 * Ce que partagent les tests des pouvoirs de race : un joueur « Pouvoir » posté à l'écart (x = 600), regardant vers +z,
 * assez d'énergie (sans régénération pendant le test) et aucun temps de recharge ; un second joueur « Cible » trois
 * blocs devant lui. Le pouvoir est déclenché comme le fait la touche du client : un PlayerPowerUsePacket envoyé par
 * sendToServer, puis un tick (la tâche planifiée par le gestionnaire s'exécute). Après chaque test : la race, l'énergie,
 * les temps de recharge, les attributs, la faim, l'inventaire, la vie, les effets des deux joueurs remis (ils restent
 * garés à x = 600), les entités laissées autour retirées, le joueur courant d'avant rétabli.
 */
abstract class AbilityTestBase {

	/**
	 * The .5 centres each player on a block. 600 keeps these players away from the ones other
	 * tests use.
	 */
	static final double X = 600.5D, Y = 64.0D, Z = 600.5D;
	/**
	 * Above every cost these tests charge (the largest is 150), so a refusal can only come from
	 * the rule under test.
	 */
	static final int ENERGY = 200;

	EntityPlayerMP player;
	EntityPlayerMP target;
	IGarvaNiaData data;
	IGarvaNiaStats stats;
	IGarvaNiaCooldown cooldowns;

	private String previousPlayer;
	private GarvaNiaRaces race;
	private int energy;
	private long regen;
	private HashMap<String, Long> savedCooldowns;
	private int playerFood, targetFood;
	private final Map<IAttributeInstance, Double> bases = new HashMap<IAttributeInstance, Double>();
	private final Map<IAttributeInstance, List<AttributeModifier>> modifiers = new HashMap<IAttributeInstance, List<AttributeModifier>>();

	@BeforeEach
	void joinWithATarget() {
		// Saved so restore() can make that player the current one again.
		previousPlayer = TestServer.player().func_70005_c_();
		target = TestServer.join("Cible");
		// "Pouvoir" joins last, so it is the current player whose client sends the power packets.
		player = TestServer.join("Pouvoir");
		data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
		stats = player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
		cooldowns = player.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
		race = data.getRace();
		energy = stats.getEnergy();
		regen = cooldowns.getEnergyRegen();
		// Copied, because setCooldowns below replaces the map.
		savedCooldowns = new HashMap<String, Long>(cooldowns.getCooldowns());
		playerFood = player.func_71024_bL().func_75116_a();
		targetFood = target.func_71024_bL().func_75116_a();
		for (IAttributeInstance attribute : player.func_110140_aT().getAllAttributes()) {
			bases.put(attribute, attribute.getBaseValue());
			// A new list per attribute, so modifiers the abilities add later do not leak into the
			// saved copy.
			modifiers.put(attribute, new ArrayList<AttributeModifier>(attribute.getModifiers()));
		}

		// Long.MAX_VALUE puts the next energy regeneration out of reach, so energy moves only by
		// what the powers cost.
		cooldowns.setEnergyRegen(Long.MAX_VALUE);
		cooldowns.setCooldowns(new HashMap<String, Long>());
		stats.setEnergy(ENERGY);
		// Pas de régénération naturelle qui fausserait les dégâts comptés.
		player.func_71024_bL().setFoodLevel(17);
		target.func_71024_bL().setFoodLevel(17);
		calm(player);
		calm(target);
		// Yaw 0 faces +z, toward the target 3 blocks ahead. The target at yaw 180 faces back.
		player.func_70012_b(X, Y, Z, 0.0F, 0.0F);
		target.func_70012_b(X, Y, Z + 3.0D, 180.0F, 0.0F);
		// Empties what the server recorded, so packet and chat checks count only what the test
		// triggers.
		TestServer.clear();
	}

	@AfterEach
	void restore() {
		// If setup failed before the capabilities were read, there is nothing to put back.
		if (data == null) {
			return;
		}
		data.setRace(race);
		for (Map.Entry<IAttributeInstance, Double> base : bases.entrySet()) {
			IAttributeInstance attribute = base.getKey();
			// Modifiers are removed before the saved ones are re-added, so none is applied twice.
			attribute.removeAllModifiers();
			attribute.func_111128_a(base.getValue());
			for (AttributeModifier modifier : modifiers.get(attribute)) {
				attribute.func_111121_a(modifier);
			}
		}
		player.func_71024_bL().setFoodLevel(playerFood);
		target.func_71024_bL().setFoodLevel(targetFood);
		stats.setEnergy(energy);
		cooldowns.setEnergyRegen(regen);
		cooldowns.setCooldowns(savedCooldowns);
		// Metalium leaves the pose at "metalium", so it is reset here.
		CapabilityHelper.getPlayerModifications(player).setPose("default");
		player.field_71071_by.func_174888_l();
		for (Entity e : player.field_70170_p.field_72996_f) {
			// Only non-players within 64 blocks of the parking spot are removed: projectiles,
			// sharks and balls left by the test.
			if (!(e instanceof EntityPlayer) && Math.abs(e.field_70165_t - X) < 64.0D && Math.abs(e.field_70161_v - Z) < 64.0D) {
				e.func_70106_y();
			}
		}
		calm(player);
		calm(target);
		// Les deux joueurs des tests restent garés ici, loin de ceux des autres tests.
		player.func_70012_b(X, Y, Z, 0.0F, 0.0F);
		target.func_70012_b(X, Y, Z + 3.0D, 0.0F, 0.0F);
		// Joining the earlier name makes it the current player again for the next tests.
		TestServer.join(previousPlayer);
	}

	/** Pleine vie, sans effets, immobile, sans feu ni chute ni temps d'invulnérabilité. */
	static void calm(EntityPlayerMP p) {
		p.clearActivePotions();
		p.setAbsorptionAmount(0.0F);
		p.func_70606_j(p.func_110138_aP());
		p.extinguish();
		p.field_70159_w = p.field_70181_x = p.field_70179_y = 0.0D;
		p.field_70143_R = 0.0F;
		// Without this reset, a hit right after an earlier one could be ignored and the damage
		// count would be wrong.
		p.field_70172_ad = 0;
	}

	/**
	 * Le joueur est de cette race : un tick pour que le serveur l'initialise (taille, attributs), puis les deux joueurs
	 * remis à pleine vie à leur place.
	 */
	void race(GarvaNiaRaces r) {
		data.setRace(r);
		// The race only takes effect on a tick, and that may change max health and size, so calm()
		// runs after it.
		TestServer.tick(1);
		calm(player);
		calm(target);
		player.func_70012_b(X, Y, Z, 0.0F, 0.0F);
		target.func_70012_b(X, Y, Z + 3.0D, 180.0F, 0.0F);
		TestServer.clear();
	}

	/** La cible s'approche à portée de coup (un bloc et demi devant). */
	void closeIn() {
		target.func_70012_b(X, Y, Z + 1.5D, 180.0F, 0.0F);
	}

	/** Le client du joueur envoie l'usage de ce pouvoir ; un tick pour que le serveur l'exécute. */
	void use(AbilitiesEnum ability) {
		// The packet carries the enum position, so both sides depend on the order of
		// AbilitiesEnum.
		ModPackets.NETWORK.sendToServer(new PlayerPowerUsePacket(ability.ordinal()));
		TestServer.tick(1);
	}

	/** L'énergie a baissé du coût du pouvoir et son temps de recharge court (à peu près sa durée depuis maintenant). */
	void assertPaidAndCooling(AbilitiesEnum ability, int cost) {
		assertEquals(ENERGY - cost, stats.getEnergy(), "énergie");
		// The stored end time minus now gives what is left. For a 10000 ms cooldown, this accepts
		// between 5001 and 10000 ms.
		long left = cooldowns.getCooldown(ability.getName()) - System.currentTimeMillis();
		int expected = ability.getAbility().getCooldownInMilliseconds();
		assertTrue(left > expected - 5000 && left <= expected,
				"recharge restante " + left + " pour " + expected);
	}

	/**
	 * Le joueur se déconnecte, le serveur avance de ticks ticks sans lui, puis il revient : un nouvel objet, relu de sa
	 * sauvegarde, que la remise en état d'après le test vise. Renvoie les ticks que le monde a vraiment passés.
	 */
	long awayFor(int ticks) {
		// Read from the target, because the player object is replaced below.
		World world = target.field_70170_p;
		long before = world.func_82737_E();
		ServerLaunchWrapper.logOut(player);
		try {
			TestServer.tick(ticks);
		} finally {
			// In finally, so restore() always has a live player, even if ticking throws.
			player = TestServer.join("Pouvoir");
			data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
			stats = player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
			cooldowns = player.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
			// Attribute instances belong to the old player object. Each saved value is moved onto
			// the new player's instance of the same attribute, or restore() would reset a
			// discarded object.
			for (IAttributeInstance old : new ArrayList<IAttributeInstance>(bases.keySet())) {
				IAttributeInstance now = player.func_110148_a(old.getAttribute());
				bases.put(now, bases.remove(old));
				modifiers.put(now, modifiers.remove(old));
			}
		}
		// Based on world time, so a tick that never ran shows as a smaller number.
		return world.func_82737_E() - before;
	}

	/** Fait tourner le serveur au plus max ticks, jusqu'à ce que la vie de la cible baisse ; renvoie les ticks passés. */
	int tickUntilHurt(EntityPlayerMP victim, int max) {
		float before = victim.func_110143_aJ();
		int t = 0;
		// Stops on the first tick where health drops. It returns max if the victim was never hurt,
		// which callers test with "< max".
		while (t < max && victim.func_110143_aJ() >= before) {
			TestServer.tick(1);
			t++;
		}
		return t;
	}
}
