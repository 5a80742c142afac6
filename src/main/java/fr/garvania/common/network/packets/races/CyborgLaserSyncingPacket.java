/*
 * Sends a map of beam descriptions to double values from server to client, where the received map
 * replaces CyborgLaserAbility.beamsToRender outright. After an int entry count, each entry is
 * written as the key's own encoding followed by one double.
 */
package fr.garvania.common.network.packets.races;

import fr.garvania.common.api.abilities.races.cyborg.CyborgBeamPacket;
import fr.garvania.common.api.abilities.races.cyborg.CyborgLaserAbility;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class CyborgLaserSyncingPacket implements IMessage, IMessageHandler<CyborgLaserSyncingPacket, IMessage> {

    private HashMap<CyborgBeamPacket, Double> beamsToRender;

    public CyborgLaserSyncingPacket() {

    }

    public CyborgLaserSyncingPacket(HashMap<CyborgBeamPacket, Double> beamsToRender) {
        this.beamsToRender = beamsToRender;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        int beamsToRenderSize = buf.readInt();
        this.beamsToRender = new HashMap<>(beamsToRenderSize);
        for (int i = 0; i < beamsToRenderSize; ++i) {
            CyborgBeamPacket beamPacket = new CyborgBeamPacket();
            // The key decodes itself from the shared buffer, so its fromBytes must read exactly
            // what its toBytes writes, or the following double and every later entry will be
            // misread.
            beamPacket.fromBytes(buf);
            double doubleValue = buf.readDouble();
            this.beamsToRender.put(beamPacket, doubleValue);
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.beamsToRender.size());
        for (Map.Entry<CyborgBeamPacket, Double> entry : this.beamsToRender.entrySet()) {
            // Key then value per entry, in the order fromBytes expects; with an empty map only the
            // zero count is written.
            entry.getKey().toBytes(buf);
            buf.writeDouble(entry.getValue());
        }
    }

    @Override
    public IMessage onMessage(CyborgLaserSyncingPacket message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            // The decoded map is swapped in whole, so entries missing from this packet no longer
            // render; they are not merged with the old ones.
            CyborgLaserAbility.beamsToRender = message.beamsToRender;
        }
        return null;
    }

}
