/*
 * Carries no payload and, when handled on the client side, spawns test particles around the local
 * player through ThrowawayParticleClass; it never sends a reply.
 */
package fr.garvania.common.network.packets.test;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class TestParticlePacket implements IMessage, IMessageHandler<TestParticlePacket, IMessage> {

	@Override
	public void fromBytes(ByteBuf buf) {}
	
	@Override
	public void toBytes(ByteBuf buf) {}
	
	@Override
	public IMessage onMessage(TestParticlePacket message, MessageContext ctx) {
		// addParticle is marked client-only, so this check keeps it from being called during
		// server-side handling.
		if(ctx.side.isClient()) {
			ThrowawayParticleClass.addParticle();
		}
		return null;
	}

}
