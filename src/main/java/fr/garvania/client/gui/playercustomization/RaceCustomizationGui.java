/*
 * Cycles through six race names with their descriptions and then opens the job screen. The
 * JobCustomizationGui is created once in the constructor, with this screen as its previous screen,
 * so every nextGUI call shows that same job screen with whatever state it holds.
 */
package fr.garvania.client.gui.playercustomization;

import fr.garvania.client.gui.component.button.GuiAPI;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.minecraft.client.Minecraft;

public class RaceCustomizationGui extends AbstractJobRaceGui {
	protected AbstractJobRaceGui nextGui;

	protected RaceCustomizationGui(GuiAPI previousGui) {
		super(previousGui);
		// Built here rather than in nextGUI, so leaving and reopening the job screen keeps the
		// same instance.
		this.nextGui = new JobCustomizationGui(this);
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
	}

	@Override
	protected void titleNext() {
		List<String> titleCycle = new ArrayList<>(getInformation().keySet());
		int currentIndex = titleCycle.indexOf(this.title);
		// With six races, "Géant" at index 5 gives (5+1)%6 = 0, which wraps to "Humain".
		int nextIndex = (currentIndex + 1) % titleCycle.size();
		this.title = titleCycle.get(nextIndex);

		this.descriptionString = getInformation().get(this.title);
	}

	@Override
	protected void titlePrevious() {
		List<String> titleCycle = new ArrayList<>(getInformation().keySet());
		int currentIndex = titleCycle.indexOf(this.title);
		// From "Humain" at index 0, (0-1+6)%6 = 5 selects "Géant"; adding the size avoids a
		// negative remainder.
		int previousIndex = (currentIndex - 1 + titleCycle.size()) % titleCycle.size();
		this.title = titleCycle.get(previousIndex);

		this.descriptionString = getInformation().get(this.title);
	}

	@Override
	protected LinkedHashMap<String, String> getInformation() {
		// The order of the puts sets the cycling order, and a fresh map is returned on every call.
		return new LinkedHashMap<String, String>() {
			{
				put("Humain", "Les Humains sont l'espèce la plus développée, aussi bien technologiquement qu'en terme d'intelligence. Ils repésentent 90% de la population mondiale dans One Piece.");
				put("Homme poisson", "Les Hommes-Poissons sont biologiquement un mélange entre un humain et une espèce de poisson. Ils sont capables de respirer sous l'eauet d'atteindre des profondeurs inconnues.");
				put("Cyborg", "Les cyborgs sont des Humains qui ont été modifiés avec de la technologie qui améliore leur fonctionnement du membre remplacé. Leur corps est aussi devenu plus résistant et peut compter de nombreux outils.");
				put("Minks", "Il s'avère que la tribu des Minks est constituée d'êtres humanoïdes avec des caractéristiques animales. Agiles, ils se repèrent dans la nuit aussi bien que leur forme animale.");
				put("Tontatta", "Les Tontattas sont de toutes petites personnes souvent crédules et naïves. Malgré leur taille, ils possèdent une grande force physique.");
				put("Géant", "Les Géants sont une race d'êtres largement plus grandes que les autres races connues. Les géants viennent de l'île d'Erbaf.");
			}
		};
	}

	@Override
	protected void nextGUI(AbstractJobRaceGui previousGui) {
		// The parameter is not used; the cached job screen is opened instead.
		Minecraft.func_71410_x().func_147108_a(this.nextGui);
	}
}
