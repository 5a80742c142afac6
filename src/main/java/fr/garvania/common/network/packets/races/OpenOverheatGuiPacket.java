/*
 * Carries no data: writing and reading do nothing, and the client treats the packet's arrival
 * alone as the OPEN_OVERHEAT_GUI event passed to ClientController. Copies received on the server
 * side are ignored.
 */
package fr.garvania.common.network.packets.races;

import fr.garvania.client.interactions.ClientController;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class OpenOverheatGuiPacket implements IMessage, IMessageHandler<OpenOverheatGuiPacket, IMessage> {

    @Override
    public void fromBytes(ByteBuf buf) {

    }

    @Override
    public void toBytes(ByteBuf buf) {

    }

    @Override
    public IMessage onMessage(OpenOverheatGuiPacket message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            ClientController.handleEvent(ClientController.Events.OPEN_OVERHEAT_GUI, message);
        }
        return null;
    }
}
