package fr.garvania.common.blocks.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.init.ModBeverages;
import fr.garvania.common.init.ModBlocks;
import fr.garvania.common.init.ModFoods;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.init.ModTools;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ITickable;

/**
 * Les stations qui travaillent au fil des ticks (pilon, extracteur, planche à découper, fonderie, fût)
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

	/** Le tile entity de la station tourne n ticks. */
	private static void tickTile(Container c, int n) {
		ITickable tile = (ITickable) c.field_75151_b.get(0).inventory;
		for (int t = 0; t < n; t++) {
			tile.func_73660_a();
		}
	}

	@Test
	void futUsesNoVialWithoutARecipeOrWithItsOutputBlocked() {
		job(GarvaNiaJobs.COOK, 7);
		Container c = open(ModBlocks.FUT);
		put(c, 4, new ItemStack(ModItems.FIOLE_VIDE, 2));
		// Quatre fois le même ingrédient du cola ne sont pas sa recette.
		for (int i = 0; i < 4; i++) {
			put(c, i, ModFoods.SUCRE_CUISINE);
		}
		tickTile(c, 1);
		assertEquals(2, stack(c, 4).func_190916_E());
		// La sortie tient autre chose : la fiole n'est pas prise.
		for (int i = 0; i < 4; i++) {
			put(c, i, ModFoods.RAISIN);
		}
		put(c, 5, Items.field_151044_h);
		tickTile(c, 1);
		assertEquals(2, stack(c, 4).func_190916_E());
	}

	@Test
	void plancheADecouperServesItsUserAtHisLevel() {
		// Niveau 2 : pas de carotte (niveau 4), le couteau reste intact.
		job(GarvaNiaJobs.COOK, 2);
		Container c = open(ModBlocks.PLANCHE_A_DECOUPER);
		put(c, 0, ModFoods.CAROTTE);
		put(c, 1, ModTools.COUTEAU_CUISINE);
		tickTile(c, 250);
		assertTrue(stack(c, 2).func_190926_b(), stack(c, 2).toString());
		assertEquals(0, stack(c, 1).func_77952_i());
		assertEquals(0, data.getJobXP());
		// Un voisin sans métier plus près de la planche ne bloque pas le cuisinier qui l'a ouverte.
		EntityPlayerMP voisin = TestServer.join("Voisin");
		double vx = voisin.field_70165_t, vy = voisin.field_70163_u, vz = voisin.field_70161_v;
		voisin.func_70634_a(302.0D, 65.0D, 301.0D);
		TestServer.join("Artisan");
		try {
			processes(ModBlocks.PLANCHE_A_DECOUPER, GarvaNiaJobs.COOK, 2, ModFoods.RONDELLES_TOMATE, 6, 2, ModFoods.TOMATE,
					ModTools.COUTEAU_CUISINE);
		} finally {
			voisin.func_70634_a(vx, vy, vz);
		}
		// Le plus proche qui n'est pas cuisinier est averti une fois, pas à chaque tick.
		Container planche = open(ModBlocks.PLANCHE_A_DECOUPER);
		put(planche, 0, ModFoods.TOMATE);
		player.closeScreen();
		data.setJob(GarvaNiaJobs.MEDIC);
		long before = TestServer.chat().stream().filter(line -> line.contains("être cuisinier")).count();
		tickTile(planche, 20);
		assertEquals(before + 1, TestServer.chat().stream().filter(line -> line.contains("être cuisinier")).count());
	}

	@Test
	void extracteurPaysNothingWhenItsOutputHoldsAnotherItem() {
		job(GarvaNiaJobs.MEDIC, 5);
		Container c = open(ModBlocks.EXTRACTEUR);
		put(c, 0, ModItems.POUDRE_LAVANDE);
		put(c, 1, ModItems.FIOLE_VIDE);
		put(c, 2, Items.field_151044_h);
		tickTile(c, 250);
		assertSame(Items.field_151044_h, stack(c, 2).func_77973_b());
		assertSame(ModItems.POUDRE_LAVANDE, stack(c, 0).func_77973_b());
		assertEquals(0, data.getJobXP());
		assertEquals(LIMIT, data.getDailyCraftLimit());
	}
}
