/*
 * Drives a first connection through the character creation screens as a player would. Names and
 * age are typed, race and job are changed with arrow buttons, the choice is confirmed, and then a
 * skin piece and its colour are changed before the screen is closed. After each step that should
 * reach the server, the test reads the server player's capabilities and inventory. For the
 * modifications it also compares the server values with the client copy. Each screen is taken from
 * screen() after the previous click, so a screen that fails to open stops the test at the next
 * assertInstanceOf.
 */
package fr.garvania.client.gui;

import static fr.garvania.client.ClientTestServer.button;
import static fr.garvania.client.ClientTestServer.click;
import static fr.garvania.client.ClientTestServer.components;
import static fr.garvania.client.ClientTestServer.screen;
import static fr.garvania.client.ClientTestServer.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import fr.garvania.client.ClientTestServer;
import fr.garvania.client.gui.component.button.GuiAPI;
import fr.garvania.client.gui.component.button.GuiTextField;
import fr.garvania.client.gui.playercustomization.ColorSelectorGui;
import fr.garvania.client.gui.playercustomization.ConfirmationPopup;
import fr.garvania.client.gui.playercustomization.JobCustomizationGui;
import fr.garvania.client.gui.playercustomization.NameAgeCustomizationGui;
import fr.garvania.client.gui.playercustomization.RaceCustomizationGui;
import fr.garvania.client.gui.playercustomization.RaceModificationGui;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.init.ModBeverages;
import fr.garvania.common.init.ModBlocks;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * La première connexion, de bout en bout : l'écran ouvert par OpenNameSelectionPacket, les actions de chaque écran de
 * création, et ce qui arrive au serveur (MPDataSyncPacket, GiveItemPacket, ModificationSyncPacket).
 */
class CreationFlowTest {

	@Test
	void creationScreensSendTheCharacterToTheServer() {
		EntityPlayerMP server = ClientTestServer.player();
		ClientTestServer.mc().func_147108_a(null);
		ClientTestServer.tick(1); // sans nom RP, le serveur envoie OpenNameSelectionPacket
		NameAgeCustomizationGui names = assertInstanceOf(NameAgeCustomizationGui.class, screen());

		// Fields are used by position: 0 takes the first name, 1 the last name and 2 the age,
		// matching the asserts on getRPName, getRPLastName and getRPAge below.
		List<GuiTextField> fields = components(names, GuiTextField.class);
		click(names, fields.get(0));
		type(names, "Luffy");
		click(names, fields.get(1));
		type(names, "Monkey");
		click(names, fields.get(2));
		type(names, "19");
		// The click at (1, 1) must happen before the tick below, so the typed values are no longer
		// being edited when the screen reads them.
		click(names, 1, 1); // plus aucun champ actif
		ClientTestServer.tick(1); // tick du client : les champs remplissent l'écran
		click(names, button(names, "fleche_de_droite.png", 0));

		RaceCustomizationGui races = assertInstanceOf(RaceCustomizationGui.class, screen());
		// Two clicks on the right arrow move the race two steps from the default.
		click(races, button(races, "droites.png", 0)); // Humain -> Homme poisson
		click(races, button(races, "droites.png", 0)); // -> Cyborg
		click(races, button(races, "fleche_de_droite.png", 0));

		JobCustomizationGui jobs = assertInstanceOf(JobCustomizationGui.class, screen());
		click(jobs, button(jobs, "droites.png", 0)); // Médecin -> Cuisinier
		click(jobs, button(jobs, "fleche_de_droite.png", 0));

		ConfirmationPopup confirm = assertInstanceOf(ConfirmationPopup.class, screen());
		// The confirmation is the step that sends the character, so the server-side reads follow
		// it directly.
		click(confirm, button(confirm, "check_unhovered.png", 0));

		// No tick runs between the confirm click and these reads, so the data must already be on
		// the server when the click returns.
		IGarvaNiaData data = CapabilityHelper.getPlayerData(server);
		assertEquals("Luffy", data.getRPName());
		assertEquals("Monkey", data.getRPLastName());
		assertEquals(19, data.getRPAge());
		assertEquals(GarvaNiaRaces.CYBORG, data.getRace());
		// Job id 1 is reached by the single right-arrow click on the job screen.
		assertEquals(1, data.getJobID());
		// This job's starting items are one workbench block item and three water bottles. count
		// adds stack sizes, so the bottles pass whether they are in one stack or split across
		// several.
		assertEquals(1, count(server, Item.func_150898_a(ModBlocks.PLAN_DE_TRAVAIL)));
		assertEquals(3, count(server, ModBeverages.BOUTEILLE_EAU));

		// After confirmation, a cyborg lands on the modification screen with no further click.
		RaceModificationGui mods = assertInstanceOf(RaceModificationGui.class, screen());
		IPlayerModifications serverMods = CapabilityHelper.getPlayerModifications(server);
		// The list is copied because the server's list could be the very object the click changes.
		// Comparing that live list with itself would then always be equal.
		List<String> first = new ArrayList<String>(serverMods.getSkinModifications());
		assertEquals(1, first.size()); // une pièce de cyborg choisie d'office
		click(mods, button(mods, "fleche_de_droite_courbe_unhovered.png", 0));
		assertEquals(1, serverMods.getSkinModifications().size());
		assertNotEquals(first, serverMods.getSkinModifications());
		// Besides changing, the server list must match the client's list, which shows the change
		// was sent from the client.
		assertEquals(CapabilityHelper.getPlayerModifications(ClientTestServer.client()).getSkinModifications(), serverMods.getSkinModifications());

		int colourBefore = serverMods.getModificationColor();
		click(mods, button(mods, "color_selector.png", 0));
		GuiScreen colours = assertInstanceOf(ColorSelectorGui.class, screen());
		click(colours, colours.field_146294_l / 2 + 20, colours.field_146295_m / 2 - 15); // la teinte, vers le bas de sa plage
		click(colours, colours.field_146294_l / 2, colours.field_146295_m / 2 + 70); // « Retour »
		assertInstanceOf(RaceModificationGui.class, screen());
		// Only a change of colour is asserted, not a particular value, and the client and server
		// values must then agree.
		assertNotEquals(colourBefore, serverMods.getModificationColor());
		assertEquals(CapabilityHelper.getPlayerModifications(ClientTestServer.client()).getModificationColor(), serverMods.getModificationColor());

		// The screen is read again instead of reusing mods, so the close button is looked for on
		// whichever screen is open after the colour selector returns.
		GuiAPI again = (GuiAPI) screen();
		click(again, button(again, "x_unhovered.png", 0)); // la signature ferme l'écran
		assertEquals(null, screen());
		ClientTestServer.tick(1);
		assertEquals(null, screen()); // le nom est pris : plus d'OpenNameSelectionPacket
	}

	/**
	 * Counts the item across every main-inventory slot, adding each matching stack's
	 * func_190916_E. Stacks for which func_190926_b is true are skipped before the item
	 * comparison.
	 */
	private static int count(EntityPlayerMP player, Item item) {
		int n = 0;
		for (ItemStack stack : player.field_71071_by.mainInventory) {
			if (!stack.func_190926_b() && stack.func_77973_b() == item) {
				n += stack.func_190916_E();
			}
		}
		return n;
	}
}
