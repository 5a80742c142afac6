/*
 * Drives the cannon through the same item and block calls the server makes: a cannon item whose
 * NBT names the material and length is placed, gunpowder and a ball are loaded by right-click,
 * then an empty hand takes control and fires. Before each test the shared player's NBT is saved,
 * and the player is moved east of the block, facing west. After each test the player is restored,
 * the target and any ball within 30 blocks are killed, and the cannon is removed. Damage is
 * checked as 8 times a material factor times a length factor, including the defaults for a ball
 * that has neither.
 */
package fr.garvania.common.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.blocks.canons.BlockCannon;
import fr.garvania.common.blocks.canons.CannonLength;
import fr.garvania.common.blocks.canons.CannonMaterial;
import fr.garvania.common.blocks.canons.TileEntityCannon;
import fr.garvania.common.entity.projectile.EntityCannonBall;
import fr.garvania.common.init.ModBlocks;
import fr.garvania.common.init.ModItems;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Le canon posé depuis son objet (matériau, longueur), chargé de poudre et d'un boulet, puis tiré. */
class CannonBlockTest {

	/**
	 * A fixed spot for these tests; the cannon always sits one block above GROUND, at POS.
	 */
	private static final BlockPos GROUND = new BlockPos(500, 63, 500);
	private static final BlockPos POS = GROUND.func_177984_a();

	/** Une cible vivante, sans équipement. */
	static class Target extends EntityLivingBase {
		Target(World world) {
			super(world);
		}

		@Override
		protected void func_70088_a() {
		}

		@Override
		public Iterable<ItemStack> func_184193_aE() {
			return Collections.emptyList();
		}

		@Override
		public ItemStack func_184582_a(EntityEquipmentSlot slot) {
			return ItemStack.field_190927_a;
		}

		@Override
		public void setItemStackToSlot(EntityEquipmentSlot slot, ItemStack stack) {
		}

		@Override
		public EnumHandSide func_184591_cq() {
			return EnumHandSide.RIGHT;
		}
	}

	private EntityPlayerMP p;
	private World w;
	private NBTTagCompound saved;
	private Target target;

	@BeforeEach
	void standBehind() {
		p = TestServer.player();
		w = p.field_70170_p;
		// The player's whole NBT is saved here and read back in restore, which undoes the
		// position, rotation and held items changed during the test.
		saved = p.writeToNBT(new NBTTagCompound());
		// à l'est du canon, regardant vers l'ouest
		p.func_70107_b(POS.func_177958_n() + 3.5, POS.func_177956_o(), POS.func_177952_p() + 0.5);
		// Yaw 90 faces west, so a cannon placed by this player faces east, as place asserts.
		p.field_70177_z = 90.0F;
		p.field_70125_A = 0.0F;
		// Empties what TestServer has recorded so far, so the chat check in
		// anUnloadedCannonDoesNotFire only sees this test's messages.
		TestServer.clear();
	}

	@AfterEach
	void restore() {
		p.readFromNBT(saved);
		if (target != null) target.func_70106_y();
		for (EntityCannonBall ball : balls()) {
			ball.func_70106_y();
		}
		// Setting POS to air also removes the cannon's tile entity before the next test places a
		// new one.
		w.func_175698_g(POS);
		TestServer.tick(1);
	}

	private List<EntityCannonBall> balls() {
		// Cannon balls are searched for in a box grown by 30 blocks around the cannon.
		return w.func_72872_a(EntityCannonBall.class, new AxisAlignedBB(POS).func_186662_g(30));
	}

