// Stand-in for Forge's net.minecraftforge.client.event.RenderPlayerEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class RenderPlayerEvent extends PlayerEvent {

	public static class Pre extends RenderPlayerEvent {
	}

	public static class Post extends RenderPlayerEvent {
	}
}
