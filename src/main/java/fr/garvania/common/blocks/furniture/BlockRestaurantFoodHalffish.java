/*
 * Gives a rotatable food block a two-part shape, a tall box and a lower box side by side, turned
 * as one by the block state's FACING value. getCollisionBoxList returns both boxes for the
 * resolved facing and overwrites the static BOUNDING_BOX, which every instance shares. The
 * collision and ray-trace methods consume that list, while func_185496_a picks the selection box
 * through boxFacing from the four BOUNDING_BOX constants.
 */
package fr.garvania.common.blocks.furniture;

import com.google.common.collect.Lists;

import fr.garvania.common.api.utils.CollisionUtils;
import fr.garvania.common.blocks.BlockRotatable;
import fr.garvania.common.blocks.Interactive;

import java.util.List;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockRestaurantFoodHalffish extends BlockRotatable implements Interactive {

	public static AxisAlignedBB BOUNDING_BOX;
	/**
	 * North reference selection box: x runs from 0.1 to 1.0, y from 0 to 0.85 and z from 0.15 to
	 * 0.85. It is declared before its rotated copies because static fields initialise in textual
	 * order.
	 */
	public static AxisAlignedBB BOUNDING_BOX_NORTH = new AxisAlignedBB(0.1, 0.0D, 0.15, 1.0, 0.85,  0.85);
	public static AxisAlignedBB BOUNDING_BOX_EAST = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.EAST);
	public static AxisAlignedBB BOUNDING_BOX_SOUTH = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.SOUTH);
	public static AxisAlignedBB BOUNDING_BOX_WEST = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.WEST);
	
	/**
	 * The first north hitbox covers x from 0.1 to 0.5 and rises to 0.9, slightly above the 0.85
	 * top of the selection box.
	 */
	public static AxisAlignedBB HITBOX_NORTH = new AxisAlignedBB(0.1, 0.0D, 0.15, 0.5, 0.90,  0.85);
	public static AxisAlignedBB HITBOX_SOUTH = CollisionUtils.rotateAABB(HITBOX_NORTH, EnumFacing.SOUTH);
	public static AxisAlignedBB HITBOX_EAST = CollisionUtils.rotateAABB(HITBOX_NORTH, EnumFacing.EAST);
	public static AxisAlignedBB HITBOX_WEST = CollisionUtils.rotateAABB(HITBOX_NORTH, EnumFacing.WEST);
	/**
	 * The second north hitbox continues from x 0.5 to 0.9 at only 0.6 high, so the two meet at x =
	 * 0.5 and share the z range of 0.15 to 0.85.
	 */
	public static AxisAlignedBB HITBOX_TWO_NORTH = new AxisAlignedBB(0.5, 0.0D, 0.15, 0.90, 0.60,  0.85);
	public static AxisAlignedBB HITBOX_TWO_SOUTH = CollisionUtils.rotateAABB(HITBOX_TWO_NORTH, EnumFacing.SOUTH);
	public static AxisAlignedBB HITBOX_TWO_EAST = CollisionUtils.rotateAABB(HITBOX_TWO_NORTH, EnumFacing.EAST);
	public static AxisAlignedBB HITBOX_TWO_WEST = CollisionUtils.rotateAABB(HITBOX_TWO_NORTH, EnumFacing.WEST);

	// Also updates BOUNDING_BOX to match the facing.
	private List<AxisAlignedBB> getCollisionBoxList(IBlockState bstate) {
		List<AxisAlignedBB> list = Lists.<AxisAlignedBB>newArrayList();
		EnumFacing enumfacing = (EnumFacing) bstate.func_177229_b(FACING);
		switch (enumfacing) {
		case EAST:
			// Order matters for ray tracing: the first box is added first, so when d1 is equal its
			// hit is the one kept.
			list.add(HITBOX_EAST);
			list.add(HITBOX_TWO_EAST);
			BOUNDING_BOX = BOUNDING_BOX_EAST;
			break;
		case SOUTH:
			list.add(HITBOX_SOUTH);
			list.add(HITBOX_TWO_SOUTH);
			BOUNDING_BOX = BOUNDING_BOX_SOUTH;
			break;
		case WEST:
			list.add(HITBOX_WEST);
			list.add(HITBOX_TWO_WEST);
			BOUNDING_BOX = BOUNDING_BOX_WEST;
			break;
		case NORTH:
		default:
			list.add(HITBOX_NORTH);
			list.add(HITBOX_TWO_NORTH);
			BOUNDING_BOX = BOUNDING_BOX_NORTH;
			break;
		}
		return list;
	}

	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean isActualState) {
		// The facing is read from the state after func_176221_a, and each of the two boxes is
		// passed to func_185492_a in turn.
		List<AxisAlignedBB> list = getCollisionBoxList(func_176221_a(state, worldIn, pos));
		for (AxisAlignedBB axisalignedbb : list) {
			func_185492_a(pos, entityBox, collidingBoxes, axisalignedbb);
		}
	}

	@Override
	public RayTraceResult func_180636_a(IBlockState blockState, World worldIn, BlockPos pos, Vec3d start, Vec3d end) {
		List<RayTraceResult> list = Lists.<RayTraceResult>newArrayList();
		for (AxisAlignedBB box : this.getCollisionBoxList(func_176221_a(blockState, worldIn, pos))) {
			list.add(func_185503_a(pos, start, end, box));
		}
		// Keep the hit farthest from the ray end
		RayTraceResult result = null;
		// dist begins at 0.0 and the test is strict, so a result with a d1 of exactly 0 is
		// skipped; if both traces return null, the method returns null too.
		double dist = 0.0D;
		for (RayTraceResult raytraceresult1 : list) {
			if (raytraceresult1 != null) {
				double d1 = raytraceresult1.field_72307_f.func_72436_e(end);
				if (d1 > dist) {
					result = raytraceresult1;
					dist = d1;
				}
			}

		}
		return result;
	}

	public BlockRestaurantFoodHalffish(Material materialIn, SoundType sound, String name) {
		super(materialIn, sound, name);
	}

	/* METHODS */

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		// Only the FACING of the state resolved through func_176221_a is used, to choose among the
		// four constants.
		return boxFacing(func_176221_a(state, source, pos).func_177229_b(FACING), BOUNDING_BOX_NORTH, BOUNDING_BOX_EAST, BOUNDING_BOX_SOUTH, BOUNDING_BOX_WEST);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}

}
