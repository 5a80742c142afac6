// Stand-in for Forge's net.minecraftforge.client.event.TextureStitchEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class TextureStitchEvent extends Event {

	public static class Pre extends TextureStitchEvent {
	}
}
