/*
 * Carries a player's edited appearance data from the client to the server. The server stores it in
 * the IPlayerModifications capability of the player entity held by the connection's server
 * handler, then calls clientSync on that capability. The wire format matches
 * FullModificationsPacket but leaves out the target UUID and the optional player UUID. As a
 * result, the message can only change the connection's own player, never a chosen one.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ModificationSyncPacket implements IMessage, IMessageHandler<ModificationSyncPacket, IMessage> {

    private ArrayList<String> modifications;
    private ArrayList<String> skinModifications;
    private String pose;
    private String skin;
    private int skinColor;
    private int modificationColor;

    public ModificationSyncPacket(ArrayList<String> modifications, ArrayList<String> skinModifications, String pose, String skin, int skinColor, int modificationColor) {
        this.modifications = modifications;
        this.skinModifications = skinModifications;
        this.pose = pose;
        this.skin = skin;
        this.skinColor = skinColor;
        this.modificationColor = modificationColor;
    }

    public ModificationSyncPacket() {
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads run in the order toBytes writes: two color ints, a count and that many
        // modification names, a count and that many skin modification names, then pose and skin. A
        // count of 0 gives an empty list.
        this.skinColor = buf.readInt();
        this.modificationColor = buf.readInt();

        int size = buf.readInt();
        this.modifications = new ArrayList<String>(size);
        for (int i = 0; i < size; i++) {
            String name = ByteBufUtils.readUTF8String(buf);
            this.modifications.add(name);
        }
        int skinSize = buf.readInt();
        this.skinModifications = new ArrayList<String>(skinSize);
        for (int i = 0; i < skinSize; i++) {

            String name = ByteBufUtils.readUTF8String(buf);
            this.skinModifications.add(name);
        }

        this.pose = ByteBufUtils.readUTF8String(buf);
        this.skin = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.skinColor);
        buf.writeInt(this.modificationColor);
        // Each list is prefixed by its size so fromBytes knows how many strings to read. Null
        // lists, or a null pose or skin, cannot be written.
        buf.writeInt(this.modifications.size());
        for (String modificationName : this.modifications) {
            ByteBufUtils.writeUTF8String(buf, modificationName);
        }
        buf.writeInt(this.skinModifications.size());
        for (String modificationName : this.skinModifications) {
            ByteBufUtils.writeUTF8String(buf, modificationName);
        }
        ByteBufUtils.writeUTF8String(buf, this.pose);
        ByteBufUtils.writeUTF8String(buf, this.skin);
    }


    @Override
    public IMessage onMessage(ModificationSyncPacket message, MessageContext ctx) {
        // On the client side the message is ignored and nothing is stored.
        if (ctx.side.isServer()) {
            ctx.getServerHandler().field_147369_b.func_184102_h().func_152344_a(() -> {
                IPlayerModifications modificationsCapability = CapabilityHelper.getPlayerModifications(ctx.getServerHandler().field_147369_b);
                // The lists are copied into new ArrayLists so the capability keeps no reference to
                // the message's own lists.
                modificationsCapability.setSkinModifications(new ArrayList<>(message.skinModifications));
                modificationsCapability.setModifications(new ArrayList<>(message.modifications));
                modificationsCapability.setPose(message.pose);
                modificationsCapability.setSkin(message.skin);
                modificationsCapability.setSkinColor(message.skinColor);
                modificationsCapability.setModificationColor(message.modificationColor);
                // clientSync comes last so that it runs only after all six values are stored in
                // the capability.
                modificationsCapability.clientSync(ctx.getServerHandler().field_147369_b);
            });

        }
        return null;
    }
}
