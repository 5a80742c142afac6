/*
 * Tests firearms, thrown weapons and Kabuto's bow with a player facing east toward a target
 * player. Firearms draw ammunition from slot 9 and powder from a bag in slot 10; the bag's damage
 * counts charges spent, one per pistol or rifle shot and five per bazooka shell. The shoot helper
 * fires a fresh weapon of a given tier and runs the server until its projectile is gone, returning
 * the target's lost health. throwAndLand checks that one item is spent and a single entity
 * launched, and that a second throw is refused while the vanilla cooldown runs. Callers then wait
 * for the entity to disappear and check its effect around the landing spot.
 */
package fr.garvania.common.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.entity.EntityAce;
import fr.garvania.common.entity.EntityDynamite;
import fr.garvania.common.entity.EntitySmokeBomb;
import fr.garvania.common.entity.projectile.EntityBullet;
import fr.garvania.common.entity.projectile.EntityExplosiveProjectile;
import fr.garvania.common.entity.throwable.EntityCocktailMolotov;
import fr.garvania.common.entity.throwable.EntityPotionPoison;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.init.ModTieredItems;
import fr.garvania.common.init.ModTools;
import fr.garvania.common.init.ModWeapons;
import fr.garvania.common.items.weapons.shooting.TieredShootingWeapon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

/**
 * Les armes à feu (une munition et une charge de poudre par tir, le projectile qui touche la cible) et les
 * armes de jet (l'entité lancée agit là où elle tombe), avec leurs délais ; la flèche de Kabuto.
 */
class RangedWeaponsTest extends ItemTestBase {

	@Override
	protected String playerName() {
		return "T7Tireur";
	}

	/** Munitions et sac de poudre neuf dans l'inventaire. */
	private ItemStack load(Item ammo, int count) {
		// Slot 9 is the first main-inventory slot after the nine hotbar slots; the weapon itself
		// is held in the hand.
		player.field_71071_by.func_70299_a(9, new ItemStack(ammo, count));
		ItemStack bag = new ItemStack(ModItems.SAC_POUDRE);
		player.field_71071_by.func_70299_a(10, bag);
		// The bag is returned so its damage, the number of powder charges spent, can be read after
		// firing.
		return bag;
	}

	/** Tire sur la cible avec l'arme de ce tier ; renvoie les points de vie qu'elle a perdus. */
	private float shoot(EntityPlayerMP target, Item weapon, int tier, Class<?> projectile) {
		// Full health and no hurt timer, so the returned loss is this shot's damage alone.
		target.func_70606_j(target.func_110138_aP());
		target.field_70172_ad = 0;
		assertSuccess(rightClick(((TieredShootingWeapon) weapon).createTieredWeapon(tier)));
		// Exactly one projectile entity right after the click.
		assertEquals(1, entities(projectile).size(), "projectile");
		// Up to 60 ticks for the projectile to hit or expire; failing to vanish fails the test.
		tickUntilGone(projectile, 60);
		return target.func_110138_aP() - target.func_110143_aJ();
	}

	@Test
	void thePistolUsesABulletAndAPowderLoadAndItsTierSetsTheDamage() {
		EntityPlayerMP target = target("T7Cible", 6.0D);
		ItemStack bag = load(ModWeapons.BULLET, 3);
		float tier1 = shoot(target, ModTieredItems.TIERED_FLINTLOCK_PISTOL, 0, EntityBullet.class);
		// Minus one means any metadata; three bullets drop to two.
		assertEquals(2, count(ModWeapons.BULLET, -1));
		assertEquals(1, bag.func_77952_i());
		assertTrue(player.func_184811_cZ().func_185141_a(ModTieredItems.TIERED_FLINTLOCK_PISTOL));
		// Tier index 0 deals 6, tier index 2 deals 9.
		assertEquals(6.0F, tier1, 1e-3F);

		float tier3 = shoot(target, ModTieredItems.TIERED_FLINTLOCK_PISTOL, 2, EntityBullet.class);
		assertEquals(9.0F, tier3, 1e-3F);
	}

