/*
 * Sends the server's full cooldown table to a client, which replaces its own player's cooldown
 * capability with it. The wire format is an int count followed by that many pairs of a UTF-8 key
 * and a long value.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.capability.mpcooldowns.IGarvaNiaCooldown;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownStorage;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class FullCooldownsPacket implements IMessage, IMessageHandler<FullCooldownsPacket, IMessage> {

	protected HashMap<String, Long> cooldowns;
	
	public FullCooldownsPacket() {
		
	}
	
	public FullCooldownsPacket(HashMap<String, Long> cooldowns) {
		this.cooldowns = cooldowns;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		int size = buf.readInt();
		// A count of 0 yields an empty map, which still replaces whatever cooldowns the client
		// held.
		this.cooldowns = new HashMap<>(size);
		for(int i = 0; i < size; i++) {
			String key = ByteBufUtils.readUTF8String(buf);
			long value = buf.readLong();
			this.cooldowns.put(key, value);
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(cooldowns.size());
		// Map iteration order does not matter, since the reader rebuilds a map keyed by name.
		for(Map.Entry<String, Long> entry : cooldowns.entrySet()) {
			ByteBufUtils.writeUTF8String(buf, entry.getKey());
			buf.writeLong(entry.getValue());
		}
	}

	@Override
	public IMessage onMessage(FullCooldownsPacket message, MessageContext ctx) {
		if(ctx.side.isClient()) {
			// Queued onto the client main thread, where the local player and its capability are
			// read.
			Minecraft.func_71410_x().func_152344_a(() -> {
				EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
				IGarvaNiaCooldown cap = player.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
				cap.setCooldowns(message.cooldowns);
			});
		}
		return null;
	}

}
