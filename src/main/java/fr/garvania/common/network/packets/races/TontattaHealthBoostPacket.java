/*
 * Server-to-client message naming an entity id and a world position. On the client the whole
 * message goes to ClientController as a TONTATTA_HEALTH_BOOST event, and that handler reads it
 * through the getters. Nothing is done with it here beyond forwarding.
 */
package fr.garvania.common.network.packets.races;

import fr.garvania.client.interactions.ClientController;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class TontattaHealthBoostPacket implements IMessage, IMessageHandler<TontattaHealthBoostPacket,IMessage> {

    private int entityId;
    private double x;
    private double y;
    private double z;

    /**
     * Empty constructor for the network layer, filled afterwards by fromBytes.
     */
    public TontattaHealthBoostPacket() {
    }

    public TontattaHealthBoostPacket(int entityId, double x, double y, double z) {
        this.entityId=entityId;
        this.x=x;
        this.y=y;
        this.z=z;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Same order as toBytes: one int, then three doubles, 28 bytes.
        this.entityId=buf.readInt();
        this.x=buf.readDouble();
        this.y=buf.readDouble();
        this.z=buf.readDouble();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
    }

    @Override
    public IMessage onMessage(TontattaHealthBoostPacket message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            // Only the client side forwards the event; on the server the message is ignored, and
            // both sides return no reply.
            ClientController.handleEvent(ClientController.Events.TONTATTA_HEALTH_BOOST,message);
        }
        return null;
    }

    public int getEntityId(){
        return this.entityId;
    }

    public double getX(){
        return this.x;
    }

    public double getY(){
        return this.y;
    }

    public double getZ(){
        return this.z;
    }
}
