// Stand-in for Minecraft 1.12.2's net.minecraft.world.IBlockAccess.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

/**
 * Unlike the real interface, getStrongPower and getWorldType are absent.
 */
public interface IBlockAccess {
	@Nullable
	TileEntity func_175625_s(BlockPos pos);

	IBlockState func_180495_p(BlockPos pos);

	boolean func_175623_d(BlockPos pos);

	Biome func_180494_b(BlockPos pos);
}
