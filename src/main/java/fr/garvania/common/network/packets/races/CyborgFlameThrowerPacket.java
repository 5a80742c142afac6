/*
 * Carries a list of 3D points from server to client, where the whole decoded message is passed to
 * ClientController as the CYBORG_FLAMETHROWER event. On the wire it is an int count followed by
 * three doubles per point, so toBytes and fromBytes must keep the same component order. Two
 * points, for example, take 4 + 2 × 24 = 52 bytes.
 */
package fr.garvania.common.network.packets.races;

import fr.garvania.client.interactions.ClientController;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class CyborgFlameThrowerPacket implements IMessage, IMessageHandler<CyborgFlameThrowerPacket, IMessage> {

    private ArrayList<Vec3d> coordinates;

    /**
     * The list is kept by reference, so changes made to it before the packet is encoded change
     * what gets sent.
     */
    public CyborgFlameThrowerPacket(ArrayList<Vec3d> coordinates) {
        this.coordinates = coordinates;
    }

    public CyborgFlameThrowerPacket() {
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        int size = buf.readInt();
        // The count read first sets the list's starting size; a count of zero gives an empty list
        // and no further reads.
        this.coordinates = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();
            this.coordinates.add(new Vec3d(x,y,z));
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.coordinates.size());
        // Each point is written as its three components in the order the Vec3d constructor takes
        // them, which is the order fromBytes reads them back.
        for (Vec3d vec3d : this.coordinates) {
            buf.writeDouble(vec3d.field_72450_a);
            buf.writeDouble(vec3d.field_72448_b);
            buf.writeDouble(vec3d.field_72449_c);
        }
    }

    @Override
    public IMessage onMessage(CyborgFlameThrowerPacket message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            ClientController.handleEvent(ClientController.Events.CYBORG_FLAMETHROWER, message);
        }
        return null;
    }

    /**
     * gets a reference to the Server-side World
     *
     * @return {@link World} The Server-side World
     */
    private World getServerWorld(MessageContext ctx) {
        return ctx.getServerHandler().field_147369_b.func_71121_q();
    }

    public ArrayList<Vec3d> getCoordinates() {
        return coordinates;
    }
}
