/*
 * Defines a rotatable bar block whose shape reaches well outside its own cell and is built from
 * seven boxes per facing: a bar, three storage sections stacked by height, two pillars and a roof.
 * Every box is written out for NORTH, and the other three facings are derived once, at class load,
 * through CollisionUtils.rotateAABB. getCollisionBoxList picks the set for a state's facing. Both
 * collision (func_185477_a) and ray tracing (func_180636_a) first pass the state through
 * func_176221_a and then walk that same list, so the solid shape and the targetable shape always
 * match.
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

public class BlockRestaurantBar extends BlockRotatable {

    /**
     * Static and shared by every instance. Each getCollisionBoxList call overwrites it with the
     * bounding box of the facing just looked up, so it holds the last state processed rather than
     * any particular placed block.
     */
    public static AxisAlignedBB BOUNDING_BOX;
    /**
     * The north bounding box spans x -0.9 to 1.9 (2.8 wide), y -1 to 1.75 and z -0.95 to 0,
     * extending below and beside the block's own 0..1 cell. It is exactly the union of the three
     * STORAGE_*_NORTH boxes.
     */
    public static AxisAlignedBB BOUNDING_BOX_NORTH = new AxisAlignedBB(-0.9, -1, -0.95, 1.9, 1.75, 0);
    /**
     * The other facings are derived from the north box rather than typed in, so editing a *_NORTH
     * box changes all four orientations. Each derived static relies on its north field being
     * initialised earlier, which Java guarantees by textual order.
     */
    public static AxisAlignedBB BOUNDING_BOX_EAST = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB BOUNDING_BOX_SOUTH = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.SOUTH);
    public static AxisAlignedBB BOUNDING_BOX_WEST = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.WEST);

    /**
     * The storage sections split the bounding volume by height with identical x and z: section 1
     * covers y -1 to 0, section 2 covers y 0 to 1, and section 3 covers y 1 to 1.75.
     */
    public static AxisAlignedBB STORAGE_1_NORTH = new AxisAlignedBB(-0.9, -1, -0.95, 1.9, 0, 0);
    public static AxisAlignedBB STORAGE_1_SOUTH = CollisionUtils.rotateAABB(STORAGE_1_NORTH, EnumFacing.SOUTH);
    public static AxisAlignedBB STORAGE_1_EAST = CollisionUtils.rotateAABB(STORAGE_1_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB STORAGE_1_WEST = CollisionUtils.rotateAABB(STORAGE_1_NORTH, EnumFacing.WEST);

    public static AxisAlignedBB STORAGE_2_NORTH = new AxisAlignedBB(-0.9, 0, -0.95, 1.9, 1, 0);
    public static AxisAlignedBB STORAGE_2_SOUTH = CollisionUtils.rotateAABB(STORAGE_2_NORTH, EnumFacing.SOUTH);
    public static AxisAlignedBB STORAGE_2_EAST = CollisionUtils.rotateAABB(STORAGE_2_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB STORAGE_2_WEST = CollisionUtils.rotateAABB(STORAGE_2_NORTH, EnumFacing.WEST);

    public static AxisAlignedBB STORAGE_3_NORTH = new AxisAlignedBB(-0.9, 1, -0.95, 1.9, 1.75, 0);
    public static AxisAlignedBB STORAGE_3_SOUTH = CollisionUtils.rotateAABB(STORAGE_3_NORTH, EnumFacing.SOUTH);
    public static AxisAlignedBB STORAGE_3_EAST = CollisionUtils.rotateAABB(STORAGE_3_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB STORAGE_3_WEST = CollisionUtils.rotateAABB(STORAGE_3_NORTH, EnumFacing.WEST);

    /**
     * The bar lies on the opposite side of z 0 from the storage (z 0 to 0.9 rather than -0.95 to
     * 0). It is slightly narrower (x -0.8 to 1.8) and one unit tall (y -1 to 0).
     */
    public static AxisAlignedBB BAR_NORTH = new AxisAlignedBB(-0.8, -1, 0, 1.8, 0, 0.9);
    public static AxisAlignedBB BAR_SOUTH = CollisionUtils.rotateAABB(BAR_NORTH, EnumFacing.SOUTH);
    public static AxisAlignedBB BAR_EAST = CollisionUtils.rotateAABB(BAR_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB BAR_WEST = CollisionUtils.rotateAABB(BAR_NORTH, EnumFacing.WEST);

    /**
     * Both pillars are 0.2 by 0.2 posts straddling z 0 and rising to y 1.8, where the roof begins.
     * The right one stands at x 1.8 to 2 starting from y 0; the left one is at x -1 to -0.8
     * starting from y -1.
     */
    public static AxisAlignedBB RIGHT_PILLAR_NORTH = new AxisAlignedBB(1.8, 0, -0.1, 2, 1.8, 0.1);
    public static AxisAlignedBB RIGHT_PILLAR_SOUTH = CollisionUtils.rotateAABB(RIGHT_PILLAR_NORTH, EnumFacing.SOUTH);
    public static AxisAlignedBB RIGHT_PILLAR_EAST = CollisionUtils.rotateAABB(RIGHT_PILLAR_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB RIGHT_PILLAR_WEST = CollisionUtils.rotateAABB(RIGHT_PILLAR_NORTH, EnumFacing.WEST);

    public static AxisAlignedBB LEFT_PILLAR_NORTH = new AxisAlignedBB(-1, -1, -0.1, -0.8, 1.8, 0.1);
    public static AxisAlignedBB LEFT_PILLAR_SOUTH = CollisionUtils.rotateAABB(LEFT_PILLAR_NORTH, EnumFacing.SOUTH);
    public static AxisAlignedBB LEFT_PILLAR_EAST = CollisionUtils.rotateAABB(LEFT_PILLAR_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB LEFT_PILLAR_WEST = CollisionUtils.rotateAABB(LEFT_PILLAR_NORTH, EnumFacing.WEST);

    /**
     * The roof is a 0.2-thick slab from y 1.8 to 2, covering x -1 to 1 and z -1 to 0.5.
     */
    public static AxisAlignedBB ROOF_NORTH = new AxisAlignedBB(-1, 1.8, -1, 1, 2, 0.5);
    public static AxisAlignedBB ROOF_SOUTH = CollisionUtils.rotateAABB(ROOF_NORTH, EnumFacing.SOUTH);
    public static AxisAlignedBB ROOF_EAST = CollisionUtils.rotateAABB(ROOF_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB ROOF_WEST = CollisionUtils.rotateAABB(ROOF_NORTH, EnumFacing.WEST);

    /**
     * Builds a fresh list on every call, so callers can iterate or change it freely. The seven
     * boxes are always added in the same order (bar, storage 1 to 3, left pillar, right pillar,
     * roof), and that order matters in ray tracing, where a tie keeps the earlier box.
     */
    private List<AxisAlignedBB> getCollisionBoxList(IBlockState state) {
        List<AxisAlignedBB> list = Lists.newArrayList();
        EnumFacing facing = state.func_177229_b(FACING);
        switch (facing) {
            case SOUTH:
                list.add(BAR_SOUTH);
                list.add(STORAGE_1_SOUTH);
                list.add(STORAGE_2_SOUTH);
                list.add(STORAGE_3_SOUTH);
                list.add(LEFT_PILLAR_SOUTH);
                list.add(RIGHT_PILLAR_SOUTH);
                list.add(ROOF_SOUTH);
                BOUNDING_BOX = BOUNDING_BOX_SOUTH;
                break;
            case WEST:
                list.add(BAR_WEST);
                list.add(STORAGE_1_WEST);
                list.add(STORAGE_2_WEST);
                list.add(STORAGE_3_WEST);
                list.add(LEFT_PILLAR_WEST);
                list.add(RIGHT_PILLAR_WEST);
                list.add(ROOF_WEST);
                BOUNDING_BOX = BOUNDING_BOX_WEST;
                break;
            case EAST:
                list.add(BAR_EAST);
                list.add(STORAGE_1_EAST);
                list.add(STORAGE_2_EAST);
                list.add(STORAGE_3_EAST);
                list.add(LEFT_PILLAR_EAST);
                list.add(RIGHT_PILLAR_EAST);
                list.add(ROOF_EAST);
                BOUNDING_BOX = BOUNDING_BOX_EAST;
                break;
            // NORTH, and any facing other than SOUTH, WEST or EAST, falls through to the north
            // boxes.
            default:
                list.add(BAR_NORTH);
                list.add(STORAGE_1_NORTH);
                list.add(STORAGE_2_NORTH);
                list.add(STORAGE_3_NORTH);
                list.add(LEFT_PILLAR_NORTH);
                list.add(RIGHT_PILLAR_NORTH);
                list.add(ROOF_NORTH);
                BOUNDING_BOX = BOUNDING_BOX_NORTH;
                break;
        }
        return list;
    }

    /**
     * Adds every oriented part box through func_185492_a, together with the entity box and the
     * caller's collidingBoxes list. The facing is taken from func_176221_a's result for this world
     * position, not from the incoming state directly.
     */
    @Override
    public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean something) {
        List<AxisAlignedBB> list = getCollisionBoxList(func_176221_a(state, worldIn, pos));
        for(AxisAlignedBB box : list) {
            func_185492_a(pos, entityBox, collidingBoxes, box);
        }
    }

    /**
     * Traces the ray against each part box separately, collecting one result per box (possibly
     * null), and then returns a single one of them.
     */
    @Override
    public RayTraceResult func_180636_a(IBlockState blockState, World worldIn, BlockPos pos, Vec3d start, Vec3d end)
    {
        List<RayTraceResult> list = Lists.newArrayList();

        for (AxisAlignedBB axisalignedbb : getCollisionBoxList(func_176221_a(blockState, worldIn, pos)))
        {
            list.add(this.func_185503_a(pos, start, end, axisalignedbb));
        }

        RayTraceResult raytraceresult1 = null;
        // The best value starts at 0 and only a strictly greater value replaces it. So a result
        // whose value is 0 is never chosen, a tie keeps the earlier box, and if every entry is
        // null the method returns null. For example, values 3.0 from the bar and 5.0 from storage
        // 2 select storage 2.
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
     * All construction is delegated to BlockRotatable; this class adds no instance state.
     */
    public BlockRestaurantBar(Material materialIn, SoundType soundType, String blockName) {
        super(materialIn, soundType, blockName);
    }

    /**
     * Unlike the collision and ray-trace paths, this reads the facing straight from the given
     * state. It hands boxFacing the four boxes in NORTH, EAST, SOUTH, WEST order, which differs
     * from the case order of the switch above.
     */
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return boxFacing(state.func_177229_b(FACING), BOUNDING_BOX_NORTH, BOUNDING_BOX_EAST, BOUNDING_BOX_SOUTH, BOUNDING_BOX_WEST);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }
}
