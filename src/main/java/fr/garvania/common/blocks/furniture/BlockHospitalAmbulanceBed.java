/*
 * Ambulance bed that lays the player down on right-click. It passes tryLay from Interactive the
 * bed's stored FACING, the clicked face and two offsets, 0.25 and 1.25.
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

public class BlockHospitalAmbulanceBed extends BlockMeuble implements Interactive {

    public BlockHospitalAmbulanceBed(Material materialIn, SoundType soundType, String blockName) {
        super(materialIn, soundType, blockName);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // FACING is read from the placed state, so the lying direction follows how the bed was
        // placed.
        return tryLay(worldIn, pos, playerIn, state.func_177229_b(FACING), facing, 0.25, 1.25);
    }
}
