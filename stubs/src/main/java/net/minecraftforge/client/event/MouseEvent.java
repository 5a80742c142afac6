// Stand-in for Forge's net.minecraftforge.client.event.MouseEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class MouseEvent extends Event {
}
