// Stand-in for Forge's net.minecraftforge.client.event.RenderWorldLastEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Carries only the partial ticks, while Forge's event also carries the RenderGlobal.
 */
public class RenderWorldLastEvent extends Event {
	private final float partialTicks;

	public RenderWorldLastEvent(float partialTicks) {
		this.partialTicks = partialTicks;
	}

	public float getPartialTicks() {
		return this.partialTicks;
	}
}
