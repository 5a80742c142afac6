/*
 * Places rotatable furniture through each block's own item, as a right-click by the shared player
 * would, and then checks its facing, its metadata round trip and its collision boxes. Chairs seat
 * the player on one EntitySeat at a time, and a sneaking player does not sit. The restaurant bed
 * lays the player down through the IMixinEntityPlayerLaidDown accessor, with a smaller hitbox, and
 * a second click stands the player up. Before each test the player's NBT is saved and the player
 * is put east of POS, facing west. After each test the player is dismounted, stops sneaking and is
 * restored, and the block and nearby seats are removed.
 */
package fr.garvania.common.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.blocks.furniture.BlockRestaurantChairOne;
import fr.garvania.common.blocks.furniture.BlockShipWreck;
import fr.garvania.common.entity.EntitySeat;
import fr.garvania.common.init.ModBlocks;
import fr.garvania.common.mixinaccessors.IMixinEntityPlayerLaidDown;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Meubles orientables, chaises (EntitySeat) et lit du restaurant, posés dans le monde du serveur. */
class FurnitureBlocksTest {

	/**
	 * A fixed spot for these tests; every piece of furniture goes one block above GROUND, at POS.
	 */
	private static final BlockPos GROUND = new BlockPos(200, 63, 200);
	private static final BlockPos POS = GROUND.func_177984_a();

	private EntityPlayerMP p;
	private World w;
	private NBTTagCompound saved;

	@BeforeEach
	void standBeside() {
		p = TestServer.player();
		w = p.field_70170_p;
		saved = p.writeToNBT(new NBTTagCompound());
		// à l'est du bloc, regardant vers l'ouest
		p.func_70107_b(POS.func_177958_n() + 3.5, POS.func_177956_o(), POS.func_177952_p() + 0.5);
		// Yaw 90 faces west, so furniture placed by this player ends up facing east, toward it.
		p.field_70177_z = 90.0F;
	}

	@AfterEach
	void restore() {
		// The player is dismounted and stops sneaking before the NBT is read back; seats within 3
		// blocks of POS are then killed.
		p.dismountRidingEntity();
		p.setSneaking(false);
		p.readFromNBT(saved);
		w.func_175698_g(POS);
		for (EntitySeat seat : w.func_72872_a(EntitySeat.class, new AxisAlignedBB(POS).func_186662_g(3))) {
			seat.func_70106_y();
		}
		TestServer.tick(1);
	}

