/*
 * Sends one entity id, as a single int, to the client, where the message is handed to
 * ClientController as the TONTATTA_JUMP_BOOST event. Unlike HumanMetaliumPacket, the entity is
 * named by its int id, not by a UUID.
 */
package fr.garvania.common.network.packets.races;

import fr.garvania.client.interactions.ClientController;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class TontattaJumpPacket implements IMessage, IMessageHandler<TontattaJumpPacket,IMessage> {

    private int entityId;

    public TontattaJumpPacket() {
    }

    public TontattaJumpPacket(int entityId) {
        this.entityId=entityId;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.entityId=buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.entityId);
    }

    @Override
    public IMessage onMessage(TontattaJumpPacket message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            // Packets that reach the server side skip this branch and only return a null reply.
            ClientController.handleEvent(ClientController.Events.TONTATTA_JUMP_BOOST,message);
        }
        return null;
    }

    public int getEntityId(){
        return this.entityId;
    }
}
