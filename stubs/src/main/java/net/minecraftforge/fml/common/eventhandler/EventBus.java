// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.EventBus.
package net.minecraftforge.fml.common.eventhandler;

public class EventBus {
}
