/*
 * A client screen lets the player spend stat points on strength, speed, health and energy. On init
 * it copies the player's stats capability into local fields and lays out textured components. It
 * wires plus buttons that send a StatisticChangePacket to the server and at once change those
 * local copies. Indicator components carry update lambdas that re-read the fields, so the shown
 * numbers follow each click without querying the capability again. Raising energy needs level 20
 * or more and a max energy below 10; otherwise a lock with a tooltip takes the energy button's
 * slot.
 */
package fr.garvania.client.gui.practical;

import fr.garvania.client.gui.component.button.GuiAPI;
import fr.garvania.client.gui.component.button.GuiTexturedButton;
import fr.garvania.client.gui.component.button.GuiUtils;
import fr.garvania.client.gui.component.textarea.TextInfo;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.StatisticChangePacket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Screen whose layout is built in init and whose counters live in plain int fields shared by the
 * button callbacks and the indicator update lambdas.
 */
public class StatisticGui extends GuiAPI {

    /**
     * Stretched over the full area in drawBackground, from width(0)/height(0) to
     * width(100)/height(100).
     */
    private static final ResourceLocation background = new ResourceLocation("garvania", "textures/gui/new/base/base_interface_large.png");
    private static final ResourceLocation visualizer = new ResourceLocation("garvania", "textures/gui/new/visualizers/interface_stats.png");

    /**
     * Small paper sits behind the remaining-points number, medium paper behind each stat icon,
     * long paper behind each text label.
     */
    private static final ResourceLocation smallPaper = new ResourceLocation("garvania", "textures/gui/new/composants/zone_de_texte_5.png");
    private static final ResourceLocation mediumPaper = new ResourceLocation("garvania", "textures/gui/new/composants/zone_de_texte_6.png");
    private static final ResourceLocation longPaper = new ResourceLocation("garvania", "textures/gui/new/composants/zone_de_texte_2.png");

    private static final ResourceLocation strengthIconLocation = new ResourceLocation("garvania", "textures/gui/new/composants/stats_force.png");
    private static final ResourceLocation speedIconLocation = new ResourceLocation("garvania", "textures/gui/new/composants/stats_speed.png");
    private static final ResourceLocation healthIconLocation = new ResourceLocation("garvania", "textures/gui/new/composants/stats_vie.png");
    private static final ResourceLocation energyIconLocation = new ResourceLocation("garvania", "textures/gui/new/composants/stats_energie.png");

    /**
     * The plus texture swaps to the hover texture under the mouse, and the lock texture replaces
     * the energy plus button when energy can't be raised.
     */
    private static final ResourceLocation plusSign = new ResourceLocation("garvania", "textures/gui/new/composants/plus.png");
    private static final ResourceLocation plusHoverSign = new ResourceLocation("garvania", "textures/gui/new/composants/plus_hover.png");
    private static final ResourceLocation lock = new ResourceLocation("garvania", "textures/gui/new/composants/lock.png");

    /**
     * Only used in init to look up the player whose capabilities fill the fields below.
     */
    private final String username;
    /**
     * When true, every render call rebuilds the layout through init.
     */
    private boolean updated = false;

    /**
     * Local copies of the stats, set from the capability in init and raised by one per accepted
     * plus click; the indicators display these values, not the capability.
     */
    private int strength;
    private int speed;
    private int health;
    private int energy;

    /**
     * Gate for every plus callback: each accepted click lowers it by one, and a click at zero does
     * nothing, so it cannot go below zero through these buttons.
     */
    private int statPoints;


    public StatisticGui(String username) {
        super(null, "statistic");
        this.username = username;
    }

