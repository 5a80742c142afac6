/*
 * Hospital cupboard: a plain BlockMeuble with no behaviour beyond what that base class provides.
 */
package fr.garvania.common.blocks.furniture;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

public class BlockHospitalCupboard_6 extends BlockMeuble {

    public BlockHospitalCupboard_6(Material materialIn, SoundType soundType, String blockName) {
        super(materialIn, soundType, blockName);
    }
}
