/*
 * Tells a client to start or stop cancelling a given player's movement by adding that player's
 * UUID to, or removing it from, InputEvent.shouldCancelMovement. The UUID travels as a UTF-8
 * string followed by one boolean.
 */
package fr.garvania.common.network.packets;

import fr.garvania.client.events.InputEvent;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class CancelMovementPacket implements IMessage, IMessageHandler<CancelMovementPacket, IMessage> {

	private UUID playerUUID;
	private boolean shouldCancelMovement;
	
	public CancelMovementPacket() {
		
	}
	
	public CancelMovementPacket(UUID playerUUID, boolean shouldCancelMovement) {
		this.playerUUID = playerUUID;
		this.shouldCancelMovement = shouldCancelMovement;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		// Must read in the same order toBytes writes: the UUID string first, then the flag.
		this.playerUUID = UUID.fromString(ByteBufUtils.readUTF8String(buf));
		this.shouldCancelMovement = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, this.playerUUID.toString());
		buf.writeBoolean(this.shouldCancelMovement);
	}

	@Override
	public IMessage onMessage(CancelMovementPacket message, MessageContext ctx) {
		// Acts only when received on the client, and runs directly on the network thread rather
		// than being queued on the main thread.
		if(ctx.side.isClient()) {
			if(message.shouldCancelMovement) {
				InputEvent.shouldCancelMovement.add(message.playerUUID);
			}else {
				InputEvent.shouldCancelMovement.remove(message.playerUUID);
			}
		}
		return null;
	}

	public UUID getPlayerUUID() {
		return playerUUID;
	}
	
	public boolean isShouldCancelMovement() {
		return shouldCancelMovement;
	}
}