	@Test
	void theRifleShootsABulletThatHitsTheTarget() {
		EntityPlayerMP target = target("T7Cible", 8.0D);
		ItemStack bag = load(ModWeapons.BULLET, 2);
		// The rifle at 8 blocks deals 7.5 with tier index 0.
		assertEquals(7.5F, shoot(target, ModTieredItems.TIERED_FLINTLOCK_RIFLE, 0, EntityBullet.class), 1e-3F);
		assertEquals(1, count(ModWeapons.BULLET, -1));
		assertEquals(1, bag.func_77952_i());
	}

	@Test
	void theBazookaShellExplodesOnTheTarget() {
		EntityPlayerMP target = target("T7Cible", 8.0D);
		ItemStack bag = load(ModWeapons.BAZOOKA_SHELL, 1);
		assertTrue(shoot(target, ModTieredItems.TIERED_BAZOOKA, 0, EntityExplosiveProjectile.class) > 0.0F);
		assertEquals(0, count(ModWeapons.BAZOOKA_SHELL, -1));
		// One shell costs five powder charges, against one for a bullet.
		assertEquals(5, bag.func_77952_i(), "le bazooka prend cinq charges de poudre");
	}

	@Test
	void noShotWithoutAmmunitionNorBeforeTheCooldown() {
		ItemStack pistol = ((TieredShootingWeapon) ModTieredItems.TIERED_FLINTLOCK_PISTOL).createTieredWeapon(0);
		player.field_71071_by.func_70299_a(10, new ItemStack(ModItems.SAC_POUDRE));
		// With powder but no bullets the click is refused, a no_ammo message is sent and the bag
		// stays at damage 0.
		assertEquals(EnumActionResult.FAIL, rightClick(pistol).getType());
		assertTrue(TestServer.chat().stream().anyMatch(l -> l.contains("no_ammo")), TestServer.chat().toString());
		assertEquals(0, player.field_71071_by.func_70301_a(10).func_77952_i(), "rien dépensé");

		// Bullets are added after the refusal; the pistol is still in hand.
		player.field_71071_by.func_70299_a(9, new ItemStack(ModWeapons.BULLET, 2));
		assertSuccess(rightClick());
		// The immediate second click returns PASS, not FAIL, and fires nothing: one bullet left,
		// one bullet entity.
		assertEquals(EnumActionResult.PASS, rightClick().getType(), "délai du pistolet");
		assertEquals(1, count(ModWeapons.BULLET, -1));
		assertEquals(1, entities(EntityBullet.class).size());
	}

	@Test
	void theAceIsThrownByTheServerAndHurtsTheTarget() {
		EntityPlayerMP target = target("T7Cible", 4.0D);
		assertSuccess(rightClick(new ItemStack(ModWeapons.ACE)));
		assertEquals(1, entities(EntityAce.class).size(), "carte lancée");
		// The card gets up to 120 ticks to land.
		tickUntilGone(EntityAce.class, 120);
		assertTrue(target.func_110143_aJ() < target.func_110138_aP(), "la cible est touchée");
	}

