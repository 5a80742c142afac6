package fr.garvania.common.blocks.furniture;

import fr.garvania.common.blocks.BlockRotatable;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.util.BlockRenderLayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Meuble orientable rendu en CUTOUT (base commune des meubles du casino, de l'hôpital, etc.).
 */
public class BlockMeuble extends BlockRotatable {

    public BlockMeuble(Material materialIn, SoundType soundType, String blockName) {
        super(materialIn, soundType, blockName);
    }

    /**
     * Get the RenderLayer for proper rendering
     */
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }
}
