/*
 * Tells the client to spawn one particle of a vanilla EnumParticleTypes kind at a point, through
 * ModParticles.spawnParticle. The packet is 28 bytes: an int ordinal and three doubles.
 */
package fr.garvania.common.network.packets.races;

import fr.garvania.client.particles.ModParticles;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.EnumParticleTypes;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SpawnParticlePacket implements IMessage, IMessageHandler<SpawnParticlePacket, IMessage> {

    private EnumParticleTypes particleType;
    private double xPos, yPos, zPos;

    public SpawnParticlePacket() {

    }

    public SpawnParticlePacket(EnumParticleTypes particleType, double xPos, double yPos, double zPos) {
        this.particleType = particleType;
        this.xPos = xPos;
        this.yPos = yPos;
        this.zPos = zPos;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The type is looked up by ordinal, so both sides must have the same enum order; an index
        // outside the array throws ArrayIndexOutOfBoundsException.
        this.particleType = EnumParticleTypes.values()[buf.readInt()];
        this.xPos = buf.readDouble();
        this.yPos = buf.readDouble();
        this.zPos = buf.readDouble();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // A null particle type throws here, so senders must use the four-argument constructor.
        buf.writeInt(this.particleType.ordinal());
        buf.writeDouble(this.xPos);
        buf.writeDouble(this.yPos);
        buf.writeDouble(this.zPos);
    }

    @Override
    public IMessage onMessage(SpawnParticlePacket message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            ModParticles.spawnParticle(message.particleType, message.xPos, message.yPos, message.zPos);
        }
        return null;
    }
}
