package fr.garvania.common.blocks.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.init.ModBeverages;
import fr.garvania.common.init.ModBlocks;
import fr.garvania.common.init.ModFoods;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.init.ModTools;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Issue 8 : les stations qui travaillent au fil des ticks (pilon, extracteur, planche à découper, fonderie, fût)
 * font leur recette avec leur combustible ou leur outil, paient l'XP de métier à la fin et le joueur prend la sortie.
 */
class ProcessingStationsTest extends StationTestBase {

	/**
	 * Le métier à ce niveau, ces entrées posées aux premiers slots de la station : le serveur tourne et le joueur prend
	 * ce craft au slot qui suit.
	 */
	private Container processes(Block station, GarvaNiaJobs job, int level, Item result, int count, int jobXp, Item... inputs) {
		player.field_71071_by.setCursorStack(ItemStack.field_190927_a);
		player.closeScreen();
		job(job, level);
		Container c = open(station);
		for (int i = 0; i < inputs.length; i++) {
			put(c, i, inputs[i]);
		}
		tickUntilFilled(c, inputs.length, 300);
		assertCrafted(take(c, inputs.length), result, count, jobXp);
		return c;
	}

	@Test
	void eachStationProcessesItsRecipeWithItsFuelOrTool() {
		processes(ModBlocks.PILON, GarvaNiaJobs.MEDIC, 2, ModItems.POUDRE_LAVANDE, 1, 8, ModItems.LAVANDE);
		processes(ModBlocks.EXTRACTEUR, GarvaNiaJobs.MEDIC, 5, ModItems.EXTRAIT_LAVANDE, 1, 18, ModItems.POUDRE_LAVANDE, ModItems.FIOLE_VIDE);
		processes(ModBlocks.FONDERIE, GarvaNiaJobs.BLACKSMITH, 2, ModItems.FER_RAFFINE, 1, 11, ModItems.FER_BRUT, Items.field_151044_h,
				ModItems.MOULE_LINGOT);
		// La planche use le couteau.
		Container planche = processes(ModBlocks.PLANCHE_A_DECOUPER, GarvaNiaJobs.COOK, 2, ModFoods.RONDELLES_TOMATE, 6, 2, ModFoods.TOMATE,
				ModTools.COUTEAU_CUISINE);
		assertEquals(1, stack(planche, 1).func_77952_i());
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
