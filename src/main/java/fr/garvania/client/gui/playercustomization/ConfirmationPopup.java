/*
 * A popup that confirms the player's character choices before they are stored. It reads first
 * name, last name, age, race title and job title from a chain of earlier screens: prev must be a
 * JobCustomizationGui whose previous screen is a RaceCustomizationGui, whose own previous screen
 * is a NameAgeCustomizationGui. The close button returns to prev with nothing changed. The confirm
 * button sends the choices to the server, writes them into the client's player data, runs the race
 * setup, gives starter items and opens RaceModificationGui.
 */
package fr.garvania.client.gui.playercustomization;

import fr.garvania.client.gui.component.TextAlign;
import fr.garvania.client.gui.component.UIPopup;
import fr.garvania.client.gui.component.button.GuiTexturedButton;
import fr.garvania.client.gui.component.button.GuiUtils;
import fr.garvania.client.gui.component.textarea.GuiSimpleTextLabel;
import fr.garvania.client.gui.component.textarea.TextInfo;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModBeverages;
import fr.garvania.common.init.ModBlocks;
import fr.garvania.common.init.ModFoods;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.MPDataSyncPacket;
import fr.garvania.common.utils.ItemGiftUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;

public class ConfirmationPopup extends UIPopup
{
    private static final ResourceLocation background = new ResourceLocation("garvania", "textures/gui/new/composants/popup/popup_base.png");
    private static final ResourceLocation visualizer = new ResourceLocation("garvania", "textures/gui/new/visualizers/popup.png");
    private static final ResourceLocation check = new ResourceLocation("garvania", "textures/gui/new/composants/popup/check_unhovered.png");
    private static final ResourceLocation hoveredCheck = new ResourceLocation("garvania", "textures/gui/new/composants/popup/check_hovered.png");
    private static final ResourceLocation close = new ResourceLocation("garvania", "textures/gui/new/composants/popup/x_unhovered.png");
    private static final ResourceLocation hoveredClose = new ResourceLocation("garvania", "textures/gui/new/composants/popup/x_hovered.png");
    private static final ResourceLocation paper = new ResourceLocation("garvania", "textures/gui/new/composants/popup/popup_text.png");

    /**
     * prev must be the job screen of the chain described above; any other screen makes getWarning
     * fail with a ClassCastException when init runs.
     */
    public ConfirmationPopup(GuiScreen prev) {
        super(prev, "race_confirm_popup");
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        String warning = getWarning();

        GuiTexturedButton warningField = new GuiTexturedButton(width(34.38f), height(33.43f), width(31.3f), height(22.42f));
        warningField.setTexture(paper);
        addComponent(warningField);

        // Placed one unit right of the paper texture and one unit narrower, so the wrapped text
        // sits inside its left edge.
        GuiSimpleTextLabel warningText = new GuiSimpleTextLabel(width(35.38f), height(33.43f), width(30.3f), height(22.42f), new TextInfo(warning, 0x422432, 3.5, false), TextAlign.LEFT);
        warningText.setMultiLine(true);
        addComponent(warningText);

        GuiTexturedButton closeButton = new GuiTexturedButton(width(36.04f), height(58.7f), width(3.07f), height(4.43f));
        closeButton.setTexture(close);
        closeButton.setHoveredTexture(hoveredClose);
        // Plays the sound and reopens prev without touching player data.
        closeButton.setCallback((button) -> {
            field_146297_k.field_71439_g.func_184185_a(SoundEvents.field_187909_gi, 1, 1);
            Minecraft.func_71410_x().func_147108_a(prev);
        });
        addComponent(closeButton);

        GuiTexturedButton confirmButton = new GuiTexturedButton(width(61.25), height(57.23f), width(3.85f), height(7.37f));
        confirmButton.setTexture(check);
        confirmButton.setHoveredTexture(hoveredCheck);
        // updatePlayerData runs before the screen switch, so RaceModificationGui opens on data
        // that already holds the new race.
        confirmButton.setCallback((button) -> {
            field_146297_k.field_71439_g.func_184185_a(SoundEvents.field_187909_gi, 1, 1);
            updatePlayerData();
            Minecraft.func_71410_x().func_147108_a(new RaceModificationGui());
        });
        addComponent(confirmButton);
    }

