// Stand-in for Forge's net.minecraftforge.client.event.GuiScreenEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiScreenEvent extends Event {

	public static class InitGuiEvent extends GuiScreenEvent {

		public static class Post extends InitGuiEvent {
		}
	}
}
