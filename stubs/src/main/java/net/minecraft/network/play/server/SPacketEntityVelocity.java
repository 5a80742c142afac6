// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketEntityVelocity.
package net.minecraft.network.play.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class SPacketEntityVelocity implements Packet<INetHandler> {
}
