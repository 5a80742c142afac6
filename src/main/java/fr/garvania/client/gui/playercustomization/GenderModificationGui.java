/*
 * Reads the player's race from the IGarvaNiaData capability once, while the screen is being
 * constructed. It turns the race into a list of option maps, stored in modificationsList, where
 * each map links a displayed label to the part identifiers that label uses. The screen passed to
 * the constructor is kept in previousGui.
 */
package fr.garvania.client.gui.playercustomization;

import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class GenderModificationGui extends AbstractModificationGui {
	private AbstractModificationGui previousGui;

	private List<HashMap<String, List<String>>> modificationsList;

	public GenderModificationGui(AbstractModificationGui abstractModificationGui) {
		super("gender_modification");
		previousGui = abstractModificationGui;

		// Because this runs in the constructor, the list reflects the race at the moment this
		// screen is created; the assert only fires when assertions are enabled.
		final IGarvaNiaData stats = this.field_146297_k.field_71439_g.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
		assert stats != null;

		modificationsList = getModificationListFromRace(stats.getRace());
	}

	private List<HashMap<String, List<String>>> getModificationListFromRace(GarvaNiaRaces race) {
		ArrayList<HashMap<String, List<String>>> modificationsList = new ArrayList<>();
		// Only HUMAN and MINKS add a map, and any other race returns an empty list. HUMAN adds one
		// map with no labels, so its list has size 1 but nothing to choose.
		switch(race) {
			case HUMAN:
				modificationsList.add(new HashMap<String, List<String>>() {
					{
					}
				});
				break;
			case MINKS:
				modificationsList.add(new HashMap<String, List<String>>() {
					{
						put("Rongeur", new ArrayList<>(Arrays.asList("rodent_tail", "rodent_head")));
						put("Canidé", new ArrayList<>(Arrays.asList("canine_head", "canine_tail")));
						put("Félin", new ArrayList<>(Arrays.asList("feline_head", "feline_tail")));
						put("Ursidé", new ArrayList<>(Arrays.asList("bear_head", "bear_tail")));
						put("Cervidé", new ArrayList<>(Arrays.asList("cervid_antlers", "cervid_head", "cervid_tail")));
					}
				});
				break;
		}
		System.out.println("RETURNED THIS: " + modificationsList + ", for race " + race.getName());
		return modificationsList;
	}

	@Override
	protected List<HashMap<String, List<String>>> getModificationList() {
		return null;
	}

	@Override
	protected void nextGUI() {

	}
}
