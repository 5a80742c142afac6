/*
 * Carries no data. On the client it schedules a task that opens a NameAgeCustomizationGui with a
 * null argument, but only when none of four customization screens is currently showing.
 */
package fr.garvania.common.network.packets;

import fr.garvania.client.gui.playercustomization.AbstractJobRaceGui;
import fr.garvania.client.gui.playercustomization.AbstractModificationGui;
import fr.garvania.client.gui.playercustomization.ConfirmationPopup;
import fr.garvania.client.gui.playercustomization.NameAgeCustomizationGui;
import fr.garvania.common.api.utils.GuiUtils;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class OpenNameSelectionPacket implements IMessage, IMessageHandler<OpenNameSelectionPacket, IMessage>
{

    /**
     * Both serialization methods are empty, so the message body is zero bytes and its only meaning
     * is that it arrived.
     */
    @Override
    public void fromBytes(ByteBuf buf){}

    @Override
    public void toBytes(ByteBuf buf){}

    @Override
    @SideOnly(Side.CLIENT)
    public IMessage onMessage(OpenNameSelectionPacket message,MessageContext ctx)
    {
        if (ctx.side.isClient())
        {
            // isInstance returns false for a null screen, so with no screen open the name screen
            // is shown. Subclasses of the two abstract GUI classes also count as matches and block
            // it.
            Minecraft.func_71410_x().func_152344_a(() -> {
                // Only open the name screen if no customization screen is already showing
                if (Arrays.asList(
                                NameAgeCustomizationGui.class,
                                AbstractJobRaceGui.class,
                                AbstractModificationGui.class,
                                ConfirmationPopup.class)
                        .stream()
                        .noneMatch(clazz -> clazz.isInstance(GuiUtils.getCurrentScreen())))
                    GuiUtils.showGui(new NameAgeCustomizationGui(null));
            });
        }
        return null;
    }
}
