// Stand-in for Forge's net.minecraftforge.client.event.RenderGameOverlayEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {

	public static enum ElementType {
		ALL,
		HELMET,
		PORTAL,
		CROSSHAIRS,
		BOSSHEALTH,
		BOSSINFO,
		ARMOR,
		HEALTH,
		FOOD,
		AIR,
		HOTBAR,
		EXPERIENCE,
		TEXT,
		HEALTHMOUNT,
		JUMPBAR,
		CHAT,
		PLAYER_LIST,
		DEBUG,
		POTION_ICONS,
		SUBTITLES,
		FPS_GRAPH,
		VIGNETTE
	}

	public static class Pre extends RenderGameOverlayEvent {
	}

	public static class Post extends RenderGameOverlayEvent {
	}
}
