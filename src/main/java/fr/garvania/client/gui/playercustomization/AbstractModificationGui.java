/*
 * Screen where the player cycles through up to four categories of body modifications, picks
 * colours and previews the result on a model that can be turned, before signing. Subclasses supply
 * the categories through getModificationList as maps from option key to the list of values that
 * key applies, and the modifications field keeps the chosen key for each row. Opening the screen
 * clears the player's modification capability, builds one row of buttons per category, then calls
 * updatePlayerModifications, which each arrow click calls again. That method turns the chosen keys
 * into values, stores them on the capability, clamps both colours, picks a base skin and sends a
 * ModificationSyncPacket to the server.
 */
package fr.garvania.client.gui.playercustomization;

import fr.garvania.client.gui.component.PlayerRenderer;
import fr.garvania.client.gui.component.button.GuiAPI;
import fr.garvania.client.gui.component.button.GuiTexturedButton;
import fr.garvania.client.gui.component.button.GuiUtils;
import fr.garvania.client.gui.component.textarea.TextInfo;
import fr.garvania.client.model.modifications.SkinModifications;
import fr.garvania.client.render.Skins;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.ModificationSyncPacket;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;

public abstract class AbstractModificationGui extends GuiAPI {

    private static final ResourceLocation background = new ResourceLocation("garvania", "textures/gui/new/base/base_interface_papier_signhere.png");
    private static final ResourceLocation visualizer = new ResourceLocation("garvania", "textures/gui/new/visualizers/modele_skin_sexe.png");

    private static final ResourceLocation bigField = new ResourceLocation("garvania", "textures/gui/new/composants/zone_de_texte_grande_fp.png");
    private static final ResourceLocation smallField = new ResourceLocation("garvania", "textures/gui/new/composants/zone_de_texte_petite_fp.png");

    private static final ResourceLocation leftArrow = new ResourceLocation("garvania", "textures/gui/new/composants/fleche_de_gauche_courbe_unhovered.png");
    private static final ResourceLocation rightArrow = new ResourceLocation("garvania", "textures/gui/new/composants/fleche_de_droite_courbe_unhovered.png");
    private static final ResourceLocation leftArrowHovered = new ResourceLocation("garvania", "textures/gui/new/composants/fleche_de_gauche_courbe.png");
    private static final ResourceLocation rightArrowHovered = new ResourceLocation("garvania", "textures/gui/new/composants/fleche_de_droite_courbe.png");

    private static final ResourceLocation playerRender = new ResourceLocation("garvania", "textures/gui/new/composants/papier_player.png");
    protected static final ResourceLocation rightArrowBig = new ResourceLocation("garvania", "textures/gui/new/composants/fleche_de_droite.png");
    protected static final ResourceLocation rightArrowBigHovered = new ResourceLocation("garvania", "textures/gui/new/composants/fleche_de_droite_hover.png");
    protected static final ResourceLocation leftArrowBig = new ResourceLocation("garvania", "textures/gui/new/composants/fleche_de_gauche.png");
    protected static final ResourceLocation leftArrowBigHovered = new ResourceLocation("garvania", "textures/gui/new/composants/fleche_de_gauche_hover.png");

    private static final ResourceLocation nextSmallArrow = new ResourceLocation("garvania", "textures/gui/new/composants/droites.png");
    private static final ResourceLocation nextSmallHover = new ResourceLocation("garvania", "textures/gui/new/composants/droite_hover.png");
    private static final ResourceLocation previousSmallArrow = new ResourceLocation("garvania", "textures/gui/new/composants/gauche.png");
    private static final ResourceLocation previousSmallHover = new ResourceLocation("garvania", "textures/gui/new/composants/gauche_hover.png");

    protected static final ResourceLocation colorSelector = new ResourceLocation("garvania","textures/gui/new/composants/color_selector.png");
    protected static final ResourceLocation signatureUnhovered = new ResourceLocation("garvania", "textures/gui/new/composants/popup/x_unhovered.png");
    protected static final ResourceLocation signatureHovered = new ResourceLocation("garvania", "textures/gui/new/composants/popup/x_hovered.png");

