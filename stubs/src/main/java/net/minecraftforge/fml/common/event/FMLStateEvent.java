// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLStateEvent.
package net.minecraftforge.fml.common.event;

public abstract class FMLStateEvent extends FMLEvent {
}
