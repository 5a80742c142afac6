// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketEntityVelocity.
package net.minecraft.network.play.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

/** The motion given to an entity, sent to a player's client. */
public class SPacketEntityVelocity implements Packet<INetHandler> {
	private final int entityID;
	private final double motionX;
	private final double motionY;
	private final double motionZ;

	public SPacketEntityVelocity(int entityID, double motionX, double motionY, double motionZ) {
		this.entityID = entityID;
		this.motionX = motionX;
		this.motionY = motionY;
		this.motionZ = motionZ;
	}
}
