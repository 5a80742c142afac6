/*
 * Payload-free request packet: its arrival alone makes the server ask the sending player's data
 * and stats capabilities to run clientSync for that player. The handler sends no reply.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ClientSyncPacket implements IMessage, IMessageHandler<ClientSyncPacket, IMessage> {

	/**
	 * Nothing is written or read here, so both sides agree on an empty body.
	 */
	@Override
	public void fromBytes(ByteBuf buf) {
		
	}

	@Override
	public void toBytes(ByteBuf buf) {
		
	}

	@Override
	public IMessage onMessage(ClientSyncPacket message, MessageContext ctx) {
		// The packet is handled only when received on the server; on the client it is ignored.
		if(ctx.side.isServer()) {
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
			IGarvaNiaStats stats = player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
			// Both sync calls sit in one lambda, data before stats, so they are handed over
			// together rather than run directly in the handler.
			player.func_184102_h().func_152344_a(() -> {
				data.clientSync(player);
				stats.clientSync(player);
			});
		}
		return null;
	}

}
