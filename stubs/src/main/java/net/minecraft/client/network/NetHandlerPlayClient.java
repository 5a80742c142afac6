// Stand-in for Minecraft 1.12.2's net.minecraft.client.network.NetHandlerPlayClient.
package net.minecraft.client.network;

import java.util.UUID;

/** The client's connection. No server sends it a tab list here. */
public class NetHandlerPlayClient {

	/** getPlayerInfo: the tab-list entry of that player; the tab list is empty. */
	public NetworkPlayerInfo func_175102_a(UUID uniqueId) {
		return null;
	}
}
