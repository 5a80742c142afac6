/*
 * Sends the race the player picked, as an int index, from client to server, where it is stored on
 * the player's data capability. The index is written and read as a single int. On the server side,
 * onMessage looks up the capability and hands the setRace call to func_152344_a in a lambda. It
 * then prints the name of the GarvaNiaRaces constant at that index.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class RaceIDPacket implements IMessage, IMessageHandler<RaceIDPacket, IMessage> {

    /**
     * Position in GarvaNiaRaces.values(), used both for setRace and for the printed name.
     */
    public int raceID;

    public RaceIDPacket() {}

    public RaceIDPacket(int id) {
        this.raceID = id;
    }

    @Override
    public void fromBytes(ByteBuf buf) { raceID = buf.readInt(); }

    @Override
    public void toBytes(ByteBuf buf) { buf.writeInt(raceID);     }

    @Override
    public IMessage onMessage(RaceIDPacket message, MessageContext ctx) {
        if (ctx.side.isServer()) {
            EntityPlayer player = ctx.getServerHandler().field_147369_b;

            IGarvaNiaData cap = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

            player.func_184102_h().func_152344_a(() -> cap.setRace(message.raceID));

            // This runs directly in onMessage, not inside the lambda passed to func_152344_a.
            System.out.printf("Race choisie %s", GarvaNiaRaces.values()[message.raceID].name());
        }
        return null;
    }
}
