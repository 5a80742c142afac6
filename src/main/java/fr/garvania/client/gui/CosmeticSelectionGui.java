/*
 * Builds a list of label and server-command pairs for the local player's race, lets the player
 * step through it with arrow buttons, and sends the chosen command to the server in a
 * SendCosmeticCommandPacket. The list and the buttons are rebuilt on every init, while the
 * selected index is kept from one init to the next. Drawing reads both the list and the index,
 * which is why the list always starts with a "Aucune" entry and is never empty. Confirming and
 * skipping both close the screen, and no key closes it.
 */
package fr.garvania.client.gui;

import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.SendCosmeticCommandPacket;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Choix des modifications visibles du corps après le choix de la race (RaceSelectionGui, ancien parcours).
 * Chaque choix est un préréglage de la commande serveur "statstest" (StatsTestCommand), que le serveur exécute au
 * nom du joueur à la réception du SendCosmeticCommandPacket.
 */
@SideOnly(Side.CLIENT)
public class CosmeticSelectionGui extends GuiScreen {

    private static final int PREVIOUS = 0, NEXT = 1, CONFIRM = 2, SKIP = 3;

    /**
     * Each entry is {label shown to the player, command sent on confirm}.
     */
    private final List<String[]> choices = new ArrayList<>();
    private int current;

    @Override
    public void func_73866_w_() {
        this.choices.clear();
        this.choices.add(new String[]{"Aucune", "statstest 0"});
        EntityPlayer player = this.field_146297_k.field_71439_g;
        // Without a local player, or with a race other than the three below, only the "Aucune"
        // entry is offered.
        GarvaNiaRaces race = player == null ? null : CapabilityHelper.getPlayerData(player).getRace();
        if (race == GarvaNiaRaces.FISHMAN) {
            this.choices.add(new String[]{"mermaid_tail", "statstest 1"});
            this.choices.add(new String[]{"shark_tail, back_shark_fin", "statstest 2"});
            this.choices.add(new String[]{"fighter_fishman", "statstest 3"});
            this.choices.add(new String[]{"fishman_nose, back_shark_fin", "statstest 4"});
            this.choices.add(new String[]{"sea_horse_tail, back_sea_horse_fin", "statstest 5"});
            this.choices.add(new String[]{"sea_bream", "statstest 6"});
            this.choices.add(new String[]{"cow_fish", "statstest 7"});
            this.choices.add(new String[]{"right_ray_fin, left_ray_fin", "statstest 8"});
            this.choices.add(new String[]{"whale_shark_tail, back_shark_fin", "statstest 9"});
            this.choices.add(new String[]{"gold_fish_tail", "statstest 15"});
        } else if (race == GarvaNiaRaces.MINKS) {
            this.choices.add(new String[]{"rodent_tail, rodent_head", "statstest 10"});
            this.choices.add(new String[]{"canine_head, canine_tail", "statstest 11"});
            this.choices.add(new String[]{"feline_tail, feline_head", "statstest 12"});
            this.choices.add(new String[]{"bear_tail, bear_head", "statstest 13"});
            this.choices.add(new String[]{"cervid_antlers, cervid_head, cervid_tail", "statstest 14"});
            this.choices.add(new String[]{"sulong", "statstest 17"});
        } else if (race == GarvaNiaRaces.TONTATTA) {
            this.choices.add(new String[]{"tontatta_tail", "statstest 16"});
        }
        // Keeps the kept index inside a list that may be shorter on this init. The list holds at
        // least one entry, so the bound is never below 0. Example: index 10 in the 11-entry
        // fishman list becomes 1 if only two entries are rebuilt.
        this.current = Math.min(this.current, this.choices.size() - 1);

        this.field_146292_n.clear();
        // This is the row of the main buttons, 20 pixels high, above a margin of one sixteenth of
        // the screen height. With a height of 240 it is 240 - 15 - 20 = 205.
        int bottom = this.field_146295_m - this.field_146295_m / 16 - 20;
        this.field_146292_n.add(new GuiButton(CONFIRM, this.field_146294_l / 2 - 100, bottom, "Choisir ce cosmétique"));
        this.field_146292_n.add(new GuiButton(PREVIOUS, this.field_146294_l / 2 - 140, bottom, 30, 20, "<-"));
        this.field_146292_n.add(new GuiButton(NEXT, this.field_146294_l / 2 + 110, bottom, 30, 20, "->"));
        this.field_146292_n.add(new GuiButton(SKIP, this.field_146294_l / 2 - 100, bottom - 24, "Passer"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        switch (button.field_146127_k) {
            case PREVIOUS:
                // Adding the list size before subtracting keeps the remainder non-negative, so
                // stepping back from the first entry wraps to the last. Example: index 0 in a
                // 7-entry list gives (0 + 7 - 1) % 7 = 6.
                this.current = (this.current + this.choices.size() - 1) % this.choices.size();
                break;
            case NEXT:
                this.current = (this.current + 1) % this.choices.size();
                break;
            case CONFIRM:
                // Only the command string is sent, for example "statstest 3" for fighter_fishman;
                // the label never leaves the client.
                ModPackets.NETWORK.sendToServer(new SendCosmeticCommandPacket(this.choices.get(this.current)[1]));
                this.field_146297_k.func_147108_a(null);
                break;
            case SKIP:
                this.field_146297_k.func_147108_a(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        String title = "Choisissez vos modifications";
        // Shows the 1-based position, the count and the label, for example "3/11 :
        // fighter_fishman" for index 2 in the fishman list.
        String choice = (this.current + 1) + "/" + this.choices.size() + " : " + this.choices.get(this.current)[0];
        this.func_73731_b(this.field_146289_q, title, (this.field_146294_l - this.field_146289_q.func_78256_a(title)) / 2, this.field_146295_m / 4, Color.WHITE.getRGB());
        this.func_73731_b(this.field_146289_q, choice, (this.field_146294_l - this.field_146289_q.func_78256_a(choice)) / 2, this.field_146295_m / 2, Color.YELLOW.getRGB());
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /**
     * The empty override swallows every key, including Escape, which the base screen would use to
     * close. The player can leave only through the two closing buttons.
     */
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
    }

    /**
     * Returning false keeps the game running behind the screen.
     */
    @Override
    public boolean func_73868_f() {
        return false;
    }
}
