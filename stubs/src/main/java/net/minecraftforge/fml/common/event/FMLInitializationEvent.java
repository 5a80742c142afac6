// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLInitializationEvent.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent extends FMLEvent {
}
