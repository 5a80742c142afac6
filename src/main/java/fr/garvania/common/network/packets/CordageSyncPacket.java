/*
 * Keeps the client's leash rendering in step with the server: a leashed message records in
 * LeashRenderer which player holds which, and an unleashed one removes the leashed player's entry.
 * The holder UUID is written only when the flag is true, so fromBytes and toBytes must branch on
 * the same flag in the same order.
 */
package fr.garvania.common.network.packets;

import fr.garvania.client.render.LeashRenderer;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class CordageSyncPacket implements IMessage, IMessageHandler<CordageSyncPacket, IMessage>
{
    private UUID leashedPlayerUUID;
    private UUID holderPlayerUUID;
    private boolean isLeashed;

    public CordageSyncPacket()
    {

    }

    /**
     * holderPlayerUUID may be null when isLeashed is false, since it is then neither written nor
     * read.
     */
    public CordageSyncPacket(UUID leashedPlayerUUID, UUID holderPlayerUUID, boolean isLeashed)
    {
        this.leashedPlayerUUID = leashedPlayerUUID;
        this.holderPlayerUUID = holderPlayerUUID;
        this.isLeashed = isLeashed;
    }

    @Override
    public IMessage onMessage(CordageSyncPacket message, MessageContext ctx)
    {
        IThreadListener mainThread = Minecraft.func_71410_x();
        // Queued onto the client's main thread so LeashRenderer is only changed there, not from
        // the network thread.
        mainThread.func_152344_a(() -> {
            if(message.isLeashed)
            {
                LeashRenderer.updateLeash(message.leashedPlayerUUID, message.holderPlayerUUID);
            }
            else
            {
                LeashRenderer.removeLeash(message.leashedPlayerUUID);
            }
        });
        return null;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.leashedPlayerUUID = UUID.fromString(ByteBufUtils.readUTF8String(buf));
        this.isLeashed = buf.readBoolean();
        // For example, leashed=false gives a payload of one UUID string plus one boolean, and the
        // holder is set to null.
        if(isLeashed)
            this.holderPlayerUUID = UUID.fromString(ByteBufUtils.readUTF8String(buf));
        else
            this.holderPlayerUUID = null;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeUTF8String(buf, leashedPlayerUUID.toString());
        buf.writeBoolean(isLeashed);
        if(isLeashed)
            if(holderPlayerUUID == null)
            {
                // Fall back to the leashed player's UUID so the reader still gets a valid UUID
                ByteBufUtils.writeUTF8String(buf, leashedPlayerUUID.toString());
                // With this fallback, the receiver records the player as holding their own leash.
                System.err.println("WARN: Sending PacketSyncLeash(isLeashed=true) with null holderUUID!");
            }
            else ByteBufUtils.writeUTF8String(buf, holderPlayerUUID.toString());

    }
}
