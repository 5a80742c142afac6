/*
 * Carries a stat index from client to server, where a player whose level and XP pass
 * PlayerUtils.canLevelUp gains one level and one point in the chosen stat. toBytes and fromBytes
 * write and read the single int in the same order, and the no-argument constructor lets the
 * network layer build an empty instance that fromBytes then fills. onMessage acts only on the
 * server side and runs its work in a lambda given to func_152344_a, ending by syncing both the
 * stats and data capabilities to the player.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PlayerLevelUPPacket implements IMessage, IMessageHandler<PlayerLevelUPPacket, IMessage> {

    /**
     * Index of the stat to raise, matching the cases of the switch in onMessage; it is the only
     * value sent.
     */
    private int statToIncrease;

    public PlayerLevelUPPacket(int statToIncrease) {
        this.statToIncrease = statToIncrease;
    }

    public PlayerLevelUPPacket() {}

    @Override
    public void fromBytes(ByteBuf buf) {
        statToIncrease = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(statToIncrease);
    }

    @Override
    public IMessage onMessage(PlayerLevelUPPacket message, MessageContext ctx) {
        if (ctx.side.isServer()) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.func_71121_q().func_152344_a(() -> {

            IGarvaNiaData cap = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

            // The check uses the level before the increment below, so one packet raises at most
            // one level.
            boolean canLevelUp = PlayerUtils.canLevelUp(cap.getLevel(),  cap.getXP());

            if (canLevelUp) {
                // Increase the level
                cap.setLevel(cap.getLevel() + 1);

                IGarvaNiaStats stats = player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);

                // Increase a specific stat
                switch (message.statToIncrease) {
                    case 0: // Strength
                        stats.setStrength(stats.getStrength() + 1);
                        break;
                    case 1: // HP
                        stats.setHP(stats.getHP() + 1);
                        break;
                    case 2: // Toughness
                        stats.setToughness(stats.getToughness() + 1);
                        break;
                    case 3: // Speed
                        stats.setSpeed(stats.getSpeed() + 1);
                        break;
                    // Indices outside 0 to 3 end the lambda here with an IllegalStateException, so
                    // neither capability is synced.
                    default:
                        throw new IllegalStateException("Unexpected value: " + message.statToIncrease);
                }

                stats.clientSync(player);

                // Update the state
                cap.clientSync(player);
            }
            });
        }
        // Returning null sends no reply packet.
        return null;
    }
}
