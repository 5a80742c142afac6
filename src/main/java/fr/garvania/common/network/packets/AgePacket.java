/*
 * Carries one requested roleplay age as a single int, which toBytes writes and fromBytes reads
 * back. When received on the server, it stores that age, clamped, in the sending player's data
 * capability. The class acts as both the message and its own handler.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class AgePacket implements IMessage, IMessageHandler<AgePacket, IMessage> {
	public int age;
	public AgePacket() {}
	public AgePacket(int age) {
		this.age = age;
	}
	@Override
	public void fromBytes(ByteBuf buf) {
		age = buf.readInt();
	}
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(age);
	}

	@Override
	public IMessage onMessage(AgePacket message, MessageContext ctx) {
		// Only receipt on the server changes anything. For example, a requested 150 is stored as
		// 100, and 0 or -5 is stored as 1.
		if (ctx.side.isServer()) {
			EntityPlayer player = ctx.getServerHandler().field_147369_b;
			IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
			// Clamp the requested age to 1..100
			player.func_184102_h().func_152344_a(() -> data.setRPAge(Math.min(Math.max(message.age, 1), 100)));
		}
		
		// No reply message is sent back.
		return null;
	}

}
