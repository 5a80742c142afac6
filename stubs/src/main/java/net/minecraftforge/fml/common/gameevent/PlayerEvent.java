// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.gameevent.PlayerEvent.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event {
	public static class PlayerLoggedInEvent extends PlayerEvent {
	}

	public static class PlayerLoggedOutEvent extends PlayerEvent {
	}

	public static class PlayerRespawnEvent extends PlayerEvent {
	}

	public static class PlayerChangedDimensionEvent extends PlayerEvent {
	}
}
