// Stand-in for Minecraft 1.12.2's net.minecraft.network.Packet.
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
}
