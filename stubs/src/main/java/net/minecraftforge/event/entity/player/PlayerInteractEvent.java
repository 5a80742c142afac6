// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
	public static class LeftClickEmpty extends PlayerInteractEvent {
	}

	@Cancelable
	public static class LeftClickBlock extends PlayerInteractEvent {
	}
}
