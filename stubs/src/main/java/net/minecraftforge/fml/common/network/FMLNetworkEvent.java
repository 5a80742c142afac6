// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.FMLNetworkEvent.
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Carries no handler or manager, unlike Forge.
 */
public class FMLNetworkEvent extends Event {
	public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
	}
}
