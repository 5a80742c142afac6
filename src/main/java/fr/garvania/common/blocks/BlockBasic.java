/*
 * Stone-material block whose name, registry name, harvest tool and harvest level all come from the
 * constructor arguments, with hardness 3, resistance 5 and the mod's block tab.
 */
package fr.garvania.common.blocks;

import fr.garvania.GarvaNia;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Bloc plein simple, récoltable avec l'outil et le niveau donnés.
 */
public class BlockBasic extends Block {

	public BlockBasic(String blockName, String harvestTool, int harvestLevel)
	{
		super(Material.field_151576_e);
		this.func_149663_c(blockName);
		this.setRegistryName(blockName);
		this.func_149711_c(3.0F);
		this.func_149752_b(5.0F);
		this.setHarvestLevel(harvestTool, harvestLevel);
		this.func_149647_a(GarvaNia.BLOCKS);
	}
}
