// Stand-in for Forge's net.minecraftforge.client.event.RenderGameOverlayEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
	private final ScaledResolution resolution;
	private final ElementType type;

	/**
	 * Forge's public constructor from partial ticks and resolution is absent; each event copies
	 * its parent's resolution.
	 */
	private RenderGameOverlayEvent(RenderGameOverlayEvent parent, ElementType type) {
		this.resolution = parent.getResolution();
		this.type = type;
	}

	public ScaledResolution getResolution() {
		return this.resolution;
	}

	public ElementType getType() {
		return this.type;
	}

	public static enum ElementType {
		ALL,
		ARMOR,
		HEALTH,
		FOOD,
		AIR,
		HOTBAR,
		EXPERIENCE,
		TEXT
	}

	@Cancelable
	public static class Pre extends RenderGameOverlayEvent {

		public Pre(RenderGameOverlayEvent parent, ElementType type) {
			super(parent, type);
		}
	}

	public static class Post extends RenderGameOverlayEvent {

		public Post(RenderGameOverlayEvent parent, ElementType type) {
			super(parent, type);
		}
	}
}
