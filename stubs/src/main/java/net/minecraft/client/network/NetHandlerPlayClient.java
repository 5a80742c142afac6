// Stand-in for Minecraft 1.12.2's net.minecraft.client.network.NetHandlerPlayClient.
package net.minecraft.client.network;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.authlib.GameProfile;

/** The client's connection and its tab list: an entry for each player on the server, kept by the host. */
public class NetHandlerPlayClient {
	private final Map<UUID, NetworkPlayerInfo> playerInfoMap = new ConcurrentHashMap<UUID, NetworkPlayerInfo>();

	/** getPlayerInfo: the tab-list entry of that player, null if he is not on the server. */
	public NetworkPlayerInfo func_175102_a(UUID uniqueId) {
		return this.playerInfoMap.get(uniqueId);
	}

	/** A player on the server gets an entry; one he already has stays, with its textures. */
	public void addPlayerInfo(GameProfile profile) {
		// Minecraft fills this map from the server's player list packets instead.
		this.playerInfoMap.putIfAbsent(profile.getId(), new NetworkPlayerInfo());
	}

	/** A player who leaves the server loses his entry. */
	public void removePlayerInfo(UUID uniqueId) {
		this.playerInfoMap.remove(uniqueId);
	}
}
