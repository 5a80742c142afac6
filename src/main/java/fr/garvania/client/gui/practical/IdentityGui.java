/*
 * Builds an identity-card screen for one player, looked up by name each time the screen
 * initializes. Initialization reads that player's data capability (first and last name, age, race,
 * level and XP, job and job XP) and turns each value into a textured text box or a progress bar
 * added as a component. The background hook draws the default background, then the card panel
 * image. Values are copied into the components at initialization, so the card shows the data as it
 * stood at the last initialization.
 */
package fr.garvania.client.gui.practical;

import fr.garvania.client.gui.component.PlayerRenderer;
import fr.garvania.client.gui.component.button.GuiAPI;
import fr.garvania.client.gui.component.button.GuiTexturedButton;
import fr.garvania.client.gui.component.button.GuiUtils;
import fr.garvania.client.gui.component.textarea.GuiSimpleTextLabel;
import fr.garvania.client.gui.component.textarea.TextInfo;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class IdentityGui extends GuiAPI {
    private static final ResourceLocation background = new ResourceLocation("garvania", "textures/gui/new/base/base_interface_inv.png");
    private static final ResourceLocation visualizer = new ResourceLocation("garvania", "textures/gui/new/visualizers/modele_carte_identite.png");
    private static final ResourceLocation paperUltraLong = new ResourceLocation("garvania", "textures/gui/new/composants/zone_de_texte_3.png");
    private static final ResourceLocation paperShort = new ResourceLocation("garvania", "textures/gui/new/composants/zone_de_texte_5.png");
    private static final ResourceLocation mediumPaper = new ResourceLocation("garvania", "textures/gui/new/composants/zone_de_texte_4.png");
    private static final ResourceLocation emptyBar = new ResourceLocation("garvania", "textures/gui/new/composants/carte_identite_bar.png");
    private static final ResourceLocation jobBar = new ResourceLocation("garvania", "textures/gui/new/composants/carte_identite_bar_metier.png");
    private static final ResourceLocation xpBar = new ResourceLocation("garvania", "textures/gui/new/composants/carte_identite_bar_xp.png");

    /**
     * Only the name is stored; the player itself is resolved again on every initialization.
     */
    private final String username;
    private static final Minecraft minecraft = Minecraft.func_71410_x();

    public IdentityGui(String username) {
        super(null, "identity_card");
        this.username = username;
    }

    @Override
    public void func_73866_w_() {
        // The inherited setup runs first, then this method adds the card's components.
        super.func_73866_w_();

        EntityPlayer player = PlayerUtils.getPlayerByUsername(this.username);
        assert player != null;
        IGarvaNiaData stats = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

        String prenom = stats.getRPName();
        String nom = stats.getRPLastName();
        int age = stats.getRPAge();
        String race = stats.getRace().getName();

        int xp = stats.getXP();
        int level = stats.getLevel();
        // The target is the XP needed for level + 1, the next level; both the bar width and the
        // "xp / required" label below use it.
        long requiredXp = PlayerUtils.calculateRequiredXP(1+level);

        PlayerRenderer playerRenderer = new PlayerRenderer(width(31.00f), height(19.00f), width(12.15f), height(30.00f), Minecraft.func_71410_x());
        playerRenderer.setScale(160);
        this.addComponent(playerRenderer);

        // First and last name share the long texture in one column at x 46.30, stacked 8.5 apart:
        // a 7.5-high box plus a 1.0 gap.
        GuiTexturedButton prenomDisplay = new GuiTexturedButton(width(46.30f), height(19.00f), width(22.7f), height(7.5f), new TextInfo(prenom, 4334643, 4, false));
        prenomDisplay.setTexture(paperUltraLong);
        this.addComponent(prenomDisplay);

        GuiTexturedButton nomDisplay = new GuiTexturedButton(width(46.30f), height(27.50f), width(22.7f), height(7.5f), new TextInfo(nom, 4334642, 4, false));
        nomDisplay.setTexture(paperUltraLong);
        this.addComponent(nomDisplay);

        GuiTexturedButton ageDisplay = new GuiTexturedButton(width(46.30f), height(36.60f), width(5.8f), height(7.5f), new TextInfo(String.valueOf(age), 4334641, 4, false));
        ageDisplay.setTexture(paperShort);
        ageDisplay.setTooltipsText("Age");
        this.addComponent(ageDisplay);

        // The race box's right edge, 57.50 + 11.5 = 69.0, lines up with the name boxes' right
        // edge, 46.30 + 22.7 = 69.0.
        GuiTexturedButton raceDisplay = new GuiTexturedButton(width(57.50f), height(36.60f), width(11.5f), height(7.5f), new TextInfo(race, 4334640, 2.7, false));
        raceDisplay.setTexture(mediumPaper);
        this.addComponent(raceDisplay);

        GuiTexturedButton playerLevelBackground = new GuiTexturedButton(width(33.05f), height(53.30f), width(33.85), height(2.95f));
        playerLevelBackground.setTexture(emptyBar);
        playerLevelBackground.setTooltipsText("§aNiveau " + level);
        this.addComponent(playerLevelBackground);

        // The fill sits inside the empty bar: 0.28 in from its left and 0.5 below its top, with
        // height 1.95, so 0.5 + 1.95 + 0.5 matches the bar's 2.95. The width scales with progress
        // as a float division, so it is not truncated to zero. For example, xp 50 of 200 gives
        // 0.25 × 33.37 ≈ 8.34.
        GuiTexturedButton playerLevelProgression = new GuiTexturedButton(width(33.33f), height(53.80f), width((float) xp/requiredXp*33.37), height(1.95));
        playerLevelProgression.setTexture(xpBar);
        this.addComponent(playerLevelProgression);

        // The label uses the same bounds as the empty bar, so the "xp / required" text sits over
        // the bar.
        GuiSimpleTextLabel playerLevelDisplay = new GuiSimpleTextLabel(width(33.05f), height(53.70f), width(33.85), height(2.95f), new TextInfo(xp + " / " + requiredXp, Color.white.getRGB(), 2.7, false));
        this.addComponent(playerLevelDisplay);


        int jobID = stats.getJobID();
        // An empty string is the default, so a job ID other than 0, 1 or 2 shows a blank job box.
        String jobName = "";
        int jobXP = stats.getJobXP();
        int jobLevel = stats.getJobLevel();
        // As for the player level, the target is the XP threshold for jobLevel + 1.
        long jobRequiredXp = PlayerUtils.calculateRequiredXP(1+jobLevel);

        if (jobID == 0) jobName = "Médecin";
        if (jobID == 1) jobName = "Cuisinier";
        if (jobID == 2) jobName = "Forgeron";

        // The job row starts at y 57.50, just below the level bar that ends at 53.30 + 2.95 =
        // 56.25.
        GuiTexturedButton jobDisplay = new GuiTexturedButton(width(33.05f), height(57.50f), width(11.5f), height(7.5f), new TextInfo(jobName, 4334640, 2.7, false));
        jobDisplay.setTexture(mediumPaper);
        this.addComponent(jobDisplay);

        GuiTexturedButton jobLevelDisplay = new GuiTexturedButton(width(46.30f), height(57.50f), width(5.8f), height(7.5f), new TextInfo(String.valueOf(jobLevel), 4334641, 4, false));
        jobLevelDisplay.setTexture(paperShort);
        jobLevelDisplay.setTooltipsText("Job level");
        this.addComponent(jobLevelDisplay);

        // The job XP bar repeats the level bar's geometry 15.0 lower: 68.30 against 53.30 for the
        // empty bar, and 68.80 against 53.80 for the fill.
        GuiTexturedButton playerJobLevelBackground = new GuiTexturedButton(width(33.05f), height(68.30f), width(33.85), height(2.95f));
        playerJobLevelBackground.setTexture(emptyBar);
        playerJobLevelBackground.setTooltipsText("§aNiveau " + jobLevel);
        this.addComponent(playerJobLevelBackground);

        // The fill width follows the same calculation as the level bar, using job XP against the
        // next job level's threshold.
        GuiTexturedButton playerJobLevelProgression = new GuiTexturedButton(width(33.33f), height(68.80f), width((float) jobXP/jobRequiredXp*33.37), height(1.95));
        playerJobLevelProgression.setTexture(xpBar);
        this.addComponent(playerJobLevelProgression);

        GuiSimpleTextLabel playerJobLevelDisplay = new GuiSimpleTextLabel(width(33.05f), height(68.70f), width(33.85), height(2.95f), new TextInfo(jobXP + " / " + jobRequiredXp, Color.white.getRGB(), 2.7, false));
        this.addComponent(playerJobLevelDisplay);
    }

    @Override
    public void drawBackground(int mouseX, int mouseY, float ticks) {
        // The default background is drawn before the panel image so the panel appears over it. The
        // panel spans 51.50 wide from x 25.00 and 81.70 high from y 9.30, which encloses every
        // component added during initialization.
        this.func_146276_q_();
        GuiUtils.drawImageTransparent(width(25.00f), height(9.30f), background, width(51.50f), height(81.70f));
    }
}
