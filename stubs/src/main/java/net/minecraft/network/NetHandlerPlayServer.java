// Stand-in for Minecraft 1.12.2's net.minecraft.network.NetHandlerPlayServer.
package net.minecraft.network;

public class NetHandlerPlayServer implements INetHandler {
}
