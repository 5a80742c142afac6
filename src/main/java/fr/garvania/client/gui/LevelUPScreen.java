/*
 * Shows four statistic buttons in a two-by-two grid. Clicking one sends its index to the server in
 * a PlayerLevelUPPacket and closes the screen. The title reads the player's stored level from the
 * capability on every frame.
 */
package fr.garvania.client.gui;

import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.PlayerLevelUPPacket;

import java.awt.Color;
import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Passage de niveau (ouvert par OpenLevelUPPacket) : le joueur choisit la statistique à augmenter ; le choix part
 * au serveur dans un PlayerLevelUPPacket (0 force, 1 vie, 2 résistance, 3 vitesse), qui monte le niveau.
 */
@SideOnly(Side.CLIENT)
public class LevelUPScreen extends GuiScreen {

    /**
     * The index of each name is both its button id and the code sent to the server, so reordering
     * this array changes which statistic is raised.
     */
    private static final String[] STATISTICS = {"Force", "Vie", "Résistance", "Vitesse"};

    @Override
    public void func_73866_w_() {
        this.field_146292_n.clear();
        int left = this.field_146294_l / 2 - 100;
        int top = this.field_146295_m / 2 - 30;
        for (int i = 0; i < STATISTICS.length; i++) {
            // The column is i % 2 and the row is i / 2, each cell 104 by 24 pixels around a 96 by
            // 20 button. Index 3 lands at (left + 104, top + 24), the lower right cell.
            this.field_146292_n.add(new GuiButton(i, left + (i % 2) * 104, top + (i / 2) * 24, 96, 20, STATISTICS[i]));
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // The range check lets through only the four statistic buttons.
        if (button.field_146127_k >= 0 && button.field_146127_k < STATISTICS.length) {
            ModPackets.NETWORK.sendToServer(new PlayerLevelUPPacket(button.field_146127_k));
            this.field_146297_k.func_147108_a(null);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        String title = "Niveau supérieur !";
        EntityPlayer player = this.field_146297_k.field_71439_g;
        IGarvaNiaData data = player == null ? null : CapabilityHelper.getPlayerData(player);
        // The title shows the level one above the stored level, the one reached once the server
        // applies the choice. Without a player the generic title stays.
        if (data != null) title = "Niveau " + (data.getLevel() + 1) + " atteint !";
        String subtitle = "Choisissez la statistique à augmenter";
        this.func_73731_b(this.field_146289_q, title, (this.field_146294_l - this.field_146289_q.func_78256_a(title)) / 2, this.field_146295_m / 2 - 70, Color.YELLOW.getRGB());
        this.func_73731_b(this.field_146289_q, subtitle, (this.field_146294_l - this.field_146289_q.func_78256_a(subtitle)) / 2, this.field_146295_m / 2 - 55, Color.WHITE.getRGB());
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /**
     * Returning false keeps the game running behind the screen.
     */
    @Override
    public boolean func_73868_f() {
        return false;
    }
}
