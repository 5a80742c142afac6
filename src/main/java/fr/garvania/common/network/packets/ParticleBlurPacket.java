/*
 * Transports a blur particle's world name, position, lifetime, colour, fade flag and scale. On the
 * client side, the handler passes the whole packet to ClientController as a SPAWN_BLUR_PARTICLE
 * event, and the getters expose the fields to whatever reads that event. The wire order is a
 * string, three doubles, two ints, a boolean and a float.
 */
package fr.garvania.common.network.packets;

import fr.garvania.client.interactions.ClientController;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Paquet pour créer une particule floue (avec alpha fading optionnel).
 */
public class ParticleBlurPacket implements IMessage, IMessageHandler<ParticleBlurPacket, IMessage> {

    private String worldName;
    /**
     * Must be non-null before toBytes runs; fromBytes always builds a new Vec3d.
     */
    private Vec3d pos;
    private int life;
    private int color;
    private boolean alphaFading;
    private float scale;

    public ParticleBlurPacket() {}

    public ParticleBlurPacket(String worldName, Vec3d pos, int life, int color, boolean alphaFading, float scale) {
        this.worldName = worldName;
        this.life = life;
        this.pos = pos;
        this.color = color;
        this.alphaFading = alphaFading;
        this.scale = scale;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.worldName = ByteBufUtils.readUTF8String(buf);
        // Java evaluates arguments left to right, so the three reads fill the constructor in the
        // same order toBytes wrote the components.
        this.pos = new Vec3d(buf.readDouble(), buf.readDouble(), buf.readDouble());
        this.life = buf.readInt();
        this.color = buf.readInt();
        this.alphaFading = buf.readBoolean();
        this.scale = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // worldName must be set; it is written first, so fromBytes reads it first.
        ByteBufUtils.writeUTF8String(buf, worldName);
        buf.writeDouble(pos.field_72450_a);
        buf.writeDouble(pos.field_72448_b);
        buf.writeDouble(pos.field_72449_c);
        buf.writeInt(life);
        buf.writeInt(color);
        buf.writeBoolean(alphaFading);
        buf.writeFloat(scale);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IMessage onMessage(ParticleBlurPacket message, MessageContext ctx) {
        // On the server side, nothing happens and null is returned.
        if (ctx.side.isClient()) {
            handleClientParticle(message);
        }
        return null;
    }

    @SideOnly(Side.CLIENT)
    private void handleClientParticle(ParticleBlurPacket message) {
        // The packet itself is the event payload, which is why the getters below exist.
        ClientController.handleEvent(ClientController.Events.SPAWN_BLUR_PARTICLE, message);
    }

    public String getWorldName() {
        return worldName;
    }

    public Vec3d getPos() {
        return pos;
    }

    /**
     * These coordinate getters dereference pos, so they only work after a constructor with a
     * position or fromBytes has set it.
     */
    public double getX() {
        return pos.field_72450_a;
    }

    public double getY() {
        return pos.field_72448_b;
    }

    public double getZ() {
        return pos.field_72449_c;
    }

    public int getLife() {
        return life;
    }

    public int getColor() {
        return color;
    }

    public boolean isAlphaFading() {
        return alphaFading;
    }

    public float getScale() {
        return scale;
    }
}