    /**
     * Chosen option key for each category row, indexed like getModificationList; an empty string
     * marks a row not yet chosen. The four slots cap the number of categories, and updateSkin
     * reads slot 1 as sex and slot 2 as size.
     */
    protected ArrayList<String> modifications = new ArrayList<>(Collections.nCopies(4, ""));

    public AbstractModificationGui(String name) {
        super(null, name);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        EntityPlayerSP Player = field_146297_k.field_71439_g;
        // Empties both capability lists, so leftovers from earlier edits can't mix into the values
        // rebuilt by the final updatePlayerModifications call below.
        resetModifications(Player);

        List<HashMap<String, List<String>>> modificationsList = getModificationList();

        // The limit of four matches the four slots of the modifications field; a fifth category
        // would make this.modifications.set(i, ...) throw IndexOutOfBoundsException.
        if (modificationsList.isEmpty() || modificationsList.size() > 4) throw new RuntimeException("There are no provided modifications or there are more than 4 set of displayable modifications!");

        for (int i = 0; i < modificationsList.size(); i++) {
            HashMap<String, List<String>> modificationList = modificationsList.get(i);
            Set<String> modifications = modificationList.keySet();
            if (modifications.isEmpty()) throw new RuntimeException("There are no provided modifications!");
            // Only empty slots take a default, so a choice made before this method ran again is
            // kept. The default is whichever key the HashMap's key set yields first, not
            // necessarily the first one inserted.
            if (this.modifications.get(i).isEmpty()) this.modifications.set(i, modifications.iterator().next());

            // Lambdas can only capture effectively final locals, so the loop index is copied for
            // the callbacks below.
            int finalI = i;
            // Rows are stacked 12.04 height units apart, and the same offset is added to all four
            // buttons of a row.
            GuiTexturedButton modificationField = new GuiTexturedButton(width(31.77F), height(31.85F + i * 12.04F), width(16.2F), height(10.28F), new TextInfo(this.modifications.get(finalI), 4334643 + i, 4.0, false));
            modificationField.setTexture(smallField);
            // The label is re-read from this.modifications on every update, so arrow clicks show
            // up without rebuilding the button.
            modificationField.setUpdate(field -> {
                TextInfo via = field.getTextInfo();
                via.setString(this.modifications.get(finalI));
                field.setTextInfo(via);
            });
            addComponent(modificationField);

            GuiTexturedButton colorSelector = new GuiTexturedButton(width(45.47F), height(30.37F + i * 12.04F), width(2.65F), height(4.72F));
            colorSelector.setTexture(AbstractModificationGui.colorSelector);
            colorSelector.setCallback(button -> {
                this.field_146297_k.field_71439_g.func_184185_a(SoundEvents.field_187909_gi, 1.0f, 1.0f);
                // The colour screen receives this GUI and the same modifications list object, not
                // a copy; the last argument is true only for the first row.
                Minecraft.func_71410_x().func_147108_a(new ColorSelectorGui(this, this.modifications, finalI == 0));
            });
            addComponent(colorSelector);

            GuiTexturedButton arrowPrevious = new GuiTexturedButton(width(28.12F), height(34.63F + i * 12.04F), width(3.98F), height(4.26F));
            arrowPrevious.setTexture(leftArrow);
            arrowPrevious.setHoveredTexture(leftArrowHovered);
            // The left arrow calls previousModification, which steps forward in key order, and the
            // right arrow calls nextModification, which steps back; either way the player's
            // modifications are rebuilt and resent so the preview follows.
            arrowPrevious.setCallback(arrow -> {
                this.field_146297_k.field_71439_g.func_184185_a(SoundEvents.field_187909_gi, 1.0f, 1.0f);
                previousModification(finalI);
                updatePlayerModifications(this.field_146297_k.field_71439_g);
            });
            addComponent(arrowPrevious);

            GuiTexturedButton arrowNext = new GuiTexturedButton(width(47.66F), height(34.63F + i * 12.04F), width(3.98F), height(4.26F));
            arrowNext.setTexture(rightArrow);
            arrowNext.setHoveredTexture(rightArrowHovered);
            arrowNext.setCallback(arrow -> {
                this.field_146297_k.field_71439_g.func_184185_a(SoundEvents.field_187909_gi, 1.0f, 1.0f);
                nextModification(finalI);
                updatePlayerModifications(this.field_146297_k.field_71439_g);
            });
            addComponent(arrowNext);
        }

        GuiTexturedButton modificationField = new GuiTexturedButton(width(35.42F), height(14.72F), width(30.79F), height(10.28F), new TextInfo("Modifications Race", 4334643, 4.0, false));
        modificationField.setTexture(bigField);
        addComponent(modificationField);

        GuiTexturedButton playerBackground = new GuiTexturedButton(width(52.08F), height(32.78F), width(18.81F), height(43.61F));
        playerBackground.setTexture(playerRender);
        addComponent(playerBackground);

        // The model sits one height unit lower and two units shorter than the paper texture drawn
        // behind it, so it stays within that texture's bounds.
        PlayerRenderer playerRenderer = new PlayerRenderer(width(52.08F), height(33.78F), width(18.81F), height(41.61F), Minecraft.func_71410_x());
        playerRenderer.setScale(230F);
        addComponent(playerRenderer);

        GuiTexturedButton rotatePlayerRight = new GuiTexturedButton(width(63.96F), height(26.39F), width(2.5F), height(5.2F));
        rotatePlayerRight.setTexture(nextSmallArrow);
        rotatePlayerRight.setHoveredTexture(nextSmallHover);
        rotatePlayerRight.setCallback((button) -> {
            // The right arrow turns the model by -15 and the left arrow by +15 yaw, so one click
            // of each cancels out.
            playerRenderer.increaseYawOffset(-15);
            this.field_146297_k.field_71439_g.func_184185_a(SoundEvents.field_187909_gi, 1.0f, 1.0f);
        });
        addComponent(rotatePlayerRight);

        GuiTexturedButton rotatePlayerLeft = new GuiTexturedButton(width(56.09F), height(26.39F), width(2.5F), height(5.2F));
        rotatePlayerLeft.setTexture(previousSmallArrow);
        rotatePlayerLeft.setHoveredTexture(previousSmallHover);
        rotatePlayerLeft.setCallback((button) -> {
            playerRenderer.increaseYawOffset(15);
            this.field_146297_k.field_71439_g.func_184185_a(SoundEvents.field_187909_gi, 1.0f, 1.0f);
        });
        addComponent(rotatePlayerLeft);

        GuiTexturedButton sign = new GuiTexturedButton(width(62.76F), height(80.93F), width(2.92F), height(4.26F));
        sign.setTexture(signatureUnhovered);
        sign.setHoveredTexture(signatureHovered);
        sign.setCallback(arrow -> {
            this.field_146297_k.field_71439_g.func_184185_a(SoundEvents.field_187909_gi, 1.0f, 1.0f);
            // Passing null to the screen switch leaves this GUI; the choices were already sent by
            // the last updatePlayerModifications call, so nothing is saved here.
            this.field_146297_k.func_147108_a(null);
        });
        addComponent(sign);

        // Applies and sends the default or kept selections once, before any button is clicked, so
        // the model shows them straight away.
        updatePlayerModifications(this.field_146297_k.field_71439_g);
    }

