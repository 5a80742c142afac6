package fr.garvania.common.blocks.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.init.ModBeverages;
import fr.garvania.common.init.ModBlocks;
import fr.garvania.common.init.ModFoods;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.init.ModTools;

import net.minecraft.init.Items;
import net.minecraft.inventory.Container;

/**
 * Issue 8 : les stations qui travaillent au fil des ticks (pilon, extracteur, planche à découper, fonderie, fût)
 * font leur recette avec leur combustible ou leur outil, paient l'XP de métier à la fin et le joueur prend la sortie.
 */
class ProcessingStationsTest extends StationTestBase {

	@Test
	void pilonGrinds() {
		job(GarvaNiaJobs.MEDIC, 2);
		Container c = open(ModBlocks.PILON);
		put(c, 0, ModItems.LAVANDE);
		tickUntilFilled(c, 1, 300);
		assertCrafted(take(c, 1), ModItems.POUDRE_LAVANDE, 1, 8);
	}

	@Test
	void extracteurExtractsWithAFiole() {
		job(GarvaNiaJobs.MEDIC, 5);
		Container c = open(ModBlocks.EXTRACTEUR);
		put(c, 0, ModItems.POUDRE_LAVANDE);
		put(c, 1, ModItems.FIOLE_VIDE);
		tickUntilFilled(c, 2, 300);
		assertCrafted(take(c, 2), ModItems.EXTRAIT_LAVANDE, 1, 18);
	}

	@Test
	void plancheADecouperCutsAndWearsTheKnife() {
		job(GarvaNiaJobs.COOK, 2);
		Container c = open(ModBlocks.PLANCHE_A_DECOUPER);
		put(c, 0, ModFoods.TOMATE);
		put(c, 1, ModTools.COUTEAU_CUISINE);
		tickUntilFilled(c, 2, 300);
		assertCrafted(take(c, 2), ModFoods.RONDELLES_TOMATE, 6, 2);
		assertEquals(1, stack(c, 1).func_77952_i());
	}

	@Test
	void fonderieMeltsWithCoalInAMould() {
		job(GarvaNiaJobs.BLACKSMITH, 2);
		Container c = open(ModBlocks.FONDERIE);
		put(c, 0, ModItems.FER_BRUT);
		put(c, 1, Items.field_151044_h);
		put(c, 2, ModItems.MOULE_LINGOT);
		tickUntilFilled(c, 3, 300);
		assertCrafted(take(c, 3), ModItems.FER_RAFFINE, 1, 11);
	}

	@Test
	void futFerments() {
		job(GarvaNiaJobs.COOK, 7);
		Container c = open(ModBlocks.FUT);
		for (int i = 0; i < 4; i++) {
			put(c, i, ModFoods.RAISIN);
		}
		put(c, 4, ModItems.FIOLE_VIDE);
		tickTileUntilFilled(c, 5, 10000); // 9600 ticks de fermentation
		assertCrafted(take(c, 5), ModBeverages.BOUTEILLE_VIN_ROUGE, 1, 19);
	}
}
