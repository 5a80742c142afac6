// Stand-in for Minecraft 1.12.2's net.minecraft.client.network.NetHandlerPlayClient.
package net.minecraft.client.network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The client's connection: here only the tab list of players. */
public class NetHandlerPlayClient {
	private final Map<UUID, NetworkPlayerInfo> playerInfoMap = new HashMap<UUID, NetworkPlayerInfo>();

	/** getPlayerInfo */
	public NetworkPlayerInfo func_175102_a(UUID uniqueId) {
		return this.playerInfoMap.get(uniqueId);
	}
}
