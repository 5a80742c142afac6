// Stand-in for Forge 1.12.2's net.minecraftforge.event.AttachCapabilitiesEvent.
package net.minecraftforge.event;

import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.GenericEvent;

public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
}
