/*
 * Carries a client request to the server to spend one stat point on one of four statistics. The
 * chosen Statistic travels as its enum ordinal. On the server side only, onMessage drops unknown
 * values and defers upgradeStatistic. That method checks the player's available points, raises the
 * chosen stat by one, takes one point, then calls clientSync and StatsUtils.updateStats.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.api.stats.StatsUtils;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class StatisticChangePacket implements IMessage, IMessageHandler<StatisticChangePacket, IMessage> {

    private Statistic statistic;

    public StatisticChangePacket() {}

    public StatisticChangePacket(Statistic statistic) {
        this.statistic = statistic;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        int ordinal = buf.readInt();
        Statistic[] values = Statistic.values();
        // Any ordinal outside 0..3 becomes null rather than throwing; for example, 7 or -1 yields
        // null, which onMessage then ignores.
        this.statistic = ordinal >= 0 && ordinal < values.length ? values[ordinal] : null;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Sends the enum position (SPEED goes out as 1), so the order of the Statistic constants
        // must stay the same on both sides.
        buf.writeInt(statistic.ordinal());
    }

    @Override
    public IMessage onMessage(StatisticChangePacket message, MessageContext ctx) {
        if (ctx.side.isServer()) {
            Statistic statistic = message.getStatistic();
            if (statistic == null)
                return null;

            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // The player and statistic are captured first, and the upgrade runs as a lambda handed
            // to func_152344_a on the world-thread object rather than inside onMessage itself.
            FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> upgradeStatistic(player, statistic));
        }
        return null;
    }

    private void upgradeStatistic(EntityPlayerMP player, Statistic statistic) {
            IGarvaNiaStats stats = player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);

            assert stats != null;
            // With zero or fewer points nothing changes and no sync is sent; with 3 points, a
            // SPEED request leaves speed one higher and 2 points.
            boolean availablePoints = stats.getStatPoints() > 0;

            if (!availablePoints)
                return;

            switch (statistic) {
                case SPEED:
                    stats.setSpeed(stats.getSpeed() + 1);
                    stats.setStatPoints(stats.getStatPoints() - 1);
                    break;
                case ENERGY:
                    stats.setMaxEnergy(stats.getMaxEnergy() + 1);
                    stats.setStatPoints(stats.getStatPoints() - 1);
                    break;
                case HEALTH:
                    stats.setHP(stats.getHP() + 1);
                    stats.setStatPoints(stats.getStatPoints() - 1);
                    break;
                case STRENGTH:
                    stats.setStrength(stats.getStrength() + 1);
                    stats.setStatPoints(stats.getStatPoints() - 1);
                    break;
                // Each of the four constants has its own case, so this is reached only if a
                // constant is added to Statistic without a matching case.
                default:
                    throw new RuntimeException("Could not find what statistic to upgrade!");
            }

            stats.clientSync(player);
            StatsUtils.updateStats(player);
    }

    public enum Statistic {STRENGTH, SPEED, ENERGY, HEALTH}

    public Statistic getStatistic() {
        return statistic;
    }

    public void setStatistic(Statistic statistic) {
        this.statistic = statistic;
    }
}
