/*
 * Seat furniture: each instance stores its own seat height and, on right-click, passes it to
 * trySeat from Interactive, returning whatever that call returns.
 */
package fr.garvania.common.blocks.furniture;

import fr.garvania.common.blocks.Interactive;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Meuble sur lequel le joueur s'assoit (chaises, sofas, fauteuil roulant).
 */
public class BlockSiege extends BlockMeuble implements Interactive {

    /** Hauteur d'assise au-dessus du bloc */
    private final double hauteurAssise;

    public BlockSiege(Material materialIn, SoundType soundType, String blockName, double hauteurAssise) {
        super(materialIn, soundType, blockName);
        this.hauteurAssise = hauteurAssise;
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The height is fixed per block at construction, for example 0.3 for the backless casino
        // sofa.
        return trySeat(worldIn, pos, playerIn, this.hauteurAssise);
    }
}
