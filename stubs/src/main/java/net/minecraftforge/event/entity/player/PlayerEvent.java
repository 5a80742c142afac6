// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.PlayerEvent.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PlayerEvent extends LivingEvent {
	@Cancelable
	public static class BreakSpeed extends PlayerEvent {
	}

	public static class NameFormat extends PlayerEvent {
	}

	public static class Clone extends PlayerEvent {
	}

	public static class StartTracking extends PlayerEvent {
	}
}
