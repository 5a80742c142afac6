/*
 * Copies a player's current and base temperature from an ITemperature into a two-double packet
 * and, on the client, writes them onto the local player's temperature capability. The no-argument
 * constructor leaves both values at 0.0 until fromBytes fills them.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.capability.temperature.ITemperature;
import fr.garvania.common.capability.temperature.TemperatureProvider;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TemperatureSyncPacket implements IMessage, IMessageHandler<TemperatureSyncPacket, IMessage> {

    private double temperature;
    private double baseTemperature;
    
    public TemperatureSyncPacket() {}
    
    public TemperatureSyncPacket(ITemperature temperature) {
        this.temperature = temperature.getTemperature();
        this.baseTemperature = temperature.getBaseTemperature();
    }
    
    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads in the same order toBytes writes, 16 bytes in total; swapping either pair of lines
        // would swap current and base temperature.
        temperature = buf.readDouble();
        baseTemperature = buf.readDouble();
    }
    
    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeDouble(temperature);
        buf.writeDouble(baseTemperature);
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public IMessage onMessage(TemperatureSyncPacket message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            // Application is deferred through func_152344_a; inside the task, a null field_71439_g
            // or a missing capability makes the update a no-op.
            Minecraft.func_71410_x().func_152344_a(() -> {
                EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                if (player != null) {
                    ITemperature temp = player.getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null);
                    if (temp != null) {
                        temp.setTemperature(message.temperature);
                        temp.setBaseTemperature(message.baseTemperature);
                    }
                }
            });
        }
        return null;
    }
}
