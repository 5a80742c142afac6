/*
 * Clicks the mod's buttons under the player's inventory and checks the screen each one opens. It
 * also checks how the statistics screen spends a point and where a newly picked ability lands in
 * the ability bar kept by ClientConfig. clickInventoryButton shows a fresh GuiInventory, finds the
 * wanted button by class in the reflected button list, clicks inside it and returns the screen
 * that follows. Tests that change player data or ClientConfig put the old values back at the end.
 */
package fr.garvania.client.gui;

import static fr.garvania.client.ClientTestServer.button;
import static fr.garvania.client.ClientTestServer.click;
import static fr.garvania.client.ClientTestServer.mc;
import static fr.garvania.client.ClientTestServer.screen;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import fr.garvania.client.ClientTestServer;
import fr.garvania.client.config.ClientConfig;
import fr.garvania.client.gui.component.button.GuiComponent;
import fr.garvania.client.gui.inventory.AbilityButton;
import fr.garvania.client.gui.inventory.IdentityButton;
import fr.garvania.client.gui.inventory.StatisticsButton;
import fr.garvania.client.gui.practical.AbilitySelectionGui;
import fr.garvania.client.gui.practical.IdentityGui;
import fr.garvania.client.gui.practical.StatisticGui;
import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayerMP;

/** Les boutons ajoutés sous l'inventaire (InventoryEvents) et l'écran des statistiques. */
class InventoryScreensTest {

	@Test
	void inventoryButtonsOpenTheirScreens() {
		// The three buttons are checked in turn. Each call builds a new inventory, so one button's
		// screen does not affect the next lookup.
		assertInstanceOf(StatisticGui.class, clickInventoryButton(StatisticsButton.class));
		assertInstanceOf(IdentityGui.class, clickInventoryButton(IdentityButton.class));
		assertInstanceOf(AbilitySelectionGui.class, clickInventoryButton(AbilityButton.class));
		mc().func_147108_a(null);
	}

	@Test
	void statisticPlusSendsStatisticChangePacket() {
		EntityPlayerMP server = ClientTestServer.player();
		IGarvaNiaStats stats = CapabilityHelper.getPlayerStats(server);
		// Two points let the test tell a spent point (one left) from a reset (none left).
		stats.setStatPoints(2);
		int strength = stats.getStrength();
		stats.clientSync(server); // FullMPStatsPacket : le client voit ses points
		// The client's copy is checked right after the sync, so a later failure points at the plus
		// button rather than at the sync.
		assertEquals(2, CapabilityHelper.getPlayerStats(ClientTestServer.client()).getStatPoints());

		StatisticGui gui = (StatisticGui) clickInventoryButton(StatisticsButton.class);
		click(gui, button(gui, "plus.png", 0)); // Force +
		// One tick lets the server handle the click's packet before its stats are read.
		ClientTestServer.tick(1);
		// Worked numbers: with 2 points, one click raises strength by exactly 1 and leaves 1
		// point.
		assertEquals(strength + 1, stats.getStrength());
		assertEquals(1, stats.getStatPoints());
		mc().func_147108_a(null);
	}

	/** AbilitySelectionGui : la sixième compétence débloquée, choisie, va dans la première case libre de la barre. */
	@Test
	void theSixthUnlockedAbilityGoesToTheFirstFreeSlotOfTheBar() {
		IGarvaNiaData data = CapabilityHelper.getPlayerData(ClientTestServer.client());
		// The unlocked skills and the current bar are saved for restoring at the end. The bar is
		// read back at indexes 0 to 4, so it holds five slots.
		ArrayList<String> unlocked = new ArrayList<String>(data.getSkills());
		ArrayList<String> bar = ClientConfig.getSkills();
		ArrayList<String> six = new ArrayList<String>();
		// The first six entries of AbilitiesEnum become the unlocked set, which puts the sixth
		// ability at index 5.
		for (int i = 0; i < 6; i++) {
			six.add(AbilitiesEnum.values()[i].getName());
		}
		data.setSkills(six);
		// setSkill counts slots from 1. Slot 1 gets the first ability and slots 2 to 5 are
		// emptied, so slot 2 is the first free one.
		ClientConfig.setSkill(1, six.get(0));
		for (int i = 2; i <= 5; i++) {
			ClientConfig.setSkill(i, "");
		}

		AbilitySelectionGui gui = (AbilitySelectionGui) clickInventoryButton(AbilityButton.class);
		GuiComponent selector = ClientTestServer.components(gui, fr.garvania.client.gui.component.button.GuiButton.class).get(0);
		// Each ability takes three children in the selector, so the sixth ability's icon is child
		// 5 * 3 + 2 = 17.
		click(gui, selector.getChildren().get(5 * 3 + 2)); // l'icône de la sixième (cadre, description, icône)
		// The bar keeps the first ability in slot 1, the sixth fills slot 2, and the last three
		// remain empty strings.
		assertEquals(Arrays.asList(six.get(0), six.get(5), "", "", ""), ClientConfig.getSkills());

		mc().func_147108_a(null);
		// setSkill(i + 1) maps the zero-based saved list back onto the one-based slots.
		for (int i = 0; i < 5; i++) {
			ClientConfig.setSkill(i + 1, bar.get(i));
		}
		data.setSkills(unlocked);
	}

	/** Ouvre l'inventaire du joueur et clique sur le bouton de cette classe ; renvoie l'écran ouvert. */
	private static GuiScreen clickInventoryButton(Class<? extends GuiButton> type) {
		GuiInventory inventory = new GuiInventory(ClientTestServer.client().field_71069_bz);
		mc().func_147108_a(inventory);
		// Buttons are searched by class with isInstance, so a subclass of the requested button
		// also matches, and the first match is clicked.
		for (GuiButton b : buttons(inventory)) {
			if (type.isInstance(b)) {
				// Two is added to the button's field_146128_h and field_146129_i so the click
				// point falls inside the button rather than on its edge.
				click(inventory, b.field_146128_h + 2, b.field_146129_i + 2);
				return screen();
			}
		}
		// Reached only when no button in the list is of the requested class.
		throw new AssertionError("pas de " + type.getSimpleName() + " sous l'inventaire");
	}

	@SuppressWarnings("unchecked")
	private static List<GuiButton> buttons(GuiScreen screen) {
		try {
			Field f = GuiScreen.class.getDeclaredField("field_146292_n");
			f.setAccessible(true);
			return (List<GuiButton>) f.get(screen);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
