/*
 * Carries an entity ID and three motion components so the server can set the velocity of an
 * EntityBoatBark and pass that velocity on to other players. toBytes writes an int and then three
 * doubles, and fromBytes reads them in that order. onMessage does not check ctx.side. It takes a
 * WorldServer from field_147369_b and, in the lambda given to func_152344_a, applies the motion
 * only to an EntityBoatBark equal to what func_184187_bx returns for field_147369_b. It then sends
 * one SPacketEntityVelocity to every other tracking player.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.entity.EntityBoatBark;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketEntityVelocity;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketBarqueMotion implements IMessage, IMessageHandler<PacketBarqueMotion, IMessage> {

    private int entityId;
    /**
     * Each component is written as an 8-byte double, so with the 4-byte int ID a message body is 4
     * + 3 × 8 = 28 bytes.
     */
    private double motionX, motionY, motionZ;

    public PacketBarqueMotion() {}

    public PacketBarqueMotion(int entityId, double motionX, double motionY, double motionZ) {
        this.entityId = entityId;
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        entityId = buf.readInt();
        motionX = buf.readDouble();
        motionY = buf.readDouble();
        motionZ = buf.readDouble();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeDouble(motionX);
        buf.writeDouble(motionY);
        buf.writeDouble(motionZ);
    }

    @Override
    public IMessage onMessage(PacketBarqueMotion message, MessageContext ctx) {
        WorldServer world = ctx.getServerHandler().field_147369_b.func_71121_q();

        world.func_152344_a(() -> {
            Entity entity = world.func_73045_a(message.entityId);
            // A null lookup result, an entity of another type, or a boat that differs from the
            // func_184187_bx result is ignored, and nothing is sent.
            if (entity instanceof EntityBoatBark && ctx.getServerHandler().field_147369_b.func_184187_bx() == entity) {
                EntityBoatBark barque = (EntityBoatBark) entity;

                barque.field_70159_w = message.motionX;
                barque.field_70181_x = message.motionY;
                barque.field_70179_y = message.motionZ;


                // The packet is built once from the values just assigned and reused for every
                // recipient.
                SPacketEntityVelocity velocityPacket = new SPacketEntityVelocity(barque.func_145782_y(), barque.field_70159_w, barque.field_70181_x, barque.field_70179_y);

                System.out.println("SENDING VELOCITY PACKET: " + message.motionX + ", " + message.motionY + ", " + message.motionZ);
                // Forward the new velocity to every tracking player except the sender
                for (EntityPlayer player : world.func_73039_n().getTrackingPlayers(barque)) {
                    // The reference comparison excludes the sender. The cast on the next line
                    // assumes each tracking player is an EntityPlayerMP.
                    if (player != ctx.getServerHandler().field_147369_b) {
                        ((EntityPlayerMP)player).field_71135_a.func_147359_a(velocityPacket);
                    }
                }

            }
        });

        // No reply is returned; other clients are updated only by the velocity packets sent above.
        return null;
    }

}
