/*
 * Sends a barometer pressure reading together with the wall-clock time until which it stays valid.
 * On receipt, both values are copied into static fields of BarometerItem through a lambda passed
 * to func_152344_a. The wire order is a float followed by a long.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.items.BarometerItem;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PressureSyncPacket implements IMessage, IMessageHandler<PressureSyncPacket, IMessage> {

    private float pressure;
    private long displayEndTime;
    
    public PressureSyncPacket() {}

    public PressureSyncPacket(float pressure) {
        this.pressure = pressure;
        // Computed from the sender's System.currentTimeMillis at construction, plus 5000 ms; for
        // example, 1000000 becomes 1005000. The value is not recomputed on receipt, so it reflects
        // the sender's clock.
        this.displayEndTime = System.currentTimeMillis() + 5000;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.pressure = buf.readFloat();
        // Read in the same float-then-long order that toBytes writes.
        this.displayEndTime = buf.readLong();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeFloat(this.pressure);
        buf.writeLong(this.displayEndTime);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IMessage onMessage(PressureSyncPacket message, MessageContext ctx) {
        Minecraft.func_71410_x().func_152344_a(() -> {
            // Both static fields are overwritten, so the latest packet replaces any earlier
            // reading and end time.
            BarometerItem.displayPressure = message.pressure;
            BarometerItem.displayEndTime = message.displayEndTime;
        });
        return null;
    }
}
