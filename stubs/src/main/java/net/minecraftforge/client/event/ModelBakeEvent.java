// Stand-in for Forge's net.minecraftforge.client.event.ModelBakeEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelBakeEvent extends Event {
}
