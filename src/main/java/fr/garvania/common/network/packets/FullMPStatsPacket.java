/*
 * Carries a full set of seven integer player stats from an IGarvaNiaStats capability to the
 * client, where they are written into the local player's copy of that capability. A sender builds
 * the message either from a capability or from raw values. toBytes writes the seven ints in a
 * fixed order, fromBytes reads them back in that same order, and onMessage applies them on the
 * client side. The handler returns null, so no reply is sent.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class FullMPStatsPacket implements IMessage, IMessageHandler<FullMPStatsPacket, IMessage>
{

    /**
     * These seven fields are the whole payload, and each travels as one 4-byte int, so every
     * message body is exactly 28 bytes.
     */
    public int strength;
    public int hp;
    public int toughness;
    public int speed;
    public int energy;
    public int maxEnergy;
    public int statPoints;

    public FullMPStatsPacket()
    {
    }

    public FullMPStatsPacket(IGarvaNiaStats stats)
    {
        this.strength = stats.getStrength();
        this.hp = stats.getHP();
        this.toughness = stats.getToughness();
        this.speed = stats.getSpeed();
        this.energy = stats.getEnergy();
        this.maxEnergy = stats.getMaxEnergy();
        this.statPoints = stats.getStatPoints();
    }

    public FullMPStatsPacket(int strength, int hp, int toughness, int speed, int energy, int maxEnergy, int statPoints)
    {
        this.strength = strength;
        this.hp = hp;
        this.toughness = toughness;
        this.speed = speed;
        this.energy = energy;
        this.maxEnergy = maxEnergy;
        this.statPoints = statPoints;
    }


    @Override
    public void fromBytes(ByteBuf buf)
    {
        // Reads must follow the exact order used in toBytes; swapping two lines here would
        // silently put, for example, the hp value into strength with no error.
        this.strength = buf.readInt();
        this.hp = buf.readInt();
        this.toughness = buf.readInt();
        this.speed = buf.readInt();
        this.energy = buf.readInt();
        this.maxEnergy = buf.readInt();
        this.statPoints = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(this.strength);
        buf.writeInt(this.hp);
        buf.writeInt(this.toughness);
        buf.writeInt(this.speed);
        buf.writeInt(this.energy);
        buf.writeInt(this.maxEnergy);
        buf.writeInt(this.statPoints);
    }

    @Override
    public IMessage onMessage(FullMPStatsPacket message, MessageContext ctx)
    {
        if (ctx.side.isClient())
        {
            // The updates are wrapped in a lambda passed to func_152344_a rather than applied
            // directly in the handler, and the lambda reads the values from the captured message.
            Minecraft.func_71410_x().func_152344_a(() -> {
                EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
                IGarvaNiaStats cap = player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
                cap.setStrength(message.strength);
                cap.setHP(message.hp);
                cap.setToughness(message.toughness);
                cap.setSpeed(message.speed);
                cap.setEnergy(message.energy);
                cap.setMaxEnergy(message.maxEnergy);
                cap.setStatPoints(message.statPoints);
            });
        }
        return null;
    }


}
