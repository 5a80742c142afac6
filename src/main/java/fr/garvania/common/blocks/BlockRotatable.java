package fr.garvania.common.blocks;

import fr.garvania.GarvaNia;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;

/**
 * Bloc orientable horizontalement (meubles, décors, stations de métier).
 * La propriété FACING, la conversion meta <-> état, l'orientation à la pose et les noms viennent de
 * BlockLongHorizontal ; ajoute la dureté, l'onglet créatif, le son et un rendu non plein.
 */
public class BlockRotatable extends BlockLongHorizontal {

	public BlockRotatable(Material materialIn, String blockName)
	{
		super(materialIn, blockName);
		// Hardness 2.0 for every rotatable block. The creative tab is set here as well.
		this.func_149711_c(2.0F);
		this.func_149647_a(GarvaNia.BLOCKS);
	}

	public BlockRotatable(Material materialIn, SoundType soundType, String blockName)
	{
		this(materialIn, blockName);
		// The sound is set after the base constructor, so it replaces whatever that one chose.
		this.func_149672_a(soundType);
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		// Not opaque, so neighbouring faces are still drawn around models smaller than a full
		// block.
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	/** La boîte de cette orientation, parmi les quatre boîtes d'un bloc. */
	protected static AxisAlignedBB boxFacing(EnumFacing facing, AxisAlignedBB north, AxisAlignedBB east, AxisAlignedBB south, AxisAlignedBB west)
	{
		// Any other facing, including up and down, falls back to the north box.
		switch (facing)
		{
		case EAST:
			return east;
		case SOUTH:
			return south;
		case WEST:
			return west;
		default:
			return north;
		}
	}
}
