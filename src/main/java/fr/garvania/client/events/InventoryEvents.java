/*
 * Adds three extra buttons under the survival player inventory screen each time a container screen
 * finishes building its GUI. The handler runs on the Post event, so the buttons are appended after
 * the screen's own buttons. Creative mode and every container other than GuiInventory get no
 * buttons.
 */
package fr.garvania.client.events;

import fr.garvania.client.gui.inventory.AbilityButton;
import fr.garvania.client.gui.inventory.IdentityButton;
import fr.garvania.client.gui.inventory.StatisticsButton;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber
public class InventoryEvents {

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void initGui(GuiScreenEvent.InitGuiEvent.Post event) {
        if (event.getGui() instanceof GuiContainer) {
            GuiContainer guiInv = (GuiContainer) event.getGui();
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            boolean isPlayerInv = guiInv instanceof GuiInventory;
            boolean creative = player.func_184812_l_();

            // Both checks return before any layout work; a chest screen, for example, is a
            // GuiContainer but not a GuiInventory, so it gets nothing.
            if (creative || !isPlayerInv) return; // Non suvrivale si le player et en creative.

            final int guiWidth = guiInv.getXSize();
            final int guiHeight = guiInv.getYSize();
            int startIndex = -73;
            // The buttons are placed at guiLeft + guiWidth/2 + startIndex + separation*k for k = 1
            // to 3, so with -73 and 30 their offsets from the centre are -43, -13 and 17. All
            // three share a y of 5 pixels below the bottom edge.
            int separation = 30;

            // The ids 82530 to 82532 are consecutive; keep them distinct from each other if more
            // buttons are added.
            GuiButton btnBest = new StatisticsButton(82530, guiInv.getGuiLeft() + guiWidth / 2 + (startIndex + separation), guiInv.getGuiTop() + guiHeight + 5);
            GuiButton btnSatch = new IdentityButton(82531, guiInv.getGuiLeft() + guiWidth / 2 + (startIndex + (separation * 2)), guiInv.getGuiTop() + guiHeight + 5);
            GuiButton btnFruit = new AbilityButton(82532, guiInv.getGuiLeft() + guiWidth / 2 + (startIndex + (separation * 3)), guiInv.getGuiTop() + guiHeight + 5);
            event.getButtonList().add(btnBest);
            event.getButtonList().add(btnSatch);
            event.getButtonList().add(btnFruit);
        }
    }
}
