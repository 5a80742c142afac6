package fr.garvania.common.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

/**
 * Bloc de base du mod : pose le nom non localisé et le nom de registre.
 */
public class BlockGarvaNia extends Block {

	public BlockGarvaNia(Material materialIn, String blockName)
	{
		super(materialIn);
		this.func_149663_c(blockName);
		this.setRegistryName(blockName);
	}

	public BlockGarvaNia(Material materialIn, MapColor mapColor, String blockName)
	{
		super(materialIn, mapColor);
		this.func_149663_c(blockName);
		this.setRegistryName(blockName);
	}
}