    @Override
    public void drawBackground(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        GuiUtils.drawImageTransparent(width(27.08F), height(11.48), background, width(45.89F), height(76.95F));
    }

    /**
     * Must return between one and four maps, each non-empty, or the init method throws. Each map
     * sends an option key to the values getModificationValues copies into the capability, and the
     * arrows cycle keys in the map's key-set order.
     */
    protected abstract List<HashMap<String, List<String>>> getModificationList();

    /**
     * Moves the row's key one step back in key-set order, wrapping from the first key to the last:
     * with keys [a, b, c] and b selected, (1 + 3 - 1) % 3 = 0 picks a. If the current key is
     * missing, indexOf gives -1 and (-1 + 3 - 1) % 3 = 1 picks the second key. The key list is
     * rebuilt from getModificationList on every call.
     */
    protected void nextModification(int index) {
        List<HashMap<String, List<String>>> modificationsList = getModificationList();
        HashMap<String, List<String>> modificationList = modificationsList.get(index);
        ArrayList<String> modifications = new ArrayList<>(modificationList.keySet());
        int currentIndex = modifications.indexOf(this.modifications.get(index));
        // Calculate the index of the previous modification, wrapping around to the tail
        int previousIndex = (currentIndex + modifications.size() - 1) % modifications.size();
        this.modifications.set(index, modifications.get(previousIndex));
    }

