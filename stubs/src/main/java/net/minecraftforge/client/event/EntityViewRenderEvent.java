// Stand-in for Forge's net.minecraftforge.client.event.EntityViewRenderEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class EntityViewRenderEvent extends Event {

	public static class CameraSetup extends EntityViewRenderEvent {
	}

	public static class FogDensity extends EntityViewRenderEvent {
	}
}
