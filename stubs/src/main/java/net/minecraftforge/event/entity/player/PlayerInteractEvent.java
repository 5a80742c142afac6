// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** The player clicks with that stack in hand. */
public class PlayerInteractEvent extends PlayerEvent {
	/**
	 * Only the stack is kept; Forge's event also carries the hand, position and face.
	 */
	private final ItemStack stack;

	protected PlayerInteractEvent(EntityPlayer player, ItemStack stack) {
		super(player);
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	/** A left click on nothing. */
	public static class LeftClickEmpty extends PlayerInteractEvent {
		public LeftClickEmpty(EntityPlayer player, ItemStack stack) {
			super(player, stack);
		}
	}

	/** A left click on a block. */
	@Cancelable
	public static class LeftClickBlock extends PlayerInteractEvent {
		public LeftClickBlock(EntityPlayer player, ItemStack stack) {
			super(player, stack);
		}
	}
}
