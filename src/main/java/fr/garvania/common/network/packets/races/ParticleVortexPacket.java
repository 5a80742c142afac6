/*
 * Sends a list of points to the client, where the whole message is passed to ClientController as
 * the GIANT_IKOKU event. The layout matches CyborgFlameThrowerPacket: an int count, then three
 * doubles per point in Vec3d constructor order.
 */
package fr.garvania.common.network.packets.races;

import fr.garvania.client.interactions.ClientController;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ParticleVortexPacket implements IMessage, IMessageHandler<ParticleVortexPacket, IMessage> {

    private ArrayList<Vec3d> coordinates;

    public ParticleVortexPacket() {

    }

    /**
     * The list is kept by reference, so later changes to it show up in what gets encoded.
     */
    public ParticleVortexPacket(ArrayList<Vec3d> coordinates) {
        this.coordinates = coordinates;
    }
    @Override
    public void fromBytes(ByteBuf buf) {
        int size = buf.readInt();
        // The count read first sets the list's starting size; three points take 4 + 72 = 76 bytes
        // in total.
        this.coordinates = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();
            this.coordinates.add(new Vec3d(x, y, z));
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.coordinates.size());
        // Components must be written in the same order fromBytes reads them, or points arrive with
        // their axes swapped.
        for (Vec3d vec3d : this.coordinates) {
            buf.writeDouble(vec3d.field_72450_a);
            buf.writeDouble(vec3d.field_72448_b);
            buf.writeDouble(vec3d.field_72449_c);
        }
    }

    public ArrayList<Vec3d> getCoordinates() {
        return coordinates;
    }

    @Override
    public IMessage onMessage(ParticleVortexPacket message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            ClientController.handleEvent(ClientController.Events.GIANT_IKOKU, message);
        }
        return null;
    }
}
