/*
 * Carries a character's roleplay name, last name, age, race ID and job ID as a Forge network
 * message and applies them on the server. The sender fills the fields through the five-argument
 * constructor, toBytes writes them, and fromBytes reads them back in the same order on the
 * receiver. onMessage ignores client-side delivery. On the server it passes a lambda to
 * func_152344_a that copies the values into the IGarvaNiaData capability of field_147369_b, calls
 * clientSync with that entity and then refreshes its display name.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MPDataSyncPacket implements IMessage, IMessageHandler<MPDataSyncPacket, IMessage>
{
    protected String name;
    protected String lastname;
    protected int age;
    protected int raceID;
    protected int jobID;

    /**
     * The no-argument constructor leaves every field at its default, and fromBytes fills them when
     * a message is decoded.
     */
    public MPDataSyncPacket(){}

    public MPDataSyncPacket(String name, String lastname, int age, int raceID, int jobID)
    {
        this.name = name;
        this.lastname = lastname;
        this.age = age;
        this.raceID = raceID;
        this.jobID = jobID;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // The reads must mirror toBytes exactly: two strings, then three ints in the order age,
        // raceID, jobID. Reading the ints in another order would put, for example, the race value
        // into jobID.
        this.name = ByteBufUtils.readUTF8String(buf);
        this.lastname = ByteBufUtils.readUTF8String(buf);
        this.age = buf.readInt();
        this.raceID = buf.readInt();
        this.jobID = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeUTF8String(buf, this.name);
        ByteBufUtils.writeUTF8String(buf, this.lastname);
        buf.writeInt(this.age);
        buf.writeInt(this.raceID);
        buf.writeInt(this.jobID);
    }

    @Override
    public IMessage onMessage(MPDataSyncPacket message, MessageContext ctx)
    {
        if (ctx.side.isServer())
        {
            FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
            IGarvaNiaData data = ctx.getServerHandler().field_147369_b.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
            assert data != null;
            data.setRPName(message.name);
            data.setRPLastName(message.lastname);
            data.setRPAge(message.age);
            data.setJob(message.jobID);
            data.setRace(message.raceID);
            // clientSync runs only after all five setters, so the synced state includes every new
            // value.
            data.clientSync(ctx.getServerHandler().field_147369_b);
            ctx.getServerHandler().field_147369_b.refreshDisplayName();
            });
        }
        // No reply message is sent back.
        return null;
    }
}
