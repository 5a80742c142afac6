// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
	private final EnumHand hand;
	private final ItemStack stack;
	private final BlockPos pos;
	private final EnumFacing face;

	protected PlayerInteractEvent(EntityPlayer player, EnumHand hand, ItemStack stack, BlockPos pos, EnumFacing face) {
		super(player);
		this.hand = hand;
		this.stack = stack;
		this.pos = pos;
		this.face = face;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	public static class LeftClickEmpty extends PlayerInteractEvent {
		public LeftClickEmpty(EntityPlayer player, ItemStack stack) {
			super(player, EnumHand.MAIN_HAND, stack, null, null);
		}
	}

	@Cancelable
	public static class LeftClickBlock extends PlayerInteractEvent {
		public LeftClickBlock(EntityPlayer player, ItemStack stack, BlockPos pos, EnumFacing face) {
			super(player, EnumHand.MAIN_HAND, stack, pos, face);
		}
	}
}
