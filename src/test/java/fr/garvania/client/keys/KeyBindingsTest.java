package fr.garvania.client.keys;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

import fr.garvania.client.ClientTestServer;
import fr.garvania.client.config.ClientConfig;
import fr.garvania.client.gui.hud.components.StatsBarHud;
import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownStorage;
import fr.garvania.common.capability.mpcooldowns.IGarvaNiaCooldown;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;

/**
 * Les touches du mod (ModKeybindings) : la touche du mode combat (W, code 44) et les cinq touches de pouvoir (1 à 5,
 * codes 2 à 6), pressées comme le clavier les fait passer (KeyBinding.press puis KeyInputEvent).
 */
class KeyBindingsTest {

	/**
	 * Bar slots 1 to 5 hold these abilities in order and are pressed with key codes 2 to 6.
	 */
	private static final AbilitiesEnum[] BAR = {AbilitiesEnum.HUMAN_METALIUM, AbilitiesEnum.TONTATTA_JUMP,
			AbilitiesEnum.TONTATTA_HEAL, AbilitiesEnum.TONTATTA_FRIEND_BOOST, AbilitiesEnum.HUMAN_SKY_WALK};

	@Test
	void inCombatModeThePowerKeysSendPlayerPowerUsePacket() {
		EntityPlayerMP server = ClientTestServer.player();
		IGarvaNiaStats stats = CapabilityHelper.getPlayerStats(server);
		IGarvaNiaCooldown cooldowns = server.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
		GarvaNiaRaces race = CapabilityHelper.getPlayerData(server).getRace();
		CapabilityHelper.getPlayerData(server).setRace(GarvaNiaRaces.TONTATTA);
		stats.setEnergy(1000);
		// Energy is checked for a drop after each key.
		cooldowns.setEnergyRegen(Long.MAX_VALUE);
		cooldowns.setCooldowns(new HashMap<String, Long>());
		for (int i = 0; i < BAR.length; i++) {
			ClientConfig.setSkill(i + 1, BAR[i].getName());
		}
		try {
			assertFalse(StatsBarHud.isCombat());
			press(4); // hors combat : la touche 3 choisit la case 3 de la barre, sans pouvoir
			ClientTestServer.tick(1);
			// Hotbar indexes start at 0, so key 3 selects index 2.
			assertEquals(2, ClientTestServer.client().field_71071_by.field_70461_c);
			assertEquals(1000, stats.getEnergy());

			press(44);
			assertTrue(StatsBarHud.isCombat());
			for (int key = 2; key <= 6; key++) {
				int energy = stats.getEnergy();
				press(key);
				ClientTestServer.tick(1); // le gestionnaire serveur a planifié le pouvoir : il le paie et l'exécute
				// key - 1 turns the code back into the digit: code 2 is key 1.
				assertTrue(stats.getEnergy() < energy, BAR[key - 2] + " (touche " + (key - 1) + ") n'a pas été lancé");
			}
		} finally {
			// Code 44 toggles combat mode, so it is pressed again only if combat is still on.
			if (StatsBarHud.isCombat()) {
				press(44);
			}
			for (int i = 0; i < BAR.length; i++) {
				ClientConfig.setSkill(i + 1, "");
			}
			cooldowns.setCooldowns(new HashMap<String, Long>());
			CapabilityHelper.getPlayerData(server).setRace(race);
			// Clears the effects the five powers left on the player.
			server.clearActivePotions();
		}
		assertFalse(StatsBarHud.isCombat());
	}

	/** Une pression de la touche de ce code : ce que Minecraft fait d'un évènement du clavier. */
	private static void press(final int keyCode) {
		// The key is held while the event is posted and released after, so it is not left down for
		// later ticks.
		KeyBinding.setKeyDown(keyCode, true);
		KeyBinding.press(keyCode);
		MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
		KeyBinding.setKeyDown(keyCode, false);
	}
}
