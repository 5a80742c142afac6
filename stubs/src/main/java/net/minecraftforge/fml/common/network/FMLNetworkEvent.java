// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.FMLNetworkEvent.
package net.minecraftforge.fml.common.network;

import net.minecraft.network.INetHandler;
import net.minecraft.network.NetworkManager;
import net.minecraftforge.fml.common.eventhandler.Event;

public class FMLNetworkEvent<T extends INetHandler> extends Event {
	private final T handler;
	private final NetworkManager manager;

	private FMLNetworkEvent(T handler, NetworkManager manager) {
		this.handler = handler;
		this.manager = manager;
	}

	public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent<INetHandler> {
		public ClientDisconnectionFromServerEvent(NetworkManager manager) {
			super(null, manager);
		}
	}
}
