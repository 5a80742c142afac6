/*
 * A rotatable curtain block whose collision, ray-trace and selection shapes all come from one thin
 * panel chosen by the block's FACING. The panel is defined once for north, and
 * CollisionUtils.rotateAABB derives the other three facings when the class loads.
 * getCollisionBoxList maps a state to its panel and also writes the static BOUNDING_BOX. The
 * selection-box method depends on that write, so it must call getCollisionBoxList before reading
 * BOUNDING_BOX.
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

public class BlockHospital_Curtain_2 extends BlockRotatable {
	
	/**
	 * Shared by every instance and position, so it holds the box for whichever state most recently
	 * went through getCollisionBoxList.
	 */
	public static AxisAlignedBB BOUNDING_BOX;
	/**
	 * Worked numbers: x runs 1.6/16=0.1 to 30.4/16=1.9, y 0 to 2, z 7.2/16=0.45 to 8.8/16=0.55, a
	 * panel 0.1 deep that reaches past this block's own cell.
	 */
	public static AxisAlignedBB BOUNDING_BOX_NORTH = new AxisAlignedBB((double)01.6 / 16, (double)0 / 16, (double)7.2 / 16, (double)30.4 / 16, (double)32 / 16, (double)8.8 / 16);
	public static AxisAlignedBB BOUNDING_BOX_EAST = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.EAST);
	public static AxisAlignedBB BOUNDING_BOX_SOUTH = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.SOUTH);
	public static AxisAlignedBB BOUNDING_BOX_WEST = CollisionUtils.rotateAABB(BOUNDING_BOX_NORTH, EnumFacing.WEST);
	
	/**
	 * Same coordinates as BOUNDING_BOX_NORTH, so the collision and selection shapes coincide for
	 * each facing.
	 */
	public static AxisAlignedBB CURTAIN_NORTH = new AxisAlignedBB((double)01.6 / 16, (double)0 / 16, (double)7.2 / 16, (double)30.4 / 16, (double)32 / 16, (double)8.8 / 16);
	public static AxisAlignedBB CURTAIN_EAST = CollisionUtils.rotateAABB(CURTAIN_NORTH, EnumFacing.EAST);
	public static AxisAlignedBB CURTAIN_SOUTH = CollisionUtils.rotateAABB(CURTAIN_NORTH, EnumFacing.SOUTH);
	public static AxisAlignedBB CURTAIN_WEST = CollisionUtils.rotateAABB(CURTAIN_NORTH, EnumFacing.WEST);
	
    // Also updates BOUNDING_BOX to match the facing of the given state
    private List<AxisAlignedBB> getCollisionBoxList(IBlockState state)
    {
        List<AxisAlignedBB> list = Lists.<AxisAlignedBB>newArrayList();
        EnumFacing enumfacing = (EnumFacing)state.func_177229_b(FACING);

        switch (enumfacing)
        {
        case EAST:
                list.add(CURTAIN_EAST);
                BOUNDING_BOX = BOUNDING_BOX_EAST;
                break;
                
        case SOUTH:
            list.add(CURTAIN_SOUTH);
            BOUNDING_BOX = BOUNDING_BOX_SOUTH;
            break;
            
        case WEST:
            list.add(CURTAIN_WEST);
            BOUNDING_BOX = BOUNDING_BOX_WEST;
            break;
        
        case NORTH:
        // Any facing without its own case (UP or DOWN) falls back to the north panel.
        default:
            list.add(CURTAIN_NORTH);
            BOUNDING_BOX = BOUNDING_BOX_NORTH;
            break;
        }
        return list;
    }
	
    public void func_185477_a(IBlockState blockState, World worldIn, BlockPos pos, AxisAlignedBB axisalignedbb, List<AxisAlignedBB> list, Entity collidingEntity, boolean isActualState)
    {
        // The state is first passed through func_176221_a with world and position before the
        // facing is read.
        List<AxisAlignedBB> collision_boxes = getCollisionBoxList(func_176221_a(blockState, worldIn, pos));
        for(AxisAlignedBB collision : collision_boxes) {
            func_185492_a(pos, axisalignedbb, list, collision);
        }
    }
    
    public RayTraceResult func_180636_a(IBlockState blockState, World worldIn, BlockPos pos, Vec3d start, Vec3d end) {
        List<RayTraceResult> raytraceresultlist = Lists.<RayTraceResult>newArrayList();
        List<AxisAlignedBB> collision_boxes = this.getCollisionBoxList(func_176221_a(blockState, worldIn, pos));

        for(AxisAlignedBB coll_bb : collision_boxes) {
        	raytraceresultlist.add(func_185503_a(pos, start, end, coll_bb));
        }
        
        // The loop keeps the hit with the largest func_72436_e value against end, that is, the hit
        // farthest from end. Because d1 starts at 0, a hit whose value is exactly 0 is never kept.
        RayTraceResult raytraceresult1 = null;
        double d1 = 0.0D;
        
        for (RayTraceResult raytraceresult : raytraceresultlist)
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
        // Null when no panel was hit; with one panel per facing, this is that panel's hit or null.
        return raytraceresult1;
    }
    
	public BlockHospital_Curtain_2(Material material, SoundType sound, String unlocalizedName) {
		super(material, sound, unlocalizedName);
	}
	
	public AxisAlignedBB func_185496_a(IBlockState blockState, IBlockAccess source, BlockPos pos) {
		// Called only to refresh BOUNDING_BOX for this state's facing; the returned list is
		// discarded.
		getCollisionBoxList(func_176221_a(blockState, source, pos));
		return BOUNDING_BOX;
	}
    
    /**
     * CUTOUT draws the texture's fully transparent pixels as holes without blending.
     */
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT; }
}