    @Override
    public void func_73866_w_() {
        // The base init runs before any component is added here.
        super.func_73866_w_();

        // Init attributes
        EntityPlayer player = PlayerUtils.getPlayerByUsername(username);
        assert player != null;
        // The energy field takes the capability's max energy, not its current energy, and the
        // health field takes HP.
        IGarvaNiaStats stats = (IGarvaNiaStats) player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
        strength = stats.getStrength();
        speed = stats.getSpeed();
        energy = stats.getMaxEnergy();
        health = stats.getHP();
        statPoints = stats.getStatPoints();

        //Points Left paper
        GuiTexturedButton button = new GuiTexturedButton(width(37.5F), height(18.4F), width(14.0F), height(8.0F),
                new TextInfo("Points de Statistiques", 4334643, 2.4, false));
        button.setTexture(longPaper);
        this.addComponent(button);

        //Points left Indicator
        button = new GuiTexturedButton(width(53.0F), height(18.4F), width(6.0F), height(8.0F),
                new TextInfo(statPoints + "", 4334644, 6.0, false));
        button.setTexture(smallPaper);
        // The text is rebuilt from statPoints on each update, so after one click with 3 points
        // left the label reads 2 without re-creating the button.
        button.setUpdate(guiTexturedButton -> {
            TextInfo newTextInfo = guiTexturedButton.getTextInfo();
            newTextInfo.setString(statPoints + "");
            guiTexturedButton.setTextInfo(newTextInfo);
        });
        this.addComponent(button);

        //Strength Paper
        button = new GuiTexturedButton(width(21.5F), height(32.25F), width(13.75F), height(12.25F));
        // Columns start at 21.5, 36, 50.5 and 65, each 14.5 apart, and each icon sits 3.5 right of
        // and 1 below its 13.75-wide paper.
        button.setTexture(mediumPaper);
        this.addComponent(button);

        //Strength Icon
        button = new GuiTexturedButton(width(25.0F), height(33.25F), width(6.5F), height(10.25F));
        button.setTexture(strengthIconLocation);
        this.addComponent(button);

        //Speed Paper
        button = new GuiTexturedButton(width(36.0F), height(32.25F), width(13.75F), height(12.25F));
        button.setTexture(mediumPaper);
        this.addComponent(button);

        //Speed Icon
        button = new GuiTexturedButton(width(39.5F), height(33.25F), width(6.5F), height(10.25F));
        button.setTexture(speedIconLocation);
        this.addComponent(button);

        //Health Paper
        button = new GuiTexturedButton(width(50.5F), height(32.25F), width(13.75F), height(12.25F));
        button.setTexture(mediumPaper);
        this.addComponent(button);

        //Health Icon
        button = new GuiTexturedButton(width(54.0F), height(33.25F), width(6.5F), height(10.25F));
        button.setTexture(healthIconLocation);
        this.addComponent(button);

        //Energy Paper
        button = new GuiTexturedButton(width(65.0F), height(32.25F), width(13.75F), height(12.25F));
        button.setTexture(mediumPaper);
        this.addComponent(button);

        //Energy Icon
        button = new GuiTexturedButton(width(68.5F), height(33.25F), width(6.5F), height(10.25F));
        button.setTexture(energyIconLocation);
        this.addComponent(button);


        // Checks conditions to show or not energy buttons
        IGarvaNiaData data = (IGarvaNiaData) player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        assert data != null;
        // Level comes from the separate data capability; the stats capability holds only the stat
        // values.
        boolean isLevel20 = data.getLevel() >= 20;
        System.out.println("levl: " + data.getLevel() + ", bool: " + (data.getLevel() >= 20));
        // Checked against the capability value read at init, so the limit of 10 is judged on the
        // stored max energy.
        boolean canSpendOnEnergy = stats.getMaxEnergy() < 10;
        // Both conditions are needed; for example level 25 with max energy 10 gives false, and the
        // lock shows the limit-reached tooltip.
        boolean allowEnergy = isLevel20 && canSpendOnEnergy;
        System.out.println("Allow energy? " + allowEnergy + " because is level 20: " + isLevel20 + " or is level 20 and can spend: " + canSpendOnEnergy);
        // A lock replaces the energy plus button when energy can't be raised
        if (!allowEnergy) {
            // The lock uses the same rectangle the energy plus button would use, so exactly one of
            // the two fills that slot at init.
            addEnergyLock(isLevel20);
        }


        // Strength Plus Button
        button = new GuiTexturedButton(width(26.775F), height(46.7F), width(3.2F), height(5.6F));
        button.setTexture(plusSign);
        button.setHoveredTexture(plusHoverSign);
        // The packet is sent, and the local counters change right away without waiting for any
        // server reply, so the screen shows the expected result of the request.
        button.setCallback((guiComponent) -> {
            // With no points left the click sends nothing and changes nothing.
            if (statPoints > 0) {
                ModPackets.NETWORK.sendToServer(new StatisticChangePacket(StatisticChangePacket.Statistic.STRENGTH));
                strength++;
                statPoints--;
                System.out.println("Plus sign for strenght pressed");
            }
        });
        this.addComponent(button);

        // Speed Plus Button
        button = new GuiTexturedButton(width(41.275F), height(46.7F), width(3.2F), height(5.6F));
        button.setTexture(plusSign);
        button.setHoveredTexture(plusHoverSign);
        // Same pattern as strength: one packet, one point moved from statPoints to speed.
        button.setCallback((guiComponent) -> {
            if (statPoints > 0) {
                ModPackets.NETWORK.sendToServer(new StatisticChangePacket(StatisticChangePacket.Statistic.SPEED));
                speed++;
                statPoints--;
                System.out.println("Plus sign for speed pressed");
            }
        });
        this.addComponent(button);

        // Health Plus Button
        button = new GuiTexturedButton(width(55.775), height(46.7F), width(3.2F), height(5.6F));
        button.setTexture(plusSign);
        button.setHoveredTexture(plusHoverSign);
        // Same pattern again for health, one column to the right.
        button.setCallback((guiComponent) -> {
            if (statPoints > 0) {
                ModPackets.NETWORK.sendToServer(new StatisticChangePacket(StatisticChangePacket.Statistic.HEALTH));
                health++;
                statPoints--;
                System.out.println("Plus sign for health pressed");
            }
        });
        this.addComponent(button);

        // Energy Plus Button
        if (allowEnergy) {
            GuiTexturedButton energyPlusSign = new GuiTexturedButton(width(70.275), height(46.7F), width(3.2F), height(5.6F));
            energyPlusSign.setTexture(plusSign);
            energyPlusSign.setHoveredTexture(plusHoverSign);
            // The lambda captures energyPlusSign and data so it can lock itself once the limit is
            // reached.
            energyPlusSign.setCallback((guiComponent) -> {
                if (statPoints > 0) {
                    ModPackets.NETWORK.sendToServer(new StatisticChangePacket(StatisticChangePacket.Statistic.ENERGY));
                    energy++;
                    statPoints--;
                    // At 10 the button is disabled and a lock is added over it; for example energy
                    // 9, one click gives 10, and further clicks stop.
                    if (energy >= 10) {
                        energyPlusSign.setEnabled(false);
                        // Level is read again here; it is still at least 20 when this button
                        // exists, so the tooltip shows the limit message.
                        addEnergyLock(data.getLevel() >= 20);
                    }
                    System.out.println("Plus sign for energy pressed");
                }
            });
            this.addComponent(energyPlusSign);
        }


        // Strength points indicator
        button = new GuiTexturedButton(width(21.5F), height(65.2F), width(13.75F), height(7.4F),
                new TextInfo("Force : " + strength, 4334645, 3.8, false));
        // Each stat label sits under its column on long paper, matching the paper's x position and
        // width.
        button.setTexture(longPaper);
        // Re-reads strength on each update, so a plus click changes the label at once.
        button.setUpdate(guiTexturedButton -> {
            TextInfo newTextInfo = guiTexturedButton.getTextInfo();
            newTextInfo.setString("Force : " + strength);
            guiTexturedButton.setTextInfo(newTextInfo);
        });
        this.addComponent(button);

        // Speed Points Indicator
        button = new GuiTexturedButton(width(36.0F), height(65.2F), width(13.75F), height(7.4F),
                new TextInfo("Vitesse : " + speed, 4334646, 3.8, false));
        button.setTexture(longPaper);
        // Speed label follows the speed field the same way.
        button.setUpdate(guiTexturedButton -> {
            TextInfo newTextInfo = guiTexturedButton.getTextInfo();
            newTextInfo.setString("Vitesse : " + speed);
            guiTexturedButton.setTextInfo(newTextInfo);
        });
        this.addComponent(button);

        // Health Points Indicator
        button = new GuiTexturedButton(width(50.5F), height(65.2F), width(13.75F), height(7.4F),
                new TextInfo("Vie : " + health, 4334647, 3.8, false));
        button.setTexture(longPaper);
        // Health label follows the health field the same way.
        button.setUpdate(guiTexturedButton -> {
            TextInfo newTextInfo = guiTexturedButton.getTextInfo();
            newTextInfo.setString("Vie : " + health);
            guiTexturedButton.setTextInfo(newTextInfo);
        });
        this.addComponent(button);

        // Energy Points Indicator
        button = new GuiTexturedButton(width(65.0F), height(65.2F), width(13.75F), height(7.4F),
                new TextInfo("Énergie : " + energy, 4334648, 3.8, false));
        button.setTexture(longPaper);
        // Energy label shows the local energy field, which began as the capability's max energy.
        button.setUpdate(guiTexturedButton -> {
            TextInfo newTextInfo = guiTexturedButton.getTextInfo();
            newTextInfo.setString("Énergie : " + energy);
            guiTexturedButton.setTextInfo(newTextInfo);
        });
        this.addComponent(button);
    }

