// Stand-in for Forge 1.12.2's net.minecraftforge.event.world.WorldEvent.
package net.minecraftforge.event.world;

import net.minecraftforge.fml.common.eventhandler.Event;

public class WorldEvent extends Event {
	public static class Load extends WorldEvent {
	}

	public static class Unload extends WorldEvent {
	}
}
