/*
 * Decorative iron-material block. Its constructor sets the name, metal sound, hardness 5,
 * resistance 10, pickaxe level 1 and the mod's block tab. The overrides mark it as neither opaque
 * nor a full cube and draw it in the cutout layer, so the gaps in its texture show what lies
 * behind it.
 */
package fr.garvania.common.blocks;

import fr.garvania.GarvaNia;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Bloc de barreaux de fer (décor), se récolte à la pioche.
 */
public class BlockBarreauFer extends Block {

	public BlockBarreauFer()
	{
		super(Material.field_151573_f);
		this.func_149663_c("barreau_fer_block");
		this.setRegistryName("barreau_fer_block");
		this.func_149672_a(SoundType.field_185852_e);
		this.func_149711_c(5.0F);
		this.func_149752_b(10.0F);
		this.setHarvestLevel("pickaxe", 1);
		this.func_149647_a(GarvaNia.BLOCKS);
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	/**
	 * Cutout drops fully transparent texels instead of blending them.
	 */
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
}