    /**
     * Moves the row's key one step forward, wrapping from the last key to the first: with [a, b,
     * c] and c selected, (2 + 1) % 3 = 0 picks a. A missing key gives indexOf -1, so (-1 + 1) % 3
     * = 0 picks the first key.
     */
    protected void previousModification(int index) {
        List<HashMap<String, List<String>>> modificationsList = getModificationList();
        HashMap<String, List<String>> modificationList = modificationsList.get(index);
        ArrayList<String> modifications = new ArrayList<>(modificationList.keySet());
        int currentIndex = modifications.indexOf(this.modifications.get(index));
        // Calculate the index of the next modification, wrapping around to the head
        int nextIndex = (currentIndex + 1) % modifications.size();
        this.modifications.set(index, modifications.get(nextIndex));
    }

    abstract protected void nextGUI();

    /**
     * Picks the base skin from slot 1 ("Homme" or "Femme") and slot 2 ("Gros", "Muscle" or
     * "Normal"), from the Minks set when minks is true and the human set otherwise. Any other
     * pair, including the empty strings of unused slots, leaves the skin already on the capability
     * unchanged.
     */
    protected void updateSkin(IPlayerModifications ipm, boolean minks) {
        String sex = this.modifications.get(1);
        String size = this.modifications.get(2);

        if (minks) {
            if (Objects.equals(sex, "Homme")) {
                if (Objects.equals(size, "Gros")) {
                    ipm.setSkin(Skins.MINKS_MALE_FAT.getName());
                } else if (Objects.equals(size, "Muscle")) {
                    ipm.setSkin(Skins.MINKS_MALE_FIT.getName());
                } else if (Objects.equals(size, "Normal")) {
                    ipm.setSkin(Skins.MINKS_MALE_NORMAL.getName());
                }
            } else if (Objects.equals(sex, "Femme")) {
                if (Objects.equals(size, "Gros")) {
                    ipm.setSkin(Skins.MINKS_FEMALE_FAT.getName());
                } else if (Objects.equals(size, "Muscle")) {
                    ipm.setSkin(Skins.MINKS_FEMALE_FIT.getName());
                } else if (Objects.equals(size, "Normal")) {
                    ipm.setSkin(Skins.MINKS_FEMALE_NORMAL.getName());
                }
            }
        } else {
            if (Objects.equals(sex, "Homme")) {
                if (Objects.equals(size, "Gros")) {
                    ipm.setSkin(Skins.HUMAN_MALE_FAT.getName());
                } else if (Objects.equals(size, "Muscle")) {
                    ipm.setSkin(Skins.HUMAN_MALE_FIT.getName());
                } else if (Objects.equals(size, "Normal")) {
                    ipm.setSkin(Skins.HUMAN_MALE_NORMAL.getName());
                }
            } else if (Objects.equals(sex, "Femme")) {
                if (Objects.equals(size, "Gros")) {
                    ipm.setSkin(Skins.HUMAN_FEMALE_FAT.getName());
                } else if (Objects.equals(size, "Muscle")) {
                    ipm.setSkin(Skins.HUMAN_FEMALE_FIT.getName());
                } else if (Objects.equals(size, "Normal")) {
                    ipm.setSkin(Skins.HUMAN_FEMALE_NORMAL.getName());
                }
            }
        }
    }

    protected void updatePlayerModifications(EntityPlayerSP Player) {
        List<String> modificationsList = getModificationValues();
        IPlayerModifications ipm = Player.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);

        assert ipm != null;

        // Skin modifications are cleared first, so for non-cyborgs they stay empty unless the
        // fishman check below adds gills.
        ipm.setSkinModifications(new ArrayList<>());
        if (isCyborg(Player)) {
            // For cyborgs the chosen values become skin modifications and the plain modification
            // list is not touched here; other races get them as modifications. The cast holds
            // because getModificationValues builds an ArrayList.
            ipm.setSkinModifications((ArrayList<String>) modificationsList);
        } else {
            ipm.setModifications((ArrayList<String>) modificationsList);
        }
        // Runs after setModifications so a non-cyborg's new choices are seen; a match replaces
        // every skin modification with the single gills entry, a cyborg's list included.
        if (isFishman(Player)) {
            ipm.setSkinModifications(new ArrayList<>(Collections.singletonList(SkinModifications.FISHMAN_GILLS.getName())));
        }

