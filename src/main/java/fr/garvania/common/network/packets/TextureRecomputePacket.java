/*
 * Message with an empty payload: both serializers read and write nothing, and the handler returns
 * null on either side, so no reply is sent and no state is touched.
 */
package fr.garvania.common.network.packets;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class TextureRecomputePacket implements IMessage, IMessageHandler<TextureRecomputePacket, IMessage> {

    @Override
    public void fromBytes(ByteBuf buf) {

    }

    @Override
    public void toBytes(ByteBuf buf) {

    }

    @Override
    public IMessage onMessage(TextureRecomputePacket message, MessageContext ctx) {
        if (ctx.side.isClient()) {
        }
        return null;
    }
}
