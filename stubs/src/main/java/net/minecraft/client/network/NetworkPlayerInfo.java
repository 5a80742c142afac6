// Stand-in for Minecraft 1.12.2's net.minecraft.client.network.NetworkPlayerInfo.
package net.minecraft.client.network;

public class NetworkPlayerInfo {
}
