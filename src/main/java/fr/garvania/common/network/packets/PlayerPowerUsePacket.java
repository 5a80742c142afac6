/*
 * Asks the server to run an ability, chosen by its index into AbilitiesEnum. On the server side,
 * the handler passes a lambda to func_152344_a that resolves the constant and calls
 * serverExecution with the server handler's field_147369_b.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.api.abilities.AbilitiesEnum;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PlayerPowerUsePacket implements IMessage, IMessageHandler<PlayerPowerUsePacket, IMessage> {

    /**
     * This is an AbilitiesEnum ordinal, so both ends need the same constant order. An out-of-range
     * value throws ArrayIndexOutOfBoundsException inside the deferred lambda, not in onMessage.
     */
    protected int powerID;

    public PlayerPowerUsePacket() {}

    public PlayerPowerUsePacket(int powerID) {
        this.powerID = powerID;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.powerID = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(powerID);
    }

    @Override
    public IMessage onMessage(PlayerPowerUsePacket message, MessageContext ctx) {
        // On the client side, the packet is ignored.
        if (ctx.side.isServer()) {
            ctx.getServerHandler().field_147369_b.func_184102_h().func_152344_a(() -> {
                AbilitiesEnum ability = AbilitiesEnum.values()[message.powerID];
                ability.getAbility().serverExecution(ctx.getServerHandler().field_147369_b);
            });
        }
        return null;
    }
}