        // A colour of exactly 0 is treated as unset and becomes white; Color.WHITE.getRGB()
        // carries a 0xFF alpha byte, which updateColors strips when it rewrites the colour as 24
        // bits.
        if (ipm.getSkinColor() == 0) {
            ipm.setSkinColor(Color.WHITE.getRGB());
        }

        // Colours are clamped before the packet is built, so the server receives the limited
        // values.
        updateColors(Player, ipm);

        // Only the MINKS race selects the Minks skin set; every other race, cyborg included, uses
        // the human set.
        updateSkin(ipm, ((IGarvaNiaData)Player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)).getRace() == GarvaNiaRaces.MINKS);

        // Sends the capability's fields as they now stand, so the server gets modifications, skin
        // modifications, pose, skin and both colours in one packet.
        ModPackets.NETWORK.sendToServer(new ModificationSyncPacket(ipm.getModifications(), ipm.getSkinModifications(), ipm.getPose(), ipm.getSkin(), ipm.getSkinColor(), ipm.getModificationColor()));
    }

    /**
     * Splits both colours into hue, saturation and brightness, clamps each channel into the limits
     * ColorSelectorGui reports for this player, and writes both colours back.
     */
    private void updateColors(EntityPlayerSP player, IPlayerModifications ipm) {
        ColorSelectorGui.SkinLimitations skinLimit = ColorSelectorGui.getSkinLimitation(player);
        ColorSelectorGui.ModificationLimitations modificationLimit = ColorSelectorGui.getModificationLimitation(player);

        int skinColor = ipm.getSkinColor();
        int modificationColor = ipm.getModificationColor();
        int skinHue = getHue(skinColor);
        int skinSaturation = getSaturation(skinColor);
        int skinBrightness = getBrightness(skinColor);
        int modificationHue = getHue(modificationColor);
        int modificationSaturation = getSaturation(modificationColor);
        int modificationBrightness = getBrightness(modificationColor);

        // A skin limit whose minimum hue is -1 makes the skin colour follow the modification
        // colour instead of its own limits; a null limit leaves that colour unclamped.
        boolean skinLinked = skinLimit != null && skinLimit.getMinHue() == -1;

        // Clamp the values of the skin and modification to predefined limits
        if (!skinLinked && skinLimit != null) {
            // Each channel is clamped on its own: with hue limits 10 to 40, a hue of 55 becomes 40
            // and 5 becomes 10, while 25 is kept.
            if (skinHue < skinLimit.getMinHue()) {
                skinHue = skinLimit.getMinHue();
            } else if (skinHue > skinLimit.getMaxHue()) {
                skinHue = skinLimit.getMaxHue();
            }
            if (skinSaturation < skinLimit.getMinSat()) {
                skinSaturation = skinLimit.getMinSat();
            } else if (skinSaturation > skinLimit.getMaxSat()) {
                skinSaturation = skinLimit.getMaxSat();
            }
            if (skinBrightness < skinLimit.getMinBright()) {
                skinBrightness = skinLimit.getMinBright();
            } else if (skinBrightness > skinLimit.getMaxBright()) {
                skinBrightness = skinLimit.getMaxBright();
            }
        }
        if (modificationLimit != null) {
            if (modificationHue < modificationLimit.getMinHue()) {
                modificationHue = modificationLimit.getMinHue();
            } else if (modificationHue > modificationLimit.getMaxHue()) {
                modificationHue = modificationLimit.getMaxHue();
            }
            if (modificationSaturation < modificationLimit.getMinSat()) {
                modificationSaturation = modificationLimit.getMinSat();
            } else if (modificationSaturation > modificationLimit.getMaxSat()) {
                modificationSaturation = modificationLimit.getMaxSat();
            }
            if (modificationBrightness < modificationLimit.getMinBright()) {
                modificationBrightness = modificationLimit.getMinBright();
            } else if (modificationBrightness > modificationLimit.getMaxBright()) {
                modificationBrightness = modificationLimit.getMaxBright();
            }
        }

        // Skin takes the modification color when linked
        if (skinLinked) {
            // Copied after the modification clamp, so a linked skin ends up with the clamped
            // modification colour.
            skinHue = modificationHue;
            skinSaturation = modificationSaturation;
            skinBrightness = modificationBrightness;
        }

        // Save the new skin and modification value to player capability
        int newSkinColor = hsvToInt(skinHue, skinSaturation, skinBrightness);
        int newModificationColor = hsvToInt(modificationHue, modificationSaturation, modificationBrightness);
        ipm.setSkinColor(newSkinColor);
        ipm.setModificationColor(newModificationColor);
    }

    /**
     * Hue is scaled from RGBtoHSB's 0 to 1 range to 0 to 355 and rounded: pure green 0x00FF00
     * gives 1/3 * 355 = 118.3, so 118. Only the low 24 bits are read, so alpha is ignored.
     */
    private int getHue(int color) {
        float[] hsv = new float[3];
        Color.RGBtoHSB((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF, hsv);
        return Math.round(hsv[0] * 355.0f);
    }

    /**
     * Saturation as a whole percentage from 0 to 100; a gray such as 0x808080 gives 0.
     */
    private int getSaturation(int color) {
        float[] hsv = new float[3];
        Color.RGBtoHSB((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF, hsv);
        return Math.round(hsv[1] * 100.0f);
    }

    /**
     * Brightness as a whole percentage: 0x808080 has a largest channel of 128, and 128 / 255 * 100
     * = 50.2 rounds to 50.
     */
    private int getBrightness(int color) {
        float[] hsv = new float[3];
        Color.RGBtoHSB((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF, hsv);
        return Math.round(hsv[2] * 100.0f);
    }

    /**
     * Reverses the scales above by dividing by 355 and 100, then masks off the alpha byte HSBtoRGB
     * sets, giving a 24-bit colour. Rounding in the getters can shift a colour slightly on a round
     * trip: hue 118 maps back to 118 / 355 = 0.3324 rather than 1/3.
     */
    private int hsvToInt(int hue, int saturation, int brightness) {
        float hueFloat = hue / 355.0f;
        float saturationFloat = saturation / 100.0f;
        float brightnessFloat = brightness / 100.0f;
        int rgb =  Color.HSBtoRGB(hueFloat, saturationFloat, brightnessFloat);
        return rgb & 0xFFFFFF;
    }

    private boolean isFishman(EntityPlayerSP Player) {
        // True when any current modification equals one of the six listed keys; an empty
        // modification list gives false.
        return !Collections.disjoint(CapabilityHelper.getPlayerModifications(Player).getModifications(), Arrays.asList("fishman_nose", "cow_fish", "fighter_fishman", "right_ray_fin", "left_ray_fin", "sea_bream"));
    }

    private boolean isCyborg(EntityPlayerSP Player) {
        // updatePlayerModifications uses this to send the chosen values to skin modifications
        // instead of modifications.
        return CapabilityHelper.getPlayerData(Player).getRace() == GarvaNiaRaces.CYBORG;
    }

    /**
     * Flattens the chosen keys into their values in slot order: for each key, the first map
     * containing it supplies its whole list and the search stops, so a key found in two maps
     * counts once. With slots [a, b] where a maps to [x] and b to [y, z], the result is [x, y, z].
     * An unused slot's empty string adds nothing unless some map has an empty key.
     */
    private List<String> getModificationValues() {
        List<String> modificationValues = new ArrayList<>();
        List<HashMap<String, List<String>>> modificationsList = getModificationList();

        for (String key : this.modifications) {
            for (HashMap<String, List<String>> listHashMap : modificationsList) {
                if (listHashMap.containsKey(key)) {
                    modificationValues.addAll(listHashMap.get(key));
                    break;
                }
            }
        }

        return modificationValues;
    }

    /**
     * Empties both lists on the modification capability; the init method calls it before any row
     * is built.
     */
    private void resetModifications(EntityPlayerSP Player) {
        IPlayerModifications ipm = Player.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
        assert ipm != null;
        ipm.setModifications(new ArrayList<>());
        ipm.setSkinModifications(new ArrayList<>());
    }
}