	private IBlockState place(Block block) {
		// Places the block through its item on the top face of GROUND and checks that this very
		// block now stands at POS.
		p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Item.func_150898_a(block)));
		assertEquals(EnumActionResult.SUCCESS, p.func_184614_ca().func_77973_b().func_180614_a(p, w, GROUND, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
		IBlockState state = w.func_180495_p(POS);
		assertSame(block, state.func_177230_c());
		return state;
	}

	private boolean click(IBlockState state) {
		// Right-clicks the block at POS on its top face and returns whether the block handled the
		// click.
		return state.func_177230_c().func_180639_a(w, POS, state, p, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
	}

	private List<EntitySeat> seats() {
		// Seats are searched for within 2 blocks of POS.
		return w.func_72872_a(EntitySeat.class, new AxisAlignedBB(POS).func_186662_g(2));
	}

	@Test
	void placedFurnitureFacesThePlayerAndCollidesAlongItsFacing() {
		IBlockState state = place(ModBlocks.RESTAURANT_CHAIR_ONE);

		assertEquals(EnumFacing.EAST, state.func_177229_b(BlockRotatable.FACING));
		// The single placed item is used up.
		assertTrue(p.func_184614_ca().func_190926_b());
		int meta = ModBlocks.RESTAURANT_CHAIR_ONE.func_176201_c(state);
		// Converting the state to metadata and back gives the same state instance, so the facing
		// survives the round trip.
		assertSame(state, ModBlocks.RESTAURANT_CHAIR_ONE.func_176203_a(meta));

		List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();
		// Collects the collision boxes that touch the full block; for an east-facing chair they
		// must be exactly the east hitbox and the east backrest, offset to POS.
		state.func_177230_c().func_185477_a(state, w, POS, new AxisAlignedBB(POS), boxes, null, false);
		assertEquals(new HashSet<AxisAlignedBB>(Arrays.asList(BlockRestaurantChairOne.HITBOX_EAST.offset(POS),
				BlockRestaurantChairOne.REST_EAST.offset(POS))), new HashSet<AxisAlignedBB>(boxes));
		assertFalse(boxes.contains(BlockRestaurantChairOne.REST_NORTH.offset(POS)));
	}

	@Test
	void theOutlineFollowsTheBlocksOwnFacing() {
		IBlockState east = place(ModBlocks.SHIP_WRECK);
		assertEquals(EnumFacing.EAST, east.func_177229_b(BlockRotatable.FACING));
		// Une requête de collision pour une autre orientation ne change pas le contour de ce bloc.
		IBlockState north = east.func_177226_a(BlockRotatable.FACING, EnumFacing.NORTH);
		// A collision query made with a north-facing state must not change the outline of this
		// east-facing block, which stays the east bounding box.
		ModBlocks.SHIP_WRECK.func_185477_a(north, w, POS, new AxisAlignedBB(POS).func_186662_g(2), new ArrayList<AxisAlignedBB>(), null, false);
		assertEquals(BlockShipWreck.BOUNDING_BOX_EAST, ModBlocks.SHIP_WRECK.func_185496_a(east, w, POS));
	}

	@Test
	void aChairSeatsThePlayerOnceOnAnEntitySeat() {
		IBlockState state = place(ModBlocks.RESTAURANT_CHAIR_ONE);

		// The first click spawns one seat, 0.4 above the base of POS, and puts the player on it.
		assertTrue(click(state));
		assertEquals(1, seats().size());
		EntitySeat seat = seats().get(0);
		assertSame(seat, p.func_184187_bx());
		assertEquals(POS.func_177956_o() + 0.4, seat.field_70163_u, 1e-9);

		// A second click while seated adds no seat and keeps the player on the same one.
		assertTrue(click(state));
		assertEquals(1, seats().size());
		assertSame(seat, p.func_184187_bx());

		p.dismountRidingEntity();
		// One tick after the player gets off, the empty seat is dead.
		TestServer.tick(1);
		assertTrue(seat.field_70128_L);
	}

	@Test
	void aSneakingPlayerDoesNotSit() {
		IBlockState state = place(ModBlocks.RESTAURANT_CHAIR_ONE);
		p.setSneaking(true);

		assertFalse(click(state));
		assertTrue(seats().isEmpty());
		assertNull(p.func_184187_bx());
	}

	/** Le mixin du joueur allonge sur le lit, un second clic relève, un clic accroupi ne fait rien. */
	@Test
	void theRestaurantBedLaysThePlayerDownAndStandsHimUp() {
		// Yaw 0 faces south, so the bed placed by this player faces north.
		p.field_70177_z = 0.0F;
		IBlockState state = place(ModBlocks.RESTAURANT_BED);
		assertEquals(EnumFacing.NORTH, state.func_177229_b(BlockRotatable.FACING));

		p.setSneaking(true);
		// A click while sneaking is refused and the player stays standing.
		assertFalse(click(state));
		assertFalse(((IMixinEntityPlayerLaidDown) p).garvaNiaMod$isLaidDown());
		p.setSneaking(false);

		assertTrue(click(state));
		assertTrue(((IMixinEntityPlayerLaidDown) p).garvaNiaMod$isLaidDown());
		assertEquals(POS, ((IMixinEntityPlayerLaidDown) p).garvaNiaMod$getLaidPosition());
		// Lying down shrinks the player's box to 0.2 by 0.2 and puts the player at the block's x
		// centre, 0.6875 above its base and 0.4 north of the block's north edge.
		assertEquals(0.2F, p.field_70130_N);
		assertEquals(0.2F, p.field_70131_O);
		assertEquals(POS.func_177958_n() + 0.5, p.field_70165_t, 1e-4);
		assertEquals(POS.func_177956_o() + 0.6875, p.field_70163_u, 1e-4);
		assertEquals(POS.func_177952_p() - 0.4, p.field_70161_v, 1e-4);

		assertTrue(click(state));
		assertFalse(((IMixinEntityPlayerLaidDown) p).garvaNiaMod$isLaidDown());
		// Standing up brings back the 0.6 by 1.8 box and puts the player at the block centre, 1.1
		// above its base.
		assertEquals(0.6F, p.field_70130_N);
		assertEquals(1.8F, p.field_70131_O);
		assertEquals(POS.func_177958_n() + 0.5, p.field_70165_t, 1e-4);
		assertEquals(POS.func_177956_o() + 1.1, p.field_70163_u, 1e-4);
		assertEquals(POS.func_177952_p() + 0.5, p.field_70161_v, 1e-4);
	}
}
