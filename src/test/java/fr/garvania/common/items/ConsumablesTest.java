package fr.garvania.common.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.init.ModBeverages;
import fr.garvania.common.init.ModFoods;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.init.ModPotions;
import fr.garvania.common.items.jobs.cook.CookBeverageItem;
import fr.garvania.common.items.jobs.cook.CookFoodItem;
import fr.garvania.common.items.jobs.cook.GlassItem;

import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;

/** Manger et boire — la faim, la soif et les effets que donnent les aliments et les boissons. */
class ConsumablesTest extends ItemTestBase {

	@Override
	protected String playerName() {
		return "T7Gourmet";
	}

	/**
	 * Saturations are zeroed so gains show directly in the levels.
	 */
	private void hunger(int food, float water) {
		player.func_71024_bL().setFoodLevel(food);
		player.func_71024_bL().setSaturationLevel(0.0F);
		thirst.setThirstLevel(water);
		thirst.setThirstSaturation(0.0F);
	}

	@Test
	void foodRestoresHungerAndThirstAndGivesItsEffect() {
		// Le lait : un gigot, 4 de soif, trois secondes à boire ; une pile de deux en perd un.
		hunger(10, 5.0F);
		// From a stack of two, one is consumed and the rest stays in hand.
		ItemStack left = use(new ItemStack(ModFoods.LAIT, 2));
		assertSame(ModFoods.LAIT, left.func_77973_b());
		assertEquals(1, left.func_190916_E());
		assertEquals(11, player.func_71024_bL().func_75116_a());
		// Thirst goes 5 → 9. The 0.5 tolerance absorbs small drifts during the three seconds of
		// drinking.
		assertEquals(9.0F, thirst.getThirstLevel(), 0.5F);

		// Rassasié, on ne mange plus... sauf la farine (toujours mangeable), qui donne la nausée.
		hunger(20, 5.0F);
		// At 20 food the click is refused.
		assertEquals(EnumActionResult.FAIL, rightClick(new ItemStack(ModFoods.LAIT)).getType());
		use(new ItemStack(ModFoods.FARINE));
		assertNotNull(player.func_70660_b(MobEffects.field_76431_k));
	}

	@Test
	void cookedFoodFeedsAndPoisonedFoodPoisons() {
		// Le steak : 3 gigots et la force ; empoisonné, moitié moins et le poison (II) avec la nausée.
		hunger(10, 10.0F);
		use(new ItemStack(ModFoods.STEAK));
		assertEquals(13, player.func_71024_bL().func_75116_a());
		assertNotNull(player.func_70660_b(MobEffects.field_76420_g));
		assertNull(player.func_70660_b(MobEffects.field_76436_u));

		use(((CookFoodItem) ModFoods.STEAK).createPoisonedStack(1));
		// Poisoned, the steak gives 1 instead of 3: 13 → 14. Poison amplifier 1 is level II.
		assertEquals(14, player.func_71024_bL().func_75116_a());
		PotionEffect poison = player.func_70660_b(MobEffects.field_76436_u);
		assertNotNull(poison);
		assertEquals(1, poison.func_76458_c());
		assertNotNull(player.func_70660_b(MobEffects.field_76431_k));
	}

	@Test
	void aChanceEffectIsRolledAtEachBite() {
		// L'huile d'olive donne la nausée sept fois sur dix : ni à chaque bouchée, ni jamais.
		hunger(10, 10.0F);
		// A fixed seed makes the 12 rolls repeatable. The assertion only rules out 0 and 12.
		world.field_73012_v.setSeed(1L);
		int sick = 0;
		for (int i = 0; i < 12; i++) {
			// Cleared before each bite so each count reflects that bite alone.
			player.clearActivePotions();
			use(new ItemStack(ModFoods.HUILE_OLIVE));
			sick += player.func_70660_b(MobEffects.field_76431_k) != null ? 1 : 0;
		}
		assertTrue(sick > 0 && sick < 12, "nausée " + sick + " fois sur 12");
	}

	@Test
	void aBottleQuenchesThirstSipBySipThenGivesItsVial() {
		// La bouteille d'eau : 8 de soif par gorgée, six gorgées, puis la fiole vide.
		hunger(20, 2.0F);
		ItemStack bottle = use(new ItemStack(ModBeverages.BOUTEILLE_EAU));
		assertSame(ModBeverages.BOUTEILLE_EAU, bottle.func_77973_b());
		assertEquals(5, ((CookBeverageItem) ModBeverages.BOUTEILLE_EAU).getUsesLeft(bottle));
		// One of six sips leaves 5, and thirst goes 2 → 10 (+8).
		assertEquals(10.0F, thirst.getThirstLevel(), 0.5F);

		thirst.setThirstLevel(2.0F);
		((CookBeverageItem) ModBeverages.BOUTEILLE_EAU).setUsesLeft(bottle, 1);
		ItemStack vial = use(bottle);
		assertSame(ModItems.FIOLE_VIDE, vial.func_77973_b());
		// The last sip still adds 8 only once, and the bottle turns into the empty vial.
		assertEquals(10.0F, thirst.getThirstLevel(), 0.5F, "la dernière gorgée compte une fois");
	}

	@Test
	void aGlassIsFilledFromTheBottleThenDrunk() {
		// Accroupi, verre vide en main et bouteille de vin dans l'autre : le verre se remplit d'une gorgée.
		hunger(20, 2.0F);
		ItemStack wine = new ItemStack(ModBeverages.BOUTEILLE_VIN_ROUGE);
		player.func_184611_a(EnumHand.OFF_HAND, wine);
		// Filling needs sneaking. It is turned off right after so drinking is not taken as
		// filling.
		player.setSneaking(true);
		assertSuccess(rightClick(new ItemStack(ModItems.VERRE_VIDE)));
		player.setSneaking(false);
		ItemStack glass = player.func_184614_ca();
		assertEquals(GlassItem.RED_WINE_META, glass.func_77960_j());
		// One sip moved into the glass leaves 7 in the bottle.
		assertEquals(7, ((CookBeverageItem) ModBeverages.BOUTEILLE_VIN_ROUGE).getUsesLeft(player.func_184592_cb()));
		assertTrue(player.func_184811_cZ().func_185141_a(ModItems.VERRE_VIDE));

		// Bu : 4 de soif, la nausée, le verre vide rendu.
		player.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
		use(glass);
		// Thirst goes 2 → 6.
		assertEquals(6.0F, thirst.getThirstLevel(), 0.5F);
		assertNotNull(player.func_70660_b(MobEffects.field_76431_k));
		assertEquals(1, count(ModItems.VERRE_VIDE, GlassItem.EMPTY_META));
		assertEquals(0, count(ModItems.VERRE_VIDE, GlassItem.RED_WINE_META));
	}

	@Test
	void colaStrengthensACyborgOnly() {
		race(GarvaNiaRaces.CYBORG, 1);
		ItemStack left = use(new ItemStack(ModBeverages.COLA, 2));
		assertEquals(1, left.func_190916_E());
		PotionEffect cola = player.func_70660_b(ModPotions.COLA_EFFECT);
		assertNotNull(cola);
		assertEquals(1, cola.func_76458_c());
		// About 300 s (6000 ticks), with 40 ticks of slack.
		assertTrue(cola.func_76459_b() > 20 * 300 - 40);

		race(GarvaNiaRaces.HUMAN, 1);
		// Cleared first so the earlier cola effect cannot pass for a new one.
		player.clearActivePotions();
		use(new ItemStack(ModBeverages.COLA));
		assertNull(player.func_70660_b(ModPotions.COLA_EFFECT));
	}
}
