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

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Les stations à grille (sortie au slot 0, grille 6x6 aux slots 1-36, slots spéciaux 37-38 ; le chaudron :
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

	/** Le métier à ce niveau, deux objets posés dans la grille de la station : le joueur prend ce craft à la sortie. */
	private void crafts(Block station, GarvaNiaJobs job, int level, int slotA, Item a, int slotB, Item b, Item result, int jobXp) {
		job(job, level);
		Container c = open(station);
		put(c, slotA, a);
		put(c, slotB, b);
		assertCrafted(take(c, 0), result, 1, jobXp);
		player.field_71071_by.setCursorStack(ItemStack.field_190927_a);
		player.closeScreen();
	}

	@Test
	void eachGridStationCraftsItsRecipe() {
		// La forge fait les recettes de l'atelier, avec un bonus ; le banc de médicament aussi a un bonus.
		crafts(ModBlocks.FORGE, GarvaNiaJobs.BLACKSMITH, 10, 5, ModItems.FER_RAFFINE, 9, ModItems.BOIS_DUR, ModItems.MANCHE_FER, 8 + 4);
		crafts(ModBlocks.PAILLASSE, GarvaNiaJobs.MEDIC, 1, 1, ModItems.ALCHEMILLE, 2, ModItems.ALCHEMILLE, ModItems.POUDRE_ALCHEMILLE, 10);
		crafts(ModBlocks.BANC_DE_MEDICAMENT, GarvaNiaJobs.MEDIC, 10, 3, ModItems.POUDRE_HERBE_MEDICINALE, 8, ModItems.FIOLE_VIDE,
				ModItems.REMEDE, 25 + 6);
		crafts(ModBlocks.PLAN_DE_TRAVAIL, GarvaNiaJobs.COOK, 1, 3, ModFoods.SALADE, 8, ModFoods.TOMATE, ModFoods.SALADE_TOMATE, 12);
		crafts(ModBlocks.TABLE_DE_DRESSAGE, GarvaNiaJobs.COOK, 10, 1, ModFoods.PAIN_COUPE, 2, ModFoods.LARD, ModFoods.SANDWICH_JAMBON, 25);
	}

	@Test
	void onlyATakenCraftPaysAndTheLastDailyCraftEmptiesTheOutput() {
		// Le curseur tient autre chose : le clic ne prend rien, rien n'est payé.
		job(GarvaNiaJobs.COOK, 1);
		Container c = open(ModBlocks.PLAN_DE_TRAVAIL);
		put(c, 3, new ItemStack(ModFoods.SALADE, 2));
		put(c, 8, new ItemStack(ModFoods.TOMATE, 2));
		player.field_71071_by.setCursorStack(new ItemStack(Items.field_151044_h));
		assertSame(Items.field_151044_h, take(c, 0).func_77973_b());
		assertEquals(0, data.getJobXP());
		assertEquals(LIMIT, data.getDailyCraftLimit());
		// Un seul craft restant : une fois pris, la sortie est vide.
		player.field_71071_by.setCursorStack(ItemStack.field_190927_a);
		data.setDailyCraftLimit(1);
		assertSame(ModFoods.SALADE_TOMATE, take(c, 0).func_77973_b());
		assertEquals(0, data.getDailyCraftLimit());
		assertTrue(stack(c, 0).func_190926_b(), stack(c, 0).toString());
	}

	@Test
	void bancDeMedicamentShiftClickIntoAFullInventoryPaysNothing() {
		job(GarvaNiaJobs.MEDIC, 10);
		Container c = open(ModBlocks.BANC_DE_MEDICAMENT);
		put(c, 3, ModItems.POUDRE_HERBE_MEDICINALE);
		put(c, 8, ModItems.FIOLE_VIDE);
		for (int i = 0; i < 36; i++) {
			player.field_71071_by.func_70299_a(i, new ItemStack(Items.field_151044_h, 64));
		}
		c.func_184996_a(0, 0, ClickType.QUICK_MOVE, player);
		assertSame(ModItems.REMEDE, stack(c, 0).func_77973_b());
		assertEquals(0, data.getJobXP());
		assertEquals(LIMIT, data.getDailyCraftLimit());
	}

	@Test
	void chaudronCooksThenCrafts() {
		job(GarvaNiaJobs.COOK, 3);
		Container c = open(ModBlocks.CHAUDRON);
		put(c, 0, ModFoods.OIGNON);
		put(c, 1, ModFoods.OIGNON);
		tickUntilFilled(c, 8, 200); // cooking_time 100
		assertCrafted(take(c, 8), ModFoods.SOUPE_OIGNON, 1, 15);
		// Fermé avec un ingrédient dans la grille : il revient dans l'inventaire.
		player.field_71071_by.setCursorStack(ItemStack.field_190927_a);
		put(c, 2, ModFoods.OIGNON);
		player.closeScreen();
		assertSame(ModFoods.OIGNON, player.field_71071_by.func_70301_a(0).func_77973_b());
	}
}
