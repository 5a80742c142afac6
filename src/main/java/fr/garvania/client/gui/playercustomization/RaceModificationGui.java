/*
 * Builds the list of appearance option groups for the player's race at construction, serves it
 * through getModificationList, and moves on to a GenderModificationGui. The list holds, in order,
 * a race-specific map when the race has a case, then a gender map, then a fitness map. Each map
 * links a displayed label to the part identifiers it adds, and an empty list means the label adds
 * no extra parts.
 */
package fr.garvania.client.gui.playercustomization;

import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RaceModificationGui extends AbstractModificationGui {
	private List<HashMap<String, List<String>>> modificationsList;

	public RaceModificationGui() {
		super("race_modification");

		// Read once in the constructor, so the race at that moment decides the list for the life
		// of this screen.
		final IGarvaNiaData stats = this.field_146297_k.field_71439_g.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
		assert stats != null;

		modificationsList = getModificationListFromRace(stats.getRace());
	}

	@Override
	protected List<HashMap<String, List<String>>> getModificationList() {
		return modificationsList;
	}

	@Override
	protected void nextGUI() {
		// Passes this screen so the next one keeps a reference back to it.
		this.field_146297_k.func_147108_a(new GenderModificationGui(this));
	}

	private List<HashMap<String, List<String>>> getModificationListFromRace(GarvaNiaRaces race) {
		ArrayList<HashMap<String, List<String>>> modificationsList = new ArrayList<>();
		// A race without a case falls to default and adds nothing, so its list holds only the
		// gender and fitness groups (2 entries instead of 3), which shifts each index down by one.
		switch(race) {
			case HUMAN:
				modificationsList.add(new HashMap<String, List<String>>() {
					{
						put("Humain", new ArrayList<>());
					}
				});
				break;
			case FISHMAN:
				// HashMap does not keep insertion order, so labels may be iterated in a different
				// order from the puts. "back_shark_fin" is shared by three labels.
				modificationsList.add(new HashMap<String, List<String>>() {
					{
						put("Poisson Vache", new ArrayList<>(Arrays.asList("cow_fish")));
						put("Poisson Combattant", new ArrayList<>(Arrays.asList("fighter_fishman")));
						put("Raie", new ArrayList<>(Arrays.asList("right_ray_fin", "left_ray_fin")));
						put("Requin Scie", new ArrayList<>(Arrays.asList("fishman_nose", "back_shark_fin")));
						put("Poisson Dorade", new ArrayList<>(Arrays.asList("sea_bream")));
						put("Requin", new ArrayList<>(Arrays.asList("shark_tail", "back_shark_fin")));
						put("Hippocampe", new ArrayList<>(Arrays.asList("sea_horse_tail", "back_sea_horse_fin")));
						put("Requin Baleine", new ArrayList<>(Arrays.asList("whale_shark_tail", "back_shark_fin")));
						put("Poisson Rouge", new ArrayList<>(Arrays.asList("gold_fish_tail")));
						put("Coelacanthe", new ArrayList<>(Arrays.asList("mermaid_tail")));
					}
				});
				break;
			case CYBORG:
				modificationsList.add(new HashMap<String, List<String>>() {
					{
						put("Bras droit", new ArrayList<>(Arrays.asList("cyborg_right_arm")));
						put("Bras gauche", new ArrayList<>(Arrays.asList("cyborg_left_arm")));
						put("Jambe gauche", new ArrayList<>(Arrays.asList("cyborg_left_leg")));
						put("Jambe droite", new ArrayList<>(Arrays.asList("cyborg_right_leg")));
						put("Torse", new ArrayList<>(Arrays.asList("cyborg_torso")));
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
			case GIANT:
				modificationsList.add(new HashMap<String, List<String>>() {
					{
						put("Géant", new ArrayList<>());
					}
				});
				break;
			case TONTATTA:
				modificationsList.add(new HashMap<String, List<String>>() {
					{
						put("Queue", new ArrayList<>(Arrays.asList("tontatta_tail")));
					}
				});
				break;
			default:
				break;
		}

		// Appended after the race group, so gender and fitness always come last, in that order.
		addGenderOptions(modificationsList);
		addFitnessOptions(modificationsList);

		System.out.println("RETURNED THIS: " + modificationsList + ", for race " + race.getName());
		return modificationsList;
	}

	/**
	 * Both labels map to empty lists, so choosing one adds no part identifiers.
	 */
	private void addGenderOptions(ArrayList<HashMap<String, List<String>>> modificationsList) {
		modificationsList.add(new HashMap<String, List<String>>() {
			{
				put("Homme", new ArrayList<>());
				put("Femme", new ArrayList<>());
			}
		});
	}

	/**
	 * Adds three fitness labels, each with an empty part list.
	 */
	private void addFitnessOptions(ArrayList<HashMap<String, List<String>>> modificationsList) {
		modificationsList.add(new HashMap<String, List<String>>() {
			{
				put("Gros", new ArrayList<>());
				put("Normal", new ArrayList<>());
				put("Muscle", new ArrayList<>());
			}
		});
	}
}
