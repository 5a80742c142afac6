/*
 * Tests the medic's items by driving a test player through the base class's helpers: as used here,
 * use() carries an item's use through and returns the remaining stack, rightClick() only starts it
 * and returns the result, and target() places another player at an x offset the user faces. Each
 * test checks health, stack counts, potion effects, knockout state or cooldowns. A FAIL result
 * with no active hand marks a refusal or a running delay.
 */
package fr.garvania.common.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.handlers.PlayerKOHandler;
import fr.garvania.common.init.ModPotions;
import fr.garvania.common.init.ModTools;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumActionResult;

/** Les objets du médecin — soins, réanimation, attelle, crème, cigarette — et leurs délais. */
class MedicItemsTest extends ItemTestBase {

	@Override
	protected String playerName() {
		return "T7Medecin";
	}

	@Test
	void healingItemsHealTheUserOrThePlayerLookedAt() {
		// Le pansement (4 PV, 4 s) soigne le joueur lui-même s'il ne vise personne ; puis cinq secondes de délai.
		player.func_71024_bL().setFoodLevel(10);
		// Health 10 plus the dressing's 4 gives the expected 14, with 0.5 of tolerance.
		player.func_70606_j(10.0F);
		ItemStack left = use(new ItemStack(ModTools.PANSEMENT, 2));
		assertEquals(14.0F, player.func_110143_aJ(), 0.5F);
		// Two dressings in, one used, so one is left.
		assertEquals(1, left.func_190916_E());
		// A second click right away falls inside the five-second delay, so it fails and the hand
		// never starts using.
		assertEquals(EnumActionResult.FAIL, rightClick().getType(), "délai du pansement");
		assertFalse(player.isHandActive());

		// Le bandage (8 PV) soigne le joueur visé, à 3 blocs.
		EntityPlayerMP target = target("T7Blesse", 3.0D);
		// 6 plus the bandage's 8 gives 14 on the target, while the user's own 10 is checked
		// unchanged to prove the target was healed instead.
		target.func_70606_j(6.0F);
		target.func_71024_bL().setFoodLevel(10);
		player.func_70606_j(10.0F);
		use(new ItemStack(ModTools.BANDAGE));
		assertEquals(14.0F, target.func_110143_aJ(), 0.5F);
		assertEquals(10.0F, player.func_110143_aJ(), 0.5F);
	}

	@Test
	void theMedkitRevivesAKnockedOutPlayer() {
		EntityPlayerMP target = target("T7Inconscient", 2.0D);
		// Personne de KO en face : refusé.
		assertEquals(EnumActionResult.FAIL, rightClick(new ItemStack(ModTools.MEDKIT)).getType());
		assertFalse(player.isHandActive());

		PlayerKOHandler.knockoutPlayer(target);
		assertTrue(PlayerKOHandler.isPlayerInKO(target));
		ItemStack left = use(new ItemStack(ModTools.MEDKIT));
		assertFalse(PlayerKOHandler.isPlayerInKO(target), "réanimé");
		assertTrue(left.func_190926_b(), "la trousse est dépensée");
		// The cooldown is keyed by the item's registry name and holds an expiry time in epoch
		// milliseconds, so it must lie in the future.
		assertTrue(cooldown().getCooldown(ModTools.MEDKIT.getRegistryName().toString()) > System.currentTimeMillis());
	}

	@Test
	void theSplintIsForMedicsAndSupportsThePlayerLookedAt() {
		EntityPlayerMP target = target("T7Blesse", 2.0D);
		// Any job other than medic is refused with a chat line naming the medic.
		data.setJob(GarvaNiaJobs.COOK);
		assertEquals(EnumActionResult.FAIL, rightClick(new ItemStack(ModTools.ATTELLE)).getType());
		assertTrue(TestServer.chat().stream().anyMatch(l -> l.contains("médecin")), TestServer.chat().toString());

		data.setJob(GarvaNiaJobs.MEDIC);
		ItemStack left = use(new ItemStack(ModTools.ATTELLE, 2));
		assertEquals(1, left.func_190916_E());
		PotionEffect regen = target.func_70660_b(MobEffects.field_76428_l);
		assertNotNull(regen);
		// An amplifier of 1 is the second level of regeneration.
		assertEquals(1, regen.func_76458_c());
		assertNotNull(target.func_70660_b(MobEffects.field_76421_d));
	}

	@Test
	void theSplintReachesAPlayerToTheWest() {
		// Le blessé à l'ouest (x négatif) du médecin, qui se tourne vers lui : la pose commence (sans aller au bout,
		// qui lancerait le délai de l'attelle sur le test d'à côté).
		target("T7Blesse", -2.0D);
		// Body and head yaw of 90 face negative x, toward the target placed at -2.
		player.field_70177_z = player.field_70759_as = 90.0F;
		data.setJob(GarvaNiaJobs.MEDIC);
		assertSuccess(rightClick(new ItemStack(ModTools.ATTELLE)));
		assertTrue(player.isHandActive());
	}

	@Test
	void theCreamRegeneratesAndTheCigaretteGivesEnergyThenWaits() {
		ItemStack cream = use(new ItemStack(ModTools.CREME_DE_SOIN));
		assertTrue(cream.func_190926_b());
		PotionEffect regen = player.func_70660_b(MobEffects.field_76428_l);
		assertNotNull(regen);
		// The effect starts near 600 ticks; the margin allows for ticks spent while using the
		// cream.
		assertTrue(regen.func_76459_b() > 600 - 70);

		ItemStack cigarettes = use(new ItemStack(ModTools.CIGARETTE, 2));
		assertEquals(1, cigarettes.func_190916_E());
		assertNotNull(player.func_70660_b(ModPotions.ENERGY_REGEN_EFFECT));
		assertNull(player.func_70660_b(MobEffects.field_76431_k), "la nausée attend vingt secondes");
		// Une minute avant la suivante.
		assertEquals(EnumActionResult.FAIL, rightClick().getType());
		assertFalse(player.isHandActive());
		// 400 ticks are the twenty seconds of delay before the nausea starts.
		TestServer.tick(400);
		assertNotNull(player.func_70660_b(MobEffects.field_76431_k));
	}
}
