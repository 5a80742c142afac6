// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketEntityVelocity.
package net.minecraft.network.play.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class SPacketEntityVelocity implements Packet<INetHandler> {
	private final int entityID;
	private final int motionX;
	private final int motionY;
	private final int motionZ;

	public SPacketEntityVelocity(int entityID, double motionX, double motionY, double motionZ) {
		this.entityID = entityID;
		this.motionX = (int) (clamp(motionX) * 8000.0D);
		this.motionY = (int) (clamp(motionY) * 8000.0D);
		this.motionZ = (int) (clamp(motionZ) * 8000.0D);
	}

	private static double clamp(double v) {
		return Math.max(-3.9D, Math.min(3.9D, v));
	}
}
