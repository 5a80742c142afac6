/*
 * An empty message: no fields are written or read, the handler does nothing, and no reply is
 * returned.
 */
package fr.garvania.common.network.packets;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PlayerJobLevelUPPacket implements IMessage, IMessageHandler<PlayerJobLevelUPPacket, IMessage> {

    private static final Logger LOGGER = LogManager.getLogger();

    public PlayerJobLevelUPPacket() {}

    @Override
    public void fromBytes(ByteBuf buf) {}

    @Override
    public void toBytes(ByteBuf buf) {}

    @Override
    public IMessage onMessage(PlayerJobLevelUPPacket message, MessageContext ctx) {
        // Returning null means no reply message is sent.
        return null;
    }
}