    private String getWarning() {
        // Three casts walk back from the job screen to the name screen; the same chain is walked
        // in updatePlayerData.
        String firstName = ((NameAgeCustomizationGui)((RaceCustomizationGui)((JobCustomizationGui)prev).previousGui).previousGui).prenom;
        String lastName = ((NameAgeCustomizationGui)((RaceCustomizationGui)((JobCustomizationGui)prev).previousGui).previousGui).nom;
        int age = ((NameAgeCustomizationGui)((RaceCustomizationGui)((JobCustomizationGui)prev).previousGui).previousGui).age;

        // The race title is read from the job screen's previous screen, and the job title from
        // prev itself.
        String race = ((AbstractJobRaceGui)((AbstractJobRaceGui)prev).previousGui).title;
        String job = ((AbstractJobRaceGui) prev).title;
        return firstName + " " + lastName + " (" + age + " ans), êtes-vous sûr de vouloir choisir la race de " + race + " et le métier de " + job + " ? Cette action est irréversible.";
    }

    @Override
    public void drawBackground(int mouseX, int mouseY, float ticks) {
        func_146276_q_();

        GuiUtils.drawImageTransparent(width(31f), height(27.93f), background, width(37.96f), height(44.05f));
    }

    private void updatePlayerData() {
        EntityPlayer player = field_146297_k.field_71439_g;

        JobCustomizationGui jobGUI = (JobCustomizationGui)prev;
        RaceCustomizationGui raceGUI = (RaceCustomizationGui)jobGUI.previousGui;
        NameAgeCustomizationGui nameAgeGUI = (NameAgeCustomizationGui)raceGUI.previousGui;

        String prenom = nameAgeGUI.prenom;
        String nom = nameAgeGUI.nom;
        int age = nameAgeGUI.age;
        int raceID = getRaceIDFromName(raceGUI.title);
        int jobID = getJobIDFromName(jobGUI.title);

        // The packet carries the same five values that are then written to the local capability,
        // so the client does not wait on the server to show them.
        ModPackets.NETWORK.sendToServer(new MPDataSyncPacket(prenom, nom, age, raceID, jobID));

        IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        // The assert is only checked with assertions enabled; the capability is fetched again and
        // used without a check two lines down.
        assert data != null;

        data.setRPName(prenom);
        data.setRPLastName(nom);
        data.setRPAge(age);
        data.setJob(jobID);
        data.setRace(raceID);

        // Must follow setRace, because getRace() returns the race that init is run on.
        player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null).getRace().getInstance().init(player, player.field_70170_p);

        // Called after the name fields are set, so the refreshed display name uses the new name.
        player.refreshDisplayName();

        // Médecin (0), Cuisinier (1) and Forgeron (2) each get one block; an unknown job (-1) gets
        // none.
        if(jobID == 0) {
            ItemGiftUtils.giveBlockToPlayer(player, ModBlocks.PAILLASSE, 1, 0);
        } else if(jobID == 1) {
            ItemGiftUtils.giveBlockToPlayer(player, ModBlocks.PLAN_DE_TRAVAIL, 1, 0);
        } else if(jobID == 2) {
            ItemGiftUtils.giveBlockToPlayer(player, ModBlocks.ATELIER, 1, 0);
        }

        // These items are given whatever the job is.
        ItemGiftUtils.giveItemToPlayer(player, ModBeverages.BOUTEILLE_EAU, 3, 0);
        ItemGiftUtils.giveItemToPlayer(player, ModFoods.SANDWICH_JAMBON, 2, 0);
        ItemGiftUtils.giveItemToPlayer(player, ModItems.BERRY, 2, 6);
    }

    /**
     * Matches the exact job titles shown on the job screen; any other title gives -1, which is
     * sent and stored as-is.
     */
    private int getJobIDFromName(String name){
        switch (name){
            case "Médecin":
                return 0;
            case "Cuisinier":
                return 1;
            case "Forgeron":
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Fixed race ids 0–5 by exact title, which must match the race screen's titles; anything else
     * gives -1.
     */
    private int getRaceIDFromName(String name){
        switch (name){
            case "Humain":
                return 0;
            case "Homme poisson":
                return 1;
            case "Cyborg":
                return 2;
            case "Minks":
                return 3;
            case "Géant":
                return 4;
            case "Tontatta":
                return 5;
            default:
                return -1;
        }
    }
}