	/**
	 * Uses the item on the top face of GROUND, as a right-click would, so the block lands at POS;
	 * material and length come from the stack's NBT strings.
	 */
	private TileEntityCannon place(String material, String length) {
		ItemStack stack = new ItemStack(ModBlocks.CANNON_ITEM);
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("material", material);
		nbt.func_74778_a("length", length);
		stack.func_77982_d(nbt);
		p.func_184611_a(EnumHand.MAIN_HAND, stack);
		assertEquals(EnumActionResult.SUCCESS, ModBlocks.CANNON_ITEM.func_180614_a(p, w, GROUND, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
		assertEquals(EnumFacing.EAST, w.func_180495_p(POS).func_177229_b(BlockCannon.FACING));
		return assertInstanceOf(TileEntityCannon.class, w.func_175625_s(POS));
	}

	/**
	 * Right-clicks the cannon with the given stack in the main hand and returns whether the block
	 * handled the click.
	 */
	private boolean click(ItemStack held) {
		p.func_184611_a(EnumHand.MAIN_HAND, held);
		return ModBlocks.CANNON.func_180639_a(w, POS, w.func_180495_p(POS), p, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
	}

	@Test
	void aLoadedCannonFiresABallWhoseDamageFollowsMaterialAndLength() {
		TileEntityCannon cannon = place("marine_granite", "long");
		assertEquals(CannonMaterial.MARINE_GRANITE, cannon.getCannonMaterial());
		assertEquals(CannonLength.LONG, cannon.getCannonLength());

		// Gunpowder and then the stone ball are each taken from the hand, which ends up empty both
		// times.
		assertTrue(click(new ItemStack(Items.field_151016_H)));
		assertTrue(p.func_184614_ca().func_190926_b());
		assertTrue(click(new ItemStack(ModItems.BOULET_CANON_PIERRE)));
		assertTrue(p.func_184614_ca().func_190926_b());
		assertTrue(cannon.hasGunpowder() && cannon.hasCannonball());

		assertTrue(click(ItemStack.field_190927_a)); // prend le contrôle
		assertTrue(cannon.isController(p.func_110124_au()));
		assertTrue(click(ItemStack.field_190927_a)); // tire
		// After firing, both the gunpowder and the ball are used up.
		assertFalse(cannon.hasGunpowder() || cannon.hasCannonball());

		// le canon tourné vers l'est tire vers l'ouest
		target = new Target(w);
		target.func_70107_b(POS.func_177958_n() - 5.5, POS.func_177956_o(), POS.func_177952_p() + 0.5);
		w.func_72838_d(target);
		float health = target.func_110143_aJ();

		// The ball only appears on the 13th tick after firing: there is none after 12 ticks and
		// exactly one after the next.
		TestServer.tick(12);
		assertTrue(balls().isEmpty());
		TestServer.tick(1);
		assertEquals(1, balls().size());
		EntityCannonBall ball = balls().get(0);
		// It starts west of the cannon, on the side where the target stands.
		assertTrue(ball.field_70165_t < POS.func_177958_n());

		TestServer.tick(5);
		assertTrue(ball.field_70128_L);
		// 8 x 2,5 (granite marin) x 0,75 (long)
		assertEquals(health - 15.0F, target.func_110143_aJ(), 1e-4F);
	}

	@Test
	void aBallWithoutMaterialHitsAndDies() {
		// Un boulet né du seul monde (/summon, ou rechargé d'une sauvegarde) n'a ni matériau ni longueur.
		target = new Target(w);
		// The target stands at the block centre, right under the ball, which is spawned 3 blocks
		// higher and must hit it and die within 20 ticks.
		target.func_70107_b(POS.func_177958_n() + 0.5, POS.func_177956_o(), POS.func_177952_p() + 0.5);
		w.func_72838_d(target);
		float health = target.func_110143_aJ();
		EntityCannonBall ball = new EntityCannonBall(w);
		ball.func_70107_b(POS.func_177958_n() + 0.5, POS.func_177956_o() + 3, POS.func_177952_p() + 0.5);
		w.func_72838_d(ball);

		TestServer.tick(20);
		assertTrue(ball.field_70128_L);
		// 8 x 1 (sans matériau) x 0,75 (sans longueur)
		assertEquals(health - 6.0F, target.func_110143_aJ(), 1e-4F);
	}

	@Test
	void anUnloadedCannonDoesNotFire() {
		// Stone and small, with only gunpowder loaded and no ball.
		TileEntityCannon cannon = place("stone", "small");
		assertTrue(click(new ItemStack(Items.field_151016_H)));

		assertTrue(click(ItemStack.field_190927_a));
		// The first empty-hand click takes control and this second one tries to fire; the
		// gunpowder must stay in, no ball may appear, and chat must show the not_loaded message
		// key.
		assertTrue(click(ItemStack.field_190927_a));
		TestServer.tick(20);

		assertTrue(cannon.hasGunpowder());
		assertTrue(balls().isEmpty());
		assertTrue(String.join("\n", TestServer.chat()).contains("message.cannon.not_loaded"), String.join("\n", TestServer.chat()));
	}
}
