package fr.garvania.common.blocks.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.init.ModBlocks;
import fr.garvania.common.init.ModFoods;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.init.ModTools;

import net.minecraft.inventory.Container;

/**
 * Issue 8 : les stations à grille (sortie au slot 0, grille 6x6 aux slots 1-36, slots spéciaux 37-38 ; le chaudron :
 * 8 slots autour de sa sortie, le slot 8) font la recette JSON posée dans leur grille, et la prendre paie.
 */
class GridStationsTest extends StationTestBase {

	@Test
	void atelierCraftsAndWearsItsTool() {
		job(GarvaNiaJobs.BLACKSMITH, 1);
		Container c = open(ModBlocks.ATELIER);
		put(c, 1, ModItems.FER_RAFFINE);
		put(c, 2, ModItems.FER_RAFFINE);
		put(c, 37, ModTools.MARTEAU);
		assertCrafted(take(c, 0), ModItems.PLAQUE_FER, 1, 10);
		assertTrue(stack(c, 1).func_190926_b());
		assertSame(ModTools.MARTEAU, stack(c, 37).func_77973_b());
		assertEquals(1, stack(c, 37).func_77952_i());
	}

	@Test
	void forgeCraftsTheAtelierRecipesWithABonus() {
		job(GarvaNiaJobs.BLACKSMITH, 10);
		Container c = open(ModBlocks.FORGE);
		put(c, 5, ModItems.FER_RAFFINE);
		put(c, 9, ModItems.BOIS_DUR);
		assertCrafted(take(c, 0), ModItems.MANCHE_FER, 1, 8 + 4);
	}

	@Test
	void paillasseCrafts() {
		job(GarvaNiaJobs.MEDIC, 1);
		Container c = open(ModBlocks.PAILLASSE);
		put(c, 1, ModItems.ALCHEMILLE);
		put(c, 2, ModItems.ALCHEMILLE);
		assertCrafted(take(c, 0), ModItems.POUDRE_ALCHEMILLE, 1, 10);
	}

	@Test
	void bancDeMedicamentCraftsWithABonus() {
		job(GarvaNiaJobs.MEDIC, 10);
		Container c = open(ModBlocks.BANC_DE_MEDICAMENT);
		put(c, 3, ModItems.POUDRE_HERBE_MEDICINALE);
		put(c, 8, ModItems.FIOLE_VIDE);
		assertCrafted(take(c, 0), ModItems.REMEDE, 1, 25 + 6);
	}

	@Test
	void planDeTravailCrafts() {
		job(GarvaNiaJobs.COOK, 1);
		Container c = open(ModBlocks.PLAN_DE_TRAVAIL);
		put(c, 3, ModFoods.SALADE);
		put(c, 8, ModFoods.TOMATE);
		assertCrafted(take(c, 0), ModFoods.SALADE_TOMATE, 1, 12);
	}

	@Test
	void tableDeDressageCrafts() {
		job(GarvaNiaJobs.COOK, 10);
		Container c = open(ModBlocks.TABLE_DE_DRESSAGE);
		put(c, 1, ModFoods.PAIN_COUPE);
		put(c, 2, ModFoods.LARD);
		assertCrafted(take(c, 0), ModFoods.SANDWICH_JAMBON, 1, 25);
	}

	@Test
	void chaudronCooksThenCrafts() {
		job(GarvaNiaJobs.COOK, 3);
		Container c = open(ModBlocks.CHAUDRON);
		put(c, 0, ModFoods.OIGNON);
		put(c, 1, ModFoods.OIGNON);
		tickUntilFilled(c, 8, 200); // cooking_time 100
		assertCrafted(take(c, 8), ModFoods.SOUPE_OIGNON, 1, 15);
	}
}
