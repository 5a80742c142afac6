/*
 * Sends a roleplay first and last name to the server, which writes both into the sender's
 * IGarvaNiaData capability and refreshes its display name. The one-argument constructor sets only
 * name, so lastName stays null unless assigned through the public field. fromBytes reads both
 * strings in the order toBytes wrote them.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class NamePacket implements IMessage, IMessageHandler<NamePacket, IMessage>
{

    public String name;
    public String lastName;

    public NamePacket(){}

    public NamePacket(String name)
    {
        this.name = name;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.name= ByteBufUtils.readUTF8String(buf);
        this.lastName = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeUTF8String(buf,this.name);
        // An empty string replaces a null lastName so that a second string is always written for
        // fromBytes to read. For example, new NamePacket("A") arrives with name "A" and lastName
        // "".
        ByteBufUtils.writeUTF8String(buf, this.lastName == null ? "" : this.lastName);
    }

    @Override
    public IMessage onMessage(NamePacket message, MessageContext ctx)
    {
        if (ctx.side.isServer())
        {
            // The entity is fetched before the lambda is built, and the lambda uses this captured
            // reference.
            EntityPlayer player = ctx.getServerHandler().field_147369_b;
            FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
                ((IGarvaNiaData) player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)).setRPName(message.name);
                ((IGarvaNiaData) player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)).setRPLastName(message.lastName);
                // The display name is refreshed after both setters, so it reflects the new first
                // and last name together.
                player.refreshDisplayName();
            });
        }
        // No reply message is sent back.
        return null;
    }
}
