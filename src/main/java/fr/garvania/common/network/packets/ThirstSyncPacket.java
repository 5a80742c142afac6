/*
 * Sends a player's thirst level, saturation and exhaustion as three floats and, on the client,
 * writes them onto the local player's thirst capability. The values are a snapshot taken at
 * construction from the given IThirst, so later changes to it are not sent.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.capability.thirst.IThirst;
import fr.garvania.common.capability.thirst.ThirstProvider;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ThirstSyncPacket implements IMessage, IMessageHandler<ThirstSyncPacket, IMessage> {
    
    private float thirstLevel;
    private float thirstSaturation;
    private float exhaustion;
    
    public ThirstSyncPacket() {}
    
    public ThirstSyncPacket(IThirst thirst) {
        this.thirstLevel = thirst.getThirstLevel();
        this.thirstSaturation = thirst.getThirstSaturation();
        this.exhaustion = thirst.getExhaustion();
    }
    
    @Override
    public void toBytes(ByteBuf buf) {
        // Write order is level, saturation, exhaustion, 12 bytes in total; fromBytes reads in that
        // same order, so neither method's order can change alone.
        buf.writeFloat(thirstLevel);
        buf.writeFloat(thirstSaturation);
        buf.writeFloat(exhaustion);
    }
    
    @Override
    public void fromBytes(ByteBuf buf) {
        thirstLevel = buf.readFloat();
        thirstSaturation = buf.readFloat();
        exhaustion = buf.readFloat();
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public IMessage onMessage(ThirstSyncPacket message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            // Runs via func_152344_a; a null field_71439_g or a missing thirst capability drops
            // the values silently, with no retry.
            Minecraft.func_71410_x().func_152344_a(() -> {
                EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                if (player != null) {
                    IThirst thirst = player.getCapability(ThirstProvider.THIRST_CAPABILITY, null);
                    if (thirst != null) {
                        thirst.setThirstLevel(message.thirstLevel);
                        thirst.setThirstSaturation(message.thirstSaturation);
                        thirst.setExhaustion(message.exhaustion);
                    }
                }
            });
        }
        return null;
    }
}
