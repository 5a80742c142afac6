/*
 * Contract for reading and writing a player's lying-down state: a flag, a facing, X and Y offsets
 * and a block position, each exposed as a getter and setter pair.
 */
package fr.garvania.common.mixinaccessors;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public interface IMixinEntityPlayerLaidDown {
	boolean garvaNiaMod$isLaidDown();
	void garvaNiaMod$setLaidDown(boolean val);
	EnumFacing garvaNiaMod$getLaidDownFacing();
	void garvaNiaMod$setLaidDownFacing(EnumFacing val);
	double garvaNiaMod$getYOffset();
	void garvaNiaMod$setYOffset(double val);
	double garvaNiaMod$getXOffset();
	void garvaNiaMod$setXOffset(double val);
	BlockPos garvaNiaMod$getLaidPosition();
	void garvaNiaMod$setLaidPosition(BlockPos val);
}
