/*
 * A furniture block three blocks wide that people can sit on, built on BlockRotatable with one
 * orientation per horizontal FACING value. Every per-direction box is derived once from its NORTH
 * version with CollisionUtils.rotateAABB. getCollisionBoxList picks the seat, back and two arm
 * boxes for a state's facing, and both the collision and ray-trace overrides go through it.
 * Right-clicking without the func_70093_af flag seats the player through SeatUtils. The block
 * renders in the CUTOUT layer.
 */
package fr.garvania.common.blocks.furniture;

import com.google.common.collect.Lists;

import fr.garvania.common.api.utils.CollisionUtils;
import fr.garvania.common.api.utils.SeatUtils;
import fr.garvania.common.blocks.BlockRotatable;

import java.util.List;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockhospitalSofaThirdWhite extends BlockRotatable {



    //SEAT
    public static AxisAlignedBB SEAT_NORTH = new AxisAlignedBB(-1.0, 0.0, 0.0, 2.0, 0.5, 0.9);
    /**
     * Static fields initialise in source order, so each NORTH box must be declared above the lines
     * that rotate it.
     */
    public static AxisAlignedBB SEAT_EAST = CollisionUtils.rotateAABB(SEAT_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB SEAT_WEST = CollisionUtils.rotateAABB(SEAT_NORTH, EnumFacing.WEST);
    public static AxisAlignedBB SEAT_SOUTH = CollisionUtils.rotateAABB(SEAT_NORTH, EnumFacing.SOUTH);

    //MAIN REST
    public static AxisAlignedBB REST_NORTH = new AxisAlignedBB(-0.8, 0.0, 0.0, 1.8, 1.15, 0.2);
    public static AxisAlignedBB REST_EAST = CollisionUtils.rotateAABB(REST_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB REST_WEST = CollisionUtils.rotateAABB(REST_NORTH, EnumFacing.WEST);
    public static AxisAlignedBB REST_SOUTH = CollisionUtils.rotateAABB(REST_NORTH, EnumFacing.SOUTH);

    //RIGHT REST
    public static AxisAlignedBB REST_RIGHT_NORTH = new AxisAlignedBB(-1.1, 0.0, 0.0, -1.05, 0.85, 1);
    public static AxisAlignedBB REST_RIGHT_EAST = CollisionUtils.rotateAABB(REST_RIGHT_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB REST_RIGHT_WEST = CollisionUtils.rotateAABB(REST_RIGHT_NORTH, EnumFacing.WEST);
    public static AxisAlignedBB REST_RIGHT_SOUTH = CollisionUtils.rotateAABB(REST_RIGHT_NORTH, EnumFacing.SOUTH);

    //LEFT REST
    public static AxisAlignedBB REST_LEFT_NORTH = new AxisAlignedBB(1.95, 0.0, 0.0, 2.1, 0.85, 1);
    public static AxisAlignedBB REST_LEFT_EAST = CollisionUtils.rotateAABB(REST_LEFT_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB REST_LEFT_WEST = CollisionUtils.rotateAABB(REST_LEFT_NORTH, EnumFacing.WEST);
    public static AxisAlignedBB REST_LEFT_SOUTH = CollisionUtils.rotateAABB(REST_LEFT_NORTH, EnumFacing.SOUTH);



    /**
     * Besides building the list, each call also assigns the shared static BOUNDING_BOX to the box
     * for the same facing.
     */
    private List<AxisAlignedBB> getCollisionBoxList(IBlockState bstate){
        List<AxisAlignedBB> list = Lists.newArrayList();
        EnumFacing enumfacing = bstate.func_177229_b(FACING);

        switch (enumfacing){
            case EAST:
                list.add(SEAT_EAST);
                list.add(REST_EAST);
                list.add(REST_RIGHT_EAST);
                list.add(REST_LEFT_EAST);
                BOUNDING_BOX=BOUNDING_BOX_EAST;
                break;
            case WEST:
                list.add(SEAT_WEST);
                list.add(REST_WEST);
                list.add(REST_RIGHT_WEST);
                list.add(REST_LEFT_WEST);
                BOUNDING_BOX=BOUNDING_BOX_WEST;
                break;
            case SOUTH:
                list.add(SEAT_SOUTH);
                list.add(REST_SOUTH);
                list.add(REST_RIGHT_SOUTH);
                list.add(REST_LEFT_SOUTH);
                BOUNDING_BOX=BOUNDING_BOX_SOUTH;
                break;
            // Any facing other than EAST, WEST or SOUTH falls back to the NORTH boxes.
            default:
                list.add(SEAT_NORTH);
                list.add(REST_NORTH);
                list.add(REST_RIGHT_NORTH);
                list.add(REST_LEFT_NORTH);
                BOUNDING_BOX=BOUNDING_BOX_NORTH;
        }
        return list;
    }

    /**
     * BOUNDING_BOX has no initial value and is only set inside getCollisionBoxList.
     */
    public static AxisAlignedBB BOUNDING_BOX;

    public static AxisAlignedBB BOUNDING_BOX_NORTH = new AxisAlignedBB(-1.0, 0.0, 0.0, 2.0, 1.2, 1);
    public static AxisAlignedBB BOUNDING_BOX_EAST = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB BOUNDING_BOX_SOUTH = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.SOUTH);
    public static AxisAlignedBB BOUNDING_BOX_WEST = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.WEST);

    @Override
    public AxisAlignedBB func_185496_a(IBlockState blockState, IBlockAccess source, BlockPos pos) {
        // The outline box follows the facing read from the state that func_176221_a returns, not
        // the raw stored state.
        return boxFacing(this.func_176221_a(blockState, source, pos).func_177229_b(FACING), BOUNDING_BOX_NORTH, BOUNDING_BOX_EAST, BOUNDING_BOX_SOUTH, BOUNDING_BOX_WEST);
    }

    @Override
    public void func_185477_a(IBlockState blockState, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean p_185477_7_)
    {

        // Each of the four boxes is passed to func_185492_a separately, with the entity box and
        // the output list.
        List<AxisAlignedBB> colBoxesList =this.getCollisionBoxList(this.func_176221_a(blockState, worldIn, pos));

        for (AxisAlignedBB axisAlignedBB : colBoxesList)
        {
            func_185492_a(pos, entityBox, collidingBoxes, axisAlignedBB);
        }
    }

    //////////////////Collisions//////////


    @Override
    public RayTraceResult func_180636_a(IBlockState blockState, World worldIn, BlockPos pos, Vec3d start, Vec3d end)
    {
        // Every box is traced on its own, so the list may contain null entries for boxes the
        // segment misses.
        List<RayTraceResult> list = Lists.<RayTraceResult>newArrayList();
        List<AxisAlignedBB> colBoxesList =this.getCollisionBoxList(this.func_176221_a(blockState, worldIn, pos));

        for (AxisAlignedBB axisAlignedBB : colBoxesList)
        {
            list.add(this.func_185503_a(pos, start, end, axisAlignedBB));
        }

        RayTraceResult raytraceresult1 = null;
        double d1 = 0.0D;

        // The code keeps the non-null hit whose func_72436_e value against end is largest. With
        // values 0.25 and 4.0, the 4.0 hit wins. Because d1 starts at 0.0 and the test is strict,
        // a hit scoring exactly 0 is never chosen, and on a tie the earlier box wins. If all four
        // entries are null, the method returns null.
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




    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The sit attempt only runs when func_70093_af is false for the player.
        if (!playerIn.func_70093_af())
        {
            // sitOnBlock receives the integer block coordinates and the offset 0.3D. Its boolean
            // result becomes this method's return value, so false means the click is not consumed.
            if (SeatUtils.sitOnBlock(worldIn, pos.func_177958_n(), pos.func_177956_o(),
                    pos.func_177952_p(), playerIn, 0.3D))
            {
                return true;
            }
        }
        return false;
    }

    public BlockhospitalSofaThirdWhite(Material materialIn, SoundType soundType, String blockName) {
        super(materialIn, soundType, blockName);
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k()
    {
        // CUTOUT is only returned on the client, as the annotation limits this method to that
        // side.
        return BlockRenderLayer.CUTOUT;
    }

}
