// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockStairs.
package net.minecraft.block;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Stairs made after a model block (its material, sound and strength), facing one of four ways, upright or upside down. */
public class BlockStairs extends Block {
	public static final PropertyDirection field_176309_a = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
	public static final PropertyEnum<BlockStairs.EnumHalf> field_176308_b = PropertyEnum.func_177709_a("half", BlockStairs.EnumHalf.class);
	public static final PropertyEnum<BlockStairs.EnumShape> field_176310_M = PropertyEnum.func_177709_a("shape", BlockStairs.EnumShape.class);

	private final Block modelBlock;
	private final IBlockState modelState;

	protected BlockStairs(IBlockState modelState) {
		super(modelState.func_177230_c().func_149688_o(modelState));
		this.modelState = modelState;
		this.modelBlock = modelState.func_177230_c();
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176309_a, EnumFacing.NORTH)
				.func_177226_a(field_176308_b, BlockStairs.EnumHalf.BOTTOM).func_177226_a(field_176310_M, BlockStairs.EnumShape.STRAIGHT));
		this.func_149711_c(this.modelBlock.field_149782_v);
		this.func_149752_b(this.modelBlock.field_149781_w / 3.0F);
		this.func_149672_a(this.modelBlock.field_149762_H);
		this.func_149713_g(255);
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		boolean top = facing == EnumFacing.DOWN || (facing != EnumFacing.UP && hitY > 0.5F);
		return this.func_176223_P().func_177226_a(field_176309_a, placer.func_174811_aO())
				.func_177226_a(field_176308_b, top ? BlockStairs.EnumHalf.TOP : BlockStairs.EnumHalf.BOTTOM);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(field_176309_a, EnumFacing.func_176731_b(meta & 3))
				.func_177226_a(field_176308_b, (meta & 4) != 0 ? BlockStairs.EnumHalf.TOP : BlockStairs.EnumHalf.BOTTOM);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		int meta = state.func_177229_b(field_176309_a).func_176736_b();
		return state.func_177229_b(field_176308_b) == BlockStairs.EnumHalf.TOP ? meta | 4 : meta;
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { field_176309_a, field_176308_b, field_176310_M });
	}

	public static enum EnumHalf implements IStringSerializable {
		TOP("top"), BOTTOM("bottom");

		private final String name;

		private EnumHalf(String name) {
			this.name = name;
		}

		@Override
		public String func_176610_l() {
			return this.name;
		}
	}

	public static enum EnumShape implements IStringSerializable {
		STRAIGHT("straight"), INNER_LEFT("inner_left"), INNER_RIGHT("inner_right"), OUTER_LEFT("outer_left"), OUTER_RIGHT("outer_right");

		private final String name;

		private EnumShape(String name) {
			this.name = name;
		}

		@Override
		public String func_176610_l() {
			return this.name;
		}
	}
}
