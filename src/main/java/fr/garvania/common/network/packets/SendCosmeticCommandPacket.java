/*
 * Relays a command string from the client to the server, which runs it for the sending player
 * through func_71187_D().func_71556_a. The string travels as UTF-8 through ByteBufUtils and is
 * read back the same way it was written. onMessage does not check ctx.side; it returns early when
 * func_184102_h gives null, and otherwise runs the command in a lambda given to func_152344_a.
 */
package fr.garvania.common.network.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SendCosmeticCommandPacket implements IMessage, IMessageHandler<SendCosmeticCommandPacket, IMessage> {

    public String command;

    public SendCosmeticCommandPacket(String command) {
        this.command = command;
    }

    public SendCosmeticCommandPacket() {}

    @Override
    public void fromBytes(ByteBuf buf) { command = ByteBufUtils.readUTF8String(buf); }

    @Override
    public void toBytes(ByteBuf buf) { ByteBufUtils.writeUTF8String(buf, command); }

    @Override
    public IMessage onMessage(SendCosmeticCommandPacket message, MessageContext ctx) {
        final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;

        // With no value from func_184102_h there is nothing to run the command on, so the packet
        // is dropped without a reply.
        if (player.func_184102_h() == null) return null;

        player.func_184102_h().func_152344_a(() -> player.func_184102_h().func_71187_D().func_71556_a(player, message.command));

        return null;
    }
}
