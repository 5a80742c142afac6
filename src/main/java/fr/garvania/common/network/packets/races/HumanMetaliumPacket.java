/*
 * Sends one entity UUID to the client, which hands the message to ClientController as a
 * HUMAN_METALIUM event. The UUID travels as its string form in UTF-8.
 */
package fr.garvania.common.network.packets.races;

import fr.garvania.client.interactions.ClientController;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class HumanMetaliumPacket implements IMessage, IMessageHandler<HumanMetaliumPacket,IMessage> {

    private UUID uuid;

    public HumanMetaliumPacket() {
    }

    public HumanMetaliumPacket(UUID entityID) {
        this.uuid=entityID;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // UUID.fromString throws IllegalArgumentException when the text is not a valid UUID
        // string, which stops decoding of this message.
        this.uuid=UUID.fromString(ByteBufUtils.readUTF8String(buf));
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // A null uuid fails here with a NullPointerException, so senders must use the one-argument
        // constructor.
        ByteBufUtils.writeUTF8String(buf,this.uuid.toString());
    }

    @Override
    public IMessage onMessage(HumanMetaliumPacket message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            ClientController.handleEvent(ClientController.Events.HUMAN_METALIUM, message);
        }
        return null;
    }

    public UUID getUuid(){
        return this.uuid;
    }
}
