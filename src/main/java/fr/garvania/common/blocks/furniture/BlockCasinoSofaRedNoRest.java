/*
 * Backless red casino sofa: a BlockSiege whose seat height is fixed at 0.3, the same as the
 * stair-shaped red sofa.
 */
package fr.garvania.common.blocks.furniture;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

public class BlockCasinoSofaRedNoRest extends BlockSiege {

    public BlockCasinoSofaRedNoRest(Material materialIn, SoundType soundType, String blockName) {
        super(materialIn, soundType, blockName, 0.3);
    }
}
