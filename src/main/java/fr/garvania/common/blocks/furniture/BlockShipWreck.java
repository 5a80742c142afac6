/*
 * Gives a rotatable ship-wreck block one low, long box for collision, hit testing and outline,
 * rotated from its north layout into the other three facings through CollisionUtils. Collision and
 * ray tracing read the facing, get a one-box list from getCollisionBoxList and pass it on, while
 * getCollisionBoxList also writes the static BOUNDING_BOX shared by all instances. The outline
 * override picks the matching BOUNDING_BOX variant through boxFacing without going through that
 * list.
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

public class BlockShipWreck extends BlockRotatable {

    /**
     * Set to the variant for the last facing getCollisionBoxList handled; being static, one value
     * serves every ship-wreck block.
     */
    public static AxisAlignedBB BOUNDING_BOX;
    /**
     * North layout x 0.2 to 0.8, y 0 to 0.35, z -0.4 to 1.4: 1.8 long, sticking out 0.4 past both
     * the north and south faces of its block. Rotated copies must stay after their source for
     * static initialisation order.
     */
    public static AxisAlignedBB BOUNDING_BOX_NORTH = new AxisAlignedBB(0.2D, 0.0D, -0.4D, 0.8D, 0.35D, 1.4D);
    public static AxisAlignedBB BOUNDING_BOX_EAST = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB BOUNDING_BOX_SOUTH = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.SOUTH);
    public static AxisAlignedBB BOUNDING_BOX_WEST = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.WEST);

    /**
     * Numbers match BOUNDING_BOX_NORTH, so the collision, hit and outline shapes coincide until
     * one of them is edited.
     */
    public static AxisAlignedBB SHIP_WRECK_1_NORTH = new AxisAlignedBB(0.2D, 0.0D, -0.4D, 0.8D, 0.35D, 1.4D);
    public static AxisAlignedBB SHIP_WRECK_1_EAST = CollisionUtils.rotateAABB(SHIP_WRECK_1_NORTH, EnumFacing.EAST);
    public static AxisAlignedBB SHIP_WRECK_1_SOUTH = CollisionUtils.rotateAABB(SHIP_WRECK_1_NORTH, EnumFacing.SOUTH);
    public static AxisAlignedBB SHIP_WRECK_1_WEST = CollisionUtils.rotateAABB(SHIP_WRECK_1_NORTH, EnumFacing.WEST);

    // Also updates BOUNDING_BOX to match the facing of the given state.
    private List<AxisAlignedBB> getCollisionBoxList(IBlockState bstate)
    {
        List<AxisAlignedBB> list = Lists.newArrayList();

        EnumFacing facing = (EnumFacing)bstate.func_177229_b(FACING);

        // Facings other than EAST, SOUTH and WEST use the north shapes through the default branch.
        switch (facing) {
            case EAST:
                list.add(SHIP_WRECK_1_EAST);
                BOUNDING_BOX = BOUNDING_BOX_EAST;
                break;
            case SOUTH:
                list.add(SHIP_WRECK_1_SOUTH);
                BOUNDING_BOX = BOUNDING_BOX_SOUTH;
                break;
            case WEST:
                list.add(SHIP_WRECK_1_WEST);
                BOUNDING_BOX = BOUNDING_BOX_WEST;
                break;
            default:
                list.add(SHIP_WRECK_1_NORTH);
                BOUNDING_BOX = BOUNDING_BOX_NORTH;
                break;
        }
        return list;
    }

    @Override
    public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean flag) {
        // The facing comes from the state func_176221_a returns for this position.
        List<AxisAlignedBB> list = getCollisionBoxList(this.func_176221_a(state, worldIn, pos));

        for (AxisAlignedBB axisalignedbb1 : list)
        {
            // Each listed box is passed to func_185492_a along with pos, entityBox and
            // collidingBoxes; here that is exactly one box.
            func_185492_a(pos, entityBox, collidingBoxes, axisalignedbb1);
        }
    }

    @Override
    public RayTraceResult func_180636_a(IBlockState blockState, World worldIn, BlockPos pos, Vec3d start, Vec3d end) {
        List<RayTraceResult> list = Lists.newArrayList();

        for (AxisAlignedBB axisalignedbb : this.getCollisionBoxList(this.func_176221_a(blockState, worldIn, pos)))
        {
            // One entry, null when func_185503_a finds no hit on the wreck box.
            list.add(this.func_185503_a(pos, start, end, axisalignedbb));
        }

        RayTraceResult raytraceresult1 = null;
        double d1 = 0.0D;

        for (RayTraceResult raytraceresult : list)
        {
            if (raytraceresult != null)
            {
                double d0 = raytraceresult.field_72307_f.func_72436_e(end);

                // The non-null hit with the largest func_72436_e value between its field_72307_f
                // and end wins. Since d1 starts at 0, a value of exactly 0 is skipped, and a null
                // entry makes the method return null.
                if (d0 > d1)
                {
                    raytraceresult1 = raytraceresult;
                    d1 = d0;
                }
            }
        }

        return raytraceresult1;
    }

    public BlockShipWreck(Material materialIn, SoundType soundType, String blockName) {
        super(materialIn, soundType, blockName);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos){
        // boxFacing receives the variants in north, east, south, west order; BOUNDING_BOX is left
        // untouched here.
        return boxFacing(this.func_176221_a(state, source, pos).func_177229_b(FACING), BOUNDING_BOX_NORTH, BOUNDING_BOX_EAST, BOUNDING_BOX_SOUTH, BOUNDING_BOX_WEST);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }
}
