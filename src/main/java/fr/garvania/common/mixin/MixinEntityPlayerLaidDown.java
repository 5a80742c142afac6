/*
 * Mixin that adds per-player lying-down state to EntityPlayer: a flag, a facing, x and y offsets
 * and the position lain on. Each field is read and written through the IMixinEntityPlayerLaidDown
 * getters and setters. Only plain field storage happens here, and nothing in it writes these
 * fields to NBT, so each new player object starts at false, null and 0.
 */
package fr.garvania.common.mixin;

import fr.garvania.common.mixinaccessors.IMixinEntityPlayerLaidDown;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Ajoute au joueur l'état « allongé » sur un meuble (lits, voir Interactive.tryLay et SeatUtils).
 */
@Mixin(EntityPlayer.class)
public abstract class MixinEntityPlayerLaidDown implements IMixinEntityPlayerLaidDown {

	/**
	 * The garvaNiaMod$ prefix keeps these merged fields apart from EntityPlayer's own.
	 */
	private boolean garvaNiaMod$laidDown;
	private EnumFacing garvaNiaMod$laidDownFacing;
	private double garvaNiaMod$xOffset;
	private double garvaNiaMod$yOffset;
	private BlockPos garvaNiaMod$laidPosition;

	@Override
	public boolean garvaNiaMod$isLaidDown() {
		return this.garvaNiaMod$laidDown;
	}

	@Override
	public void garvaNiaMod$setLaidDown(boolean val) {
		this.garvaNiaMod$laidDown = val;
	}

	@Override
	public EnumFacing garvaNiaMod$getLaidDownFacing() {
		return this.garvaNiaMod$laidDownFacing;
	}

	@Override
	public void garvaNiaMod$setLaidDownFacing(EnumFacing val) {
		this.garvaNiaMod$laidDownFacing = val;
	}

	@Override
	public double garvaNiaMod$getYOffset() {
		return this.garvaNiaMod$yOffset;
	}

	@Override
	public void garvaNiaMod$setYOffset(double val) {
		this.garvaNiaMod$yOffset = val;
	}

	@Override
	public double garvaNiaMod$getXOffset() {
		return this.garvaNiaMod$xOffset;
	}

	@Override
	public void garvaNiaMod$setXOffset(double val) {
		this.garvaNiaMod$xOffset = val;
	}

	@Override
	public BlockPos garvaNiaMod$getLaidPosition() {
		return this.garvaNiaMod$laidPosition;
	}

	@Override
	public void garvaNiaMod$setLaidPosition(BlockPos val) {
		this.garvaNiaMod$laidPosition = val;
	}
}
