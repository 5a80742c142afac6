// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.gameevent.TickEvent.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class TickEvent extends Event {
	public enum Type {
		WORLD, PLAYER, CLIENT, SERVER, RENDER
	}

	public enum Phase {
		START, END
	}

	public static class ServerTickEvent extends TickEvent {
	}

	public static class ClientTickEvent extends TickEvent {
	}

	public static class WorldTickEvent extends TickEvent {
	}

	public static class PlayerTickEvent extends TickEvent {
	}

	public static class RenderTickEvent extends TickEvent {
	}
}
