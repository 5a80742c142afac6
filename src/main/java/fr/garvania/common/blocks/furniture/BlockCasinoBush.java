/*
 * Casino bush furniture: a BlockMeuble with no behaviour of its own, passing material, sound and
 * name straight through.
 */
package fr.garvania.common.blocks.furniture;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

public class BlockCasinoBush extends BlockMeuble {

    public BlockCasinoBush(Material materialIn, SoundType soundType, String blockName) {
        super(materialIn, soundType, blockName);
    }
}
