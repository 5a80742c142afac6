/*
 * Syncs a player's knocked-out flag, identified by UUID, to clients. The wire format is the UUID
 * string followed by one boolean. onMessage hands its work to a lambda passed to func_152344_a.
 * That lambda first records the state in ClientKOHandler, then searches field_73010_i for the
 * matching player and sets its KO capability.
 */
package fr.garvania.common.network.packets;

import fr.garvania.client.events.ClientKOHandler;
import fr.garvania.common.capability.knockout.IKOState;
import fr.garvania.common.capability.knockout.KOStateStorage;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Packet de synchronisation de l'état KO du joueur
 */
public class PlayerKOSyncPacket implements IMessage, IMessageHandler<PlayerKOSyncPacket, IMessage> {

    private UUID playerUUID;
    private boolean isKO;

    public PlayerKOSyncPacket() {}

    public PlayerKOSyncPacket(UUID playerUUID, boolean isKO) {
        this.playerUUID = playerUUID;
        this.isKO = isKO;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // A malformed UUID string makes UUID.fromString throw IllegalArgumentException.
        this.playerUUID = UUID.fromString(ByteBufUtils.readUTF8String(buf));
        this.isKO = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, this.playerUUID.toString());
        buf.writeBoolean(this.isKO);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IMessage onMessage(PlayerKOSyncPacket message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            // Work runs only on the client side, through the lambda given to func_152344_a.
            Minecraft.func_71410_x().func_152344_a(() -> {
                final WorldClient world = Minecraft.func_71410_x().field_71441_e;

                // With no field_71441_e world, neither ClientKOHandler nor any capability is
                // updated.
                if (world == null) return;
                // This runs before the entity search, so ClientKOHandler is updated even when no
                // matching player is in the list.
                ClientKOHandler.updateKOState(message.playerUUID, message.isKO);

                // Players are matched by func_110124_au equality, and only the first match is
                // updated.
                world.field_73010_i.stream()
                        .filter(p -> p.func_110124_au().equals(message.playerUUID))
                        .findFirst()
                        .ifPresent(player -> {
                            IKOState data = player.getCapability(KOStateStorage.KO_STATE_CAPABILITY, null);
                            // A player without the capability is skipped silently.
                            if (data != null) {
                                data.setKOState(message.isKO);
                            }
                        });
            });
        }
        return null;
    }

    /**
     * Builds the packet from the player's func_110124_au id.
     */
    public static PlayerKOSyncPacket fromPlayer(EntityPlayerMP player, boolean isKO) {
        return new PlayerKOSyncPacket(player.func_110124_au(), isKO);
    }
}
