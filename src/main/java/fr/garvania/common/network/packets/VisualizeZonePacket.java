/*
 * Server-to-client message carrying a box given by its min and max block corners, a display
 * duration in ticks and a temperature. The handler passes these values to
 * TemperatureZoneRenderer.addZone on the client's main thread.
 */
package fr.garvania.common.network.packets;

import fr.garvania.client.visual.TemperatureZoneRenderer;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Envoie au client une zone de température à afficher pendant une durée donnée.
 */
public class VisualizeZonePacket implements IMessage, IMessageHandler<VisualizeZonePacket, IMessage> {

    /**
     * Corners are sent as given; nothing here puts min below max.
     */
    private int minX, minY, minZ;
    private int maxX, maxY, maxZ;
    private int durationTicks;
    private double temperature;

    /**
     * No-argument constructor for the network layer, which then fills the fields through
     * fromBytes.
     */
    public VisualizeZonePacket() {
    }

    public VisualizeZonePacket(int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int durationTicks, double temperature) {
        this.minX = minX; this.minY = minY; this.minZ = minZ;
        this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
        this.durationTicks = durationTicks;
        this.temperature = temperature;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Read order must match toBytes exactly: six ints, the duration int, then one double, 36
        // bytes in all.
        this.minX = buf.readInt();
        this.minY = buf.readInt();
        this.minZ = buf.readInt();
        this.maxX = buf.readInt();
        this.maxY = buf.readInt();
        this.maxZ = buf.readInt();
        this.durationTicks = buf.readInt();
        this.temperature = buf.readDouble();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.minX);
        buf.writeInt(this.minY);
        buf.writeInt(this.minZ);
        buf.writeInt(this.maxX);
        buf.writeInt(this.maxY);
        buf.writeInt(this.maxZ);
        buf.writeInt(this.durationTicks);
        buf.writeDouble(this.temperature);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IMessage onMessage(VisualizeZonePacket message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            // The renderer call is queued onto the client main thread instead of running on the
            // network thread.
            Minecraft.func_71410_x().func_152344_a(() -> TemperatureZoneRenderer.addZone(
                    message.minX, message.minY, message.minZ,
                    message.maxX, message.maxY, message.maxZ,
                    message.durationTicks, message.temperature));
        }
        // No reply is sent.
        return null;
    }
}
