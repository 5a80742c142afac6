/*
 * Checks that each race's passive bonuses reach the player through the server tick. A test sets
 * race and level with the base class's race(), ticks twice, then reads back potion effects,
 * attribute modifiers and height. World time, potions, placed water and the player's own data are
 * put back by the base class after each test.
 */
package fr.garvania.common.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.artemis.artemislib.util.attributes.ArtemisLibAttributes;

import fr.garvania.TestServer;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.api.stats.GarvaNiaAttributeModifier;
import fr.garvania.common.init.ModPotions;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.RaceIDPacket;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

/** Les passifs de race et, dès le niveau 20, leurs versions renforcées, appliqués à chaque tick du joueur. */
class RacePassivesTest extends PlayerSystemsTestBase {

	@Override
	protected String playerName() {
		return "T5bRace";
	}

	/**
	 * Looks the effect up by its registry name and fails with "<name> absent" when the player
	 * lacks it, so a missing passive shows as a clear failure instead of a null pointer.
	 */
	private int amplifier(String potion) {
		PotionEffect effect = player.func_70660_b(Potion.func_180142_b(potion));
		assertNotNull(effect, potion + " absent");
		return effect.func_76458_c();
	}

	/**
	 * True when the player's instance of this attribute carries a modifier with the given
	 * modifier's UUID; the modifier's amount is not checked.
	 */
	private boolean has(IAttribute attribute, GarvaNiaAttributeModifier modifier) {
		return player.func_110148_a(attribute).func_111127_a(modifier.getUuid()) != null;
	}

	@Test
	void passivesAreAppliedEveryTick() {
		// Un géant choisi à la création (RaceIDPacket) prend sa taille ArtemisLib au tick suivant.
		race(GarvaNiaRaces.HUMAN, 1);
		// The race is switched through the network packet instead of race(), so this covers a race
		// chosen at creation, which must take its height on a later tick.
		ModPackets.NETWORK.sendToServer(new RaceIDPacket(GarvaNiaRaces.GIANT.ordinal()));
		TestServer.tick(2);
		assertTrue(has(ArtemisLibAttributes.ENTITY_HEIGHT, GarvaNiaAttributeModifier.GIANT_HEIGHT));
		assertTrue(player.field_70131_O > 2.5F, "hauteur " + player.field_70131_O);

		// Tontatta : petit, sauts et vitesse.
		race(GarvaNiaRaces.TONTATTA, 1);
		TestServer.tick(2);
		assertTrue(player.field_70131_O < 1.0F, "hauteur " + player.field_70131_O);
		assertEquals(2, amplifier("jump_boost"));
		assertEquals(0, amplifier("speed"));

		// Minks : vision et force la nuit, rien le jour.
		race(GarvaNiaRaces.MINKS, 1);
		// 18000 is midnight and 6000 noon in world time; the strength modifier must appear at
		// night and be removed again by day.
		world.setWorldTime(18000L);
		TestServer.tick(2);
		assertEquals(0, amplifier("night_vision"));
		assertTrue(has(SharedMonsterAttributes.field_111264_e, GarvaNiaAttributeModifier.MINKS_STRENGTH));
		world.setWorldTime(6000L);
		TestServer.tick(2);
		assertTrue(!has(SharedMonsterAttributes.field_111264_e, GarvaNiaAttributeModifier.MINKS_STRENGTH));

		// Homme-poisson : respiration et vitesse dans l'eau, l'autre bonus hors de l'eau.
		race(GarvaNiaRaces.FISHMAN, 1);
		TestServer.tick(2);
		assertTrue(has(SharedMonsterAttributes.field_111263_d, GarvaNiaAttributeModifier.FISHMAN_SPEED_OUT_WATER));
		water(60, 70);
		// Teleporting back after filling puts the player's feet at y=64, inside the water column
		// that runs from y=60 to 70 at x=900, z=900.
		player.func_70634_a(900.5D, 64.0D, 900.5D);
		TestServer.tick(2);
		assertTrue(has(SharedMonsterAttributes.field_111263_d, GarvaNiaAttributeModifier.FISHMAN_SPEED_IN_WATER));
		// The in-water and out-of-water speed bonuses replace each other rather than stack.
		assertTrue(!has(SharedMonsterAttributes.field_111263_d, GarvaNiaAttributeModifier.FISHMAN_SPEED_OUT_WATER));
		assertEquals(4, amplifier("water_breathing"));
		assertEquals(0, amplifier("night_vision"));
	}

	@Test
	void levelTwentyPowersThePassivesUp() {
		race(GarvaNiaRaces.TONTATTA, 20);
		TestServer.tick(2);
		assertEquals(1, amplifier("speed"));
		assertTrue(has(SharedMonsterAttributes.field_111267_a, GarvaNiaAttributeModifier.TONTATTA_HEALTH));

		race(GarvaNiaRaces.GIANT, 20);
		TestServer.tick(2);
		assertEquals(0, amplifier("resistance"));
		assertEquals(0, amplifier("strength"));

		race(GarvaNiaRaces.MINKS, 20);
		world.setWorldTime(18000L);
		TestServer.tick(2);
		assertTrue(has(SharedMonsterAttributes.field_111264_e, GarvaNiaAttributeModifier.MINKS_STRENGTH_UP));
		// At level 20 the stronger night strength bonus replaces the normal one instead of adding
		// to it.
		assertTrue(!has(SharedMonsterAttributes.field_111264_e, GarvaNiaAttributeModifier.MINKS_STRENGTH));

		race(GarvaNiaRaces.CYBORG, 20);
		TestServer.tick(2);
		assertNotNull(player.func_70660_b(ModPotions.COLA_EFFECT));

		race(GarvaNiaRaces.CYBORG, 19);
		// Clearing potions removes the cola effect left by the level-20 cyborg, so the null check
		// shows that level 19 does not apply it again.
		player.clearActivePotions();
		TestServer.tick(2);
		assertNull(player.func_70660_b(ModPotions.COLA_EFFECT));
	}

	/** Faute : choisir une race ou perdre un bonus remettait la base des attributs à celle d'un monstre (vitesse 0,7). */
	@Test
	void racesKeepThePlayersOwnBaseAttributes() {
		race(GarvaNiaRaces.MINKS, 1);
		world.setWorldTime(6000L);
		TestServer.tick(2);
		// 0.1 movement speed and 1.0 attack damage are the player's own base values, checked by
		// day once the Minks night bonus has been taken off.
		assertEquals(0.1D, player.func_110148_a(SharedMonsterAttributes.field_111263_d).getBaseValue(), 1e-9);
		assertEquals(1.0D, player.func_110148_a(SharedMonsterAttributes.field_111264_e).getBaseValue(), 1e-9);
	}
}
