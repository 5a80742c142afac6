/*
 * Sends a player name and a point to the client, where the message is handed to
 * CyborgOverheatAbility.addWaveToRender. The wire form is a UTF-8 string followed by three
 * doubles. The handler defers that call onto the client's main thread instead of running it on the
 * network thread.
 */
package fr.garvania.common.network.packets.races;

import fr.garvania.common.api.abilities.races.cyborg.CyborgOverheatAbility;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class CyborgWavePacket implements IMessage, IMessageHandler<CyborgWavePacket, IMessage> {

    private String username;
    private Vec3d center;

    public CyborgWavePacket() {

    }

    public CyborgWavePacket(String username, Vec3d center) {
        this.username = username;
        // The center is shifted up one block when built, so a point at y = 64 is sent as y = 65;
        // setCenter and fromBytes store the value as given, without this shift.
        this.center = center.func_178787_e(new Vec3d(0, 1, 0));
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.username = ByteBufUtils.readUTF8String(buf);
        this.center = new Vec3d(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, this.username);
        buf.writeDouble(this.center.field_72450_a);
        buf.writeDouble(this.center.field_72448_b);
        buf.writeDouble(this.center.field_72449_c);
    }

    @Override
    public IMessage onMessage(CyborgWavePacket message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            // Scheduling through the Minecraft instance queues the call for the client main
            // thread.
            Minecraft.func_71410_x().func_152344_a(() -> CyborgOverheatAbility.addWaveToRender(message));
        }
        return null;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Vec3d getCenter() {
        return center;
    }

    public void setCenter(Vec3d center) {
        this.center = center;
    }
}
