// Stand-in for Forge's net.minecraftforge.client.event.RenderWorldLastEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
}
