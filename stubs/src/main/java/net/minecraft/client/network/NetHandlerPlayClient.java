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

	/** adds a player to the tab list (what the player-list packet does). */
	public void addPlayerInfo(NetworkPlayerInfo info) {
		this.playerInfoMap.put(info.func_178845_a().getId(), info);
	}
}
