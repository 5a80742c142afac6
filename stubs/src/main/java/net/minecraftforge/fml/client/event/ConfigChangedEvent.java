// Stand-in for Forge's net.minecraftforge.fml.client.event.ConfigChangedEvent.
package net.minecraftforge.fml.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ConfigChangedEvent extends Event {

	public static class OnConfigChangedEvent extends ConfigChangedEvent {
	}
}