	@Test
	void aWornWeaponInTheOffHandBreaksWithoutEmptyingTheFirstSlot() {
		ItemStack pistol = ((TieredShootingWeapon) ModTieredItems.TIERED_FLINTLOCK_PISTOL).createTieredWeapon(0);
		// Damage equal to the maximum marks the pistol as fully worn.
		pistol.func_77964_b(pistol.func_77958_k());
		player.func_184611_a(EnumHand.OFF_HAND, pistol);
		// Five of a plain item in slot 0, to show the break in the off hand does not touch the
		// first slot.
		player.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151034_e, 5));
		// A few ticks let the server's wear check run.
		TestServer.tick(3);
		assertEquals(5, player.field_71071_by.func_70301_a(0).func_190916_E(), "l'emplacement 0 est intact");
		assertTrue(player.func_184592_cb().func_190926_b(), "l'arme usée a disparu");
		// A fragment of any tier must appear.
		assertEquals(1, count(ModTieredItems.WEAPON_FRAGMENT, -1));
	}

	@Test
	void kabutosArrowCarriesItsDamage() {
		// A single arrow in slot 9 for Kabuto to fire.
		player.field_71071_by.func_70299_a(9, new ItemStack(Items.ARROW, 1));
		assertSuccess(rightClick(new ItemStack(ModWeapons.KABUTO)));
		// Draws for 20 ticks before release; the arrow's damage value, not a hit, is checked.
		TestServer.tick(20);
		player.stopActiveHand();
		List<EntityArrow> arrows = entities(EntityArrow.class);
		assertEquals(1, arrows.size(), "flèche tirée");
		assertEquals(4.0D, arrows.get(0).getDamage(), 1e-9D);
	}

	/** Lance l'objet (regard incliné de pitch degrés), vérifie le délai de CooldownUtils et attend que l'entité lancée tombe. */
	private <T> T throwAndLand(Item item, int meta, float pitch, Class<T> type) {
		// Positive pitch looks downward; 0 throws level.
		player.field_70125_A = pitch;
		// Two items so that one remaining proves one throw spent exactly one.
		ItemStack stack = new ItemStack(item, 2, meta);
		assertSuccess(rightClick(stack));
		assertEquals(1, player.func_184614_ca().func_190916_E());
		List<T> thrown = entities(type);
		assertEquals(1, thrown.size(), type.getSimpleName());
		assertTrue(player.func_184811_cZ().func_185141_a(item));
		// The second click is refused by the cooldown and spends nothing, leaving one item.
		assertEquals(EnumActionResult.FAIL, rightClick().getType(), "délai de CooldownUtils");
		assertEquals(1, player.func_184614_ca().func_190916_E());
		// Returns the entity while still in flight; callers wait for it to disappear themselves.
		return thrown.get(0);
	}

	@Test
	void theMolotovSetsFireWhereItLands() {
		EntityPlayerMP target = target("T7Cible", 4.0D);
		throwAndLand(ModTools.COCKTAIL_MOLOTOV, 0, 0.0F, EntityCocktailMolotov.class);
		tickUntilGone(EntityCocktailMolotov.class, 100);
		assertTrue(target.isBurning(), "la cible brûle");
		boolean fire = false;
		// A box from 2 blocks behind to 16 ahead, 8 to each side, and y 62 to 68 around the
		// player's y 64.
		for (int x = X - 2; x <= X + 16; x++) {
			for (int y = 62; y <= 68; y++) {
				for (int z = Z - 8; z <= Z + 8; z++) {
					// Passes if any block in the box is fire.
					fire |= world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Blocks.field_150480_ab;
				}
			}
		}
		assertTrue(fire, "du feu au sol");
	}

	@Test
	void thePoisonPotionPoisonsWhereItLands() {
		EntityPlayerMP target = target("T7Cible", 4.0D);
		throwAndLand(ModTools.POTION_POISON, 0, 0.0F, EntityPotionPoison.class);
		tickUntilGone(EntityPotionPoison.class, 100);
		assertNotNull(target.func_70660_b(MobEffects.field_76436_u), "la cible est empoisonnée");
	}

	@Test
	void theDynamiteExplodesWhereItLands() {
		// Thrown 45 degrees down, it lands close; the thrower is hurt, about two blocks away.
		EntityDynamite dynamite = throwAndLand(ModWeapons.DYNAMITE, 0, 45.0F, EntityDynamite.class);
		assertEquals(0, dynamite.getVariant());
		tickUntilGone(EntityDynamite.class, 100);
		// y 63 is the ground block just under the players' feet level, where the explosion must
		// leave air.
		BlockPos landed = new BlockPos(dynamite.field_70165_t, 63.0D, dynamite.field_70161_v);
		assertTrue(world.func_175623_d(landed), "un cratère là où elle est tombée");
		assertTrue(player.func_110143_aJ() < player.func_110138_aP(), "le lanceur, à deux blocs, est blessé");
	}

	@Test
	void theSmokeBombBlindsThoseInItsCloud() {
		// Loin des autres tests : le nuage dure 38 secondes.
		face(X + 12.5D, Z - 12.5D);
		throwAndLand(ModWeapons.SMOKE_BOMB, 0, 45.0F, EntitySmokeBomb.class);
		tickUntilGone(EntitySmokeBomb.class, 100);
		// One more tick after the bomb entity disappears, before checking for blindness.
		TestServer.tick(1);
		assertNotNull(player.func_70660_b(MobEffects.field_76440_q), "aveuglé dans le nuage");
	}
}
