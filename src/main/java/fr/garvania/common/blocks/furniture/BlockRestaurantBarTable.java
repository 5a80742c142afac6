/*
 * Defines a rotatable bar table whose shape, for each facing, is a single box three cells wide.
 * getCollisionBoxList selects that box for a state's facing and records the matching bounding box
 * as a side effect. Collision and ray tracing both route the state through func_176221_a and then
 * use the resulting one-element list.
 */
package fr.garvania.common.blocks.furniture;

import com.google.common.collect.Lists;

import fr.garvania.common.api.utils.CollisionUtils;
import fr.garvania.common.blocks.BlockRotatable;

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

public class BlockRestaurantBarTable extends BlockRotatable {

    /**
     * Static shared by every instance; each getCollisionBoxList call overwrites it with the facing
     * just looked up.
     */
    public static AxisAlignedBB BOUNDING_BOX;
    /**
     * The north box runs x -1 to 2, y 0 to 1 and z 0 to 1: the block's own cell plus one extra
     * cell on each side along x.
     */
    public static AxisAlignedBB BOUNDING_BOX_NORTH = new AxisAlignedBB(-1, 0, 0, 2, 1, 1);
    public static AxisAlignedBB BOUNDING_BOX_EAST = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB BOUNDING_BOX_SOUTH = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.SOUTH);
    public static AxisAlignedBB BOUNDING_BOX_WEST = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.WEST);

    /**
     * Has the same numbers as BOUNDING_BOX_NORTH, so the collision, ray-trace and bounding shapes
     * coincide. Changing one without the other makes them diverge.
     */
    public static AxisAlignedBB STORAGE_1_NORTH = new AxisAlignedBB(-1, 0, 0, 2, 1, 1);
    public static AxisAlignedBB STORAGE_1_SOUTH = CollisionUtils.rotateAABB(STORAGE_1_NORTH, EnumFacing.SOUTH);
    public static AxisAlignedBB STORAGE_1_EAST = CollisionUtils.rotateAABB(STORAGE_1_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB STORAGE_1_WEST = CollisionUtils.rotateAABB(STORAGE_1_NORTH, EnumFacing.WEST);

    /**
     * Returns a new one-element list. Any facing other than SOUTH, WEST or EAST gets the north
     * box.
     */
    private List<AxisAlignedBB> getCollisionBoxList(IBlockState state) {
        List<AxisAlignedBB> list = Lists.newArrayList();
        EnumFacing facing = state.func_177229_b(FACING);
        switch (facing) {
            case SOUTH:
                list.add(STORAGE_1_SOUTH);
                BOUNDING_BOX = BOUNDING_BOX_SOUTH;
                break;
            case WEST:
                list.add(STORAGE_1_WEST);
                BOUNDING_BOX = BOUNDING_BOX_WEST;
                break;
            case EAST:
                list.add(STORAGE_1_EAST);
                BOUNDING_BOX = BOUNDING_BOX_EAST;
                break;
            default:
                list.add(STORAGE_1_NORTH);
                BOUNDING_BOX = BOUNDING_BOX_NORTH;
                break;
        }
        return list;
    }

    @Override
    public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean something) {
        // The facing comes from func_176221_a's result for this position rather than from the
        // incoming state.
        List<AxisAlignedBB> list = getCollisionBoxList(func_176221_a(state, worldIn, pos));
        for(AxisAlignedBB box : list) {
            func_185492_a(pos, entityBox, collidingBoxes, box);
        }
    }

    @Override
    public RayTraceResult func_180636_a(IBlockState blockState, World worldIn, BlockPos pos, Vec3d start, Vec3d end)
    {
        List<RayTraceResult> list = Lists.newArrayList();

        for (AxisAlignedBB axisalignedbb : getCollisionBoxList(func_176221_a(blockState, worldIn, pos)))
        {
            list.add(this.func_185503_a(pos, start, end, axisalignedbb));
        }

        // With a single box, the loop returns that box's result only when it is non-null and its
        // value is above 0; otherwise it returns null.
        RayTraceResult raytraceresult1 = null;
        double d1 = 0.0D;

        // The hit farthest from the ray's end is the one closest to its start
        for (RayTraceResult raytraceresult : list)
        {
            if (raytraceresult != null)
            {
                double d0 = raytraceresult.field_72307_f.func_72436_e(end);

                if (d0 > d1)
                {
                    raytraceresult1 = raytraceresult;
                    d1 = d0;
                }
            }
        }

        return raytraceresult1;
    }

    /**
     * Construction is handed entirely to BlockRotatable.
     */
    public BlockRestaurantBarTable(Material materialIn, SoundType soundType, String blockName) {
        super(materialIn, soundType, blockName);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        // Unlike BlockRestaurantBar, this passes the state through func_176221_a before reading
        // FACING. The bounding box therefore uses the same facing source as collision and ray
        // tracing.
        return boxFacing(func_176221_a(state, source, pos).func_177229_b(FACING), BOUNDING_BOX_NORTH, BOUNDING_BOX_EAST, BOUNDING_BOX_SOUTH, BOUNDING_BOX_WEST);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }
}
