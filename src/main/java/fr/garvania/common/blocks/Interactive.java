package fr.garvania.common.blocks;

import fr.garvania.common.api.utils.SeatUtils;
import fr.garvania.common.mixinaccessors.IMixinEntityPlayerLaidDown;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Meubles avec lesquels le joueur interagit : s'asseoir (chaises, sofas) ou s'allonger (lits).
 */
public interface Interactive {

	/**
	 * Assoit le joueur sur le bloc (sauf s'il est accroupi).
	 * @param yOffset hauteur d'assise au-dessus du bloc
	 */
	default boolean trySeat(World world, BlockPos pos, EntityPlayer player, double yOffset)
	{
		if (player.func_70093_af())
		{
			return false;
		}
		return SeatUtils.sitOnBlock(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), player, yOffset);
	}

	/**
	 * Allonge le joueur sur le bloc, ou le relève s'il y est déjà allongé.
	 * @param blockFacing orientation du meuble
	 * @param hitFacing face cliquée
	 * @param xOffset décalage horizontal du joueur allongé
	 * @param yOffset décalage vertical du joueur allongé
	 */
	default boolean tryLay(World world, BlockPos pos, EntityPlayer player, EnumFacing blockFacing, EnumFacing hitFacing, double xOffset, double yOffset)
	{
		IMixinEntityPlayerLaidDown laidDown = (IMixinEntityPlayerLaidDown) player;

		if (laidDown.garvaNiaMod$isLaidDown())
		{
			SeatUtils.standUpPlayer(world, player);
			return true;
		}

		if (player.func_70093_af())
		{
			return false;
		}

		laidDown.garvaNiaMod$setLaidDown(true);
		laidDown.garvaNiaMod$setLaidDownFacing(blockFacing);
		laidDown.garvaNiaMod$setXOffset(xOffset);
		laidDown.garvaNiaMod$setYOffset(yOffset);
		laidDown.garvaNiaMod$setLaidPosition(pos);
		SeatUtils.layPlayerOnBlock(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), player, blockFacing, pos);
		return true;
	}
}
