/*
 * Sends one player's full appearance data to clients: the modification lists, pose, skin and two
 * colors. There it replaces the IPlayerModifications capability of the player whose UUID matches
 * targetUUID. The data is built from a capability or from raw values, serialized by toBytes,
 * rebuilt by fromBytes in the same order, and applied by onMessage inside a scheduled task.
 * Because the target is looked up among the client world's players, one message can update any
 * player in that list, not only the receiver.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class FullModificationsPacket implements IMessage, IMessageHandler<FullModificationsPacket, FullModificationsPacket> {

    private ArrayList<String> modifications;
    private ArrayList<String> skinModifications;
    private String pose;
    private String skin;
    private int skinColor;
    private int modificationColor;
    /**
     * targetUUID picks which player is updated. player is an extra UUID that only the
     * three-argument constructor sets, and the wire format marks it as present or absent with a
     * boolean.
     */
    private UUID targetUUID;
    private UUID player;

    public FullModificationsPacket() {
    }

    /**
     * This constructor leaves player null, so toBytes writes false for it and the receiver's
     * player also stays null.
     */
    public FullModificationsPacket(ArrayList<String> modifications, ArrayList<String> skinModifications, String pose, String skin, int skinColor, int modificationColor, UUID targetUUID) {
        this.modifications = modifications;
        this.skinModifications = skinModifications;
        this.pose = pose;
        this.targetUUID = targetUUID;
        this.skin = skin;
        this.skinColor = skinColor;
        this.modificationColor = modificationColor;
    }

    public FullModificationsPacket(IPlayerModifications data, UUID targetUUID, UUID player) {
        this.modifications = data.getModifications();
        this.skinModifications = data.getSkinModifications();
        this.pose = data.getPose();
        this.skin = data.getSkin();
        this.skinColor = data.getSkinColor();
        this.modificationColor = data.getModificationColor();
        this.targetUUID = targetUUID;
        this.player = player;
    }


    @Override
    public void fromBytes(ByteBuf buf) {
        // Wire layout: skinColor, modificationColor, targetUUID as a string, a count then each
        // modification name, a count then each skin modification name, pose, skin, then the
        // optional player. For example, two modifications and no skin modifications come out as 2,
        // name, name, 0.
        this.skinColor = buf.readInt();
        this.modificationColor = buf.readInt();
        this.targetUUID = UUID.fromString(ByteBufUtils.readUTF8String(buf));
        int size = buf.readInt();
        this.modifications = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {

            String name = ByteBufUtils.readUTF8String(buf);
            this.modifications.add(name);
        }
        int sizeSkin = buf.readInt();
        this.skinModifications = new ArrayList<>(sizeSkin);
        for (int i = 0; i < sizeSkin; i++) {

            String name = ByteBufUtils.readUTF8String(buf);
            this.skinModifications.add(name);
        }
        this.pose = ByteBufUtils.readUTF8String(buf);
        this.skin = ByteBufUtils.readUTF8String(buf);
        // The boolean flag tells whether a player UUID string follows; when it is false nothing
        // more is read and player stays null.
        if (buf.readBoolean()) {
            this.player = UUID.fromString(ByteBufUtils.readUTF8String(buf));
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.skinColor);
        buf.writeInt(this.modificationColor);
        ByteBufUtils.writeUTF8String(buf, this.targetUUID.toString());
        buf.writeInt(this.modifications.size());
        for (String modificationName : this.modifications) {
            ByteBufUtils.writeUTF8String(buf, modificationName);
        }
        buf.writeInt(this.skinModifications.size());
        for (String modificationName : this.skinModifications) {
            ByteBufUtils.writeUTF8String(buf, modificationName);
        }
        // pose and skin are written as strings with no null marker, so both must be set before
        // sending.
        ByteBufUtils.writeUTF8String(buf, this.pose);
        ByteBufUtils.writeUTF8String(buf, this.skin);
        if (this.player != null) {
            buf.writeBoolean(true);
            ByteBufUtils.writeUTF8String(buf, this.player.toString());
        } else {
            buf.writeBoolean(false);
        }
    }

    @Override
    public FullModificationsPacket onMessage(FullModificationsPacket message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            Minecraft.func_71410_x().func_152344_a(() -> {
                WorldClient world = Minecraft.func_71410_x().field_71441_e;

                // With no client world loaded there are no players to search, so the update is
                // dropped.
                if (world == null) return;

                world.field_73010_i.stream()
                        .filter(p -> p.func_110124_au().equals(message.targetUUID))
                        .findFirst()
                        .ifPresent(player -> {
                            IPlayerModifications data = player.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
                            if (data != null) {
                                // The lists are copied so that the capability does not share the
                                // ArrayList held by the message.
                                data.setModifications(new ArrayList<>(message.modifications));

                                data.setSkinModifications(new ArrayList<>(message.skinModifications));
                                data.setPose(message.pose);
                                data.setSkin(message.skin);

                                data.setSkinColor(message.skinColor);
                                data.setModificationColor(message.modificationColor);
                            }
                        });
            });
        }
        return null;
    }
}
