/*
 * Carries no data. On the client it opens a LevelUPScreen unless one is already the current
 * screen, so repeated messages do not stack screens.
 */
package fr.garvania.common.network.packets;

import fr.garvania.client.gui.LevelUPScreen;
import fr.garvania.common.api.utils.GuiUtils;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class OpenLevelUPPacket implements IMessage, IMessageHandler<OpenLevelUPPacket, IMessage>
{
    @Override
    public void fromBytes(ByteBuf buf) {}

    @Override
    public void toBytes(ByteBuf buf) {}

    @Override
    @SideOnly(Side.CLIENT)
    public IMessage onMessage(OpenLevelUPPacket message, MessageContext ctx)
    {
        // Unlike the other client handlers here, this one opens the screen directly in onMessage
        // instead of passing a task to func_152344_a.
        if (ctx.side.isClient() && !(GuiUtils.getCurrentScreen() instanceof LevelUPScreen))
            GuiUtils.showGui(new LevelUPScreen());
        return null;
    }
}
