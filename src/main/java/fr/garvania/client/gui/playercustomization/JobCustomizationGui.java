/*
 * Lets the player cycle through a fixed set of jobs, each shown with its description, and then
 * opens a ConfirmationPopup built around this screen. titleNext and titlePrevious rebuild the
 * cycle from getInformation's key order and keep title and descriptionString in step.
 */
package fr.garvania.client.gui.playercustomization;

import fr.garvania.client.gui.component.button.GuiAPI;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.minecraft.client.Minecraft;

public class JobCustomizationGui extends AbstractJobRaceGui {

	protected JobCustomizationGui(GuiAPI previousGui) {
		super(previousGui);
	}

	@Override
	protected void titleNext() {
		List<String> titleCycle = new ArrayList<>(getInformation().keySet());
		int currentIndex = titleCycle.indexOf(this.title);
		// Wraps to the start: with three jobs, "Forgeron" at index 2 gives (2+1)%3 = 0, which is
		// "Médecin". A title missing from the map has index -1 and moves to the first job.
		int nextIndex = (currentIndex + 1) % titleCycle.size();
		this.title = titleCycle.get(nextIndex);

		this.descriptionString = getInformation().get(this.title);
	}

	@Override
	protected void titlePrevious() {
		List<String> titleCycle = new ArrayList<>(getInformation().keySet());
		int currentIndex = titleCycle.indexOf(this.title);
		// Adding the size keeps the remainder non-negative: from index 0, (0-1+3)%3 = 2 gives
		// "Forgeron". An unknown title (-1) gives (-1-1+3)%3 = 1, which is "Cuisinier".
		int previousIndex = (currentIndex - 1 + titleCycle.size()) % titleCycle.size();
		this.title = titleCycle.get(previousIndex);

		this.descriptionString = getInformation().get(this.title);
	}

	@Override
	protected LinkedHashMap<String, String> getInformation() {
		// A new LinkedHashMap is built on every call, and its insertion order is the order the
		// cycle follows.
		return new LinkedHashMap<String, String>() {
			{
				put("Médecin", "Le médecin est un expert en soins. Capable de créer des potions et médicaments pour soigner blessures et maladies en utilisant des plantes et ingrédients rare.");
				put("Cuisinier", "Le cuisinier est un maître des saveurs. Transformant des ingrédients variés en recettes délicieuses et stratégiques pour renforcer ses camarades et ravir leurs papilles.");
				put("Forgeron", "Le forgeron est un artisan d’exception. Façonnant à la fois, armes puissantes et équipements robustes pour équiper les personnes dans le besoin.");
			}
		};
	}

	@Override
	protected void nextGUI(AbstractJobRaceGui previousGui) {
		Minecraft.func_71410_x().func_147108_a(new ConfirmationPopup(this));
	}
}
