/*
 * Red casino sofa built on vanilla stairs, so it takes its shape and corner joins from the stair
 * logic using the model state it is given. On right-click it seats the player 0.3 above the block
 * and it renders in the cutout layer. Its unlocalized and registry names are fixed to
 * "casino_sofa_red".
 */
package fr.garvania.common.blocks.furniture;

import fr.garvania.GarvaNia;
import fr.garvania.common.blocks.Interactive;

import net.minecraft.block.BlockStairs;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Sofa rouge du casino : se raccorde comme un escalier (forme d'angle) à partir de l'état modèle donné.
 */
public class BlockCasinoSofaRed extends BlockStairs implements Interactive {

    public BlockCasinoSofaRed(IBlockState modelState) {
        super(modelState);
        this.func_149663_c("casino_sofa_red");
        this.setRegistryName("casino_sofa_red");
        this.func_149647_a(GarvaNia.BLOCKS);
        // Opacity 0 lets light pass through, so the sofa does not darken the blocks around it.
        this.func_149713_g(0);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Uses the same seat height as the backless BlockCasinoSofaRedNoRest.
        return trySeat(worldIn, pos, playerIn, 0.3);
    }

    /**
     * Get the RenderLayer for proper rendering
     */
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // CUTOUT draws fully transparent texels as holes without blending.
        return BlockRenderLayer.CUTOUT;
    }
}
