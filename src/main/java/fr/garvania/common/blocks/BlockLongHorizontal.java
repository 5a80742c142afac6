/*
 * Block with a single horizontal FACING property kept in metadata, defaulting to NORTH. On
 * placement it is turned to face the placer. The meta conversions use the facing's horizontal
 * index 0-3, so converting a state to meta and back returns the same state.
 */
package fr.garvania.common.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Bloc long orientable horizontalement (stations de métier : atelier, paillasse, forge...).
 * Base aussi de BlockRotatable.
 * Fournit la propriété FACING, la conversion meta <-> état, l'orientation à la pose et les noms.
 */
public class BlockLongHorizontal extends Block {

	/**
	 * Limited to the four horizontal directions, so the facing fits in two bits of metadata.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

	public BlockLongHorizontal(Material materialIn, String blockName)
	{
		super(materialIn);
		this.func_149663_c(blockName);
		this.setRegistryName(blockName);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
	}

	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		// Uses the opposite of the placer's horizontal facing: a player looking north places the
		// block facing south, toward them.
		return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { FACING });
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Reads meta as a horizontal index; it mirrors func_176201_c, which writes that index.
		return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(FACING).func_176736_b();
	}
}
