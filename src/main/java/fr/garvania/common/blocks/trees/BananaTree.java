/*
 * Declares a block type with no behaviour of its own, passing material, map colour and name
 * straight to BlockGarvaNia.
 */
package fr.garvania.common.blocks.trees;

import fr.garvania.common.blocks.BlockGarvaNia;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public class BananaTree extends BlockGarvaNia {

    public BananaTree(Material material, MapColor mapColor, String blockName) {
        super(material, mapColor, blockName);
    }

}