    @Override
    public void func_73863_a(int scaledMouseX, int scaledMouseY, float ticks) {
        // The base render draws the components first; the layout is rebuilt only while updated is
        // true.
        super.func_73863_a(scaledMouseX, scaledMouseY, ticks);
        if(this.updated) {
            this.func_73866_w_();
        } else return;
    }

    /**
     * Builds a lock with no callback at the energy plus position; the tooltip says level 20 is
     * required when the player is below it, and says the limit is reached otherwise.
     */
    private void addEnergyLock(boolean isLevel20) {
        GuiTexturedButton button = new GuiTexturedButton(width(70.275), height(46.7F), width(3.2F), height(5.6F));
        button.setTexture(lock);
        if (!isLevel20) {
            button.setTooltipsText("§cVous devez être niveau 20");
        } else {
            button.setTooltipsText("§cLimite atteinte");
        }
        this.addComponent(button);
    }

    @Override
    public void drawBackground(int mouseX, int mouseY, float ticks) {
        // The default background is drawn first, then the background texture is laid over the full
        // width(100) by height(100) area.
        this.func_146276_q_();
        GuiUtils.drawImageTransparent(width(0.0F), height(0.0F), background, width(100.0F), height(100.0F));
    }

    /**
     * Getters return the screen's local values, including clicks made since init, not values read
     * again from the capability.
     */
    public int getStrength() {
        return this.strength;
    }

    public int getSpeed() {
        return this.speed;
    }

    public int getHealth() {
        return this.health;
    }

    public int getEnergy() {
        return this.energy;
    }

    public int getStatPoints() {
        return this.statPoints;
    }
}
