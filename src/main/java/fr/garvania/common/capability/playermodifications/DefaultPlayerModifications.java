/*
 * Holds a player's cosmetic state: two string lists of modifications, a pose, a skin name and two
 * packed colors. Getters hand out the live lists, and setters keep the list passed in rather than
 * copying it. clientSync broadcasts the whole state to clients in one packet, and syncStats copies
 * one instance's state into another.
 */
package fr.garvania.common.capability.playermodifications;

import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.FullModificationsPacket;

import java.awt.Color;
import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayerMP;

public class DefaultPlayerModifications implements IPlayerModifications{

    /**
     * Entry order is kept, and the storage writes entries by their index.
     */
    protected ArrayList<String> modifications = new ArrayList<>();
    protected ArrayList<String> skinModifications = new ArrayList<>();
    protected String pose = "default";
    protected String skin = "human_male_normal";
    /**
     * Both colors default to opaque white, as the packed ARGB int from Color.getRGB().
     */
    protected int skinColor = Color.WHITE.getRGB();
    protected int modificationColor = Color.WHITE.getRGB();

    @Override
    public ArrayList<String> getModifications() {
        return modifications;
    }

    @Override
    public void setModifications(ArrayList<String> modifications) {
        // Keeps the caller's reference, so later edits to that list by the caller show up here.
        this.modifications = modifications;
    }

    @Override
    public void addModification(String modification) {
        modifications.add(modification);
    }

    @Override
    public String getPose() {
        return pose;
    }

    @Override
    public void setPose(String pose) {
        this.pose = pose;
    }

    @Override
    public String getSkin() {
        return skin;
    }

    @Override
    public void setSkin(String skin) {
        this.skin = skin;
    }

    @Override
    public int getSkinColor() {
        return skinColor;
    }

    @Override
    public void setSkinColor(int color) {
        this.skinColor = color;
    }

    @Override
    public int getModificationColor() {
        return modificationColor;
    }

    @Override
    public void setModificationColor(int color) {
        this.modificationColor = color;
    }

    @Override
    public ArrayList<String> getSkinModifications() {
        return skinModifications;
    }

    @Override
    public void setSkinModifications(ArrayList<String> modifications) {
        this.skinModifications = modifications;
    }

    @Override
    public void addSkinModification(String modification) {
        skinModifications.add(modification);
    }

    @Override
    public void clientSync(EntityPlayerMP player) {
        // Goes to all connected clients rather than just this player; only the last argument is
        // taken from the player passed in.
        ModPackets.NETWORK.sendToAll(new FullModificationsPacket(this.modifications,
                this.skinModifications, this.pose, this.skin, this.skinColor, this.modificationColor, player.func_110124_au()));
    }

    /**
     * Copies every field from statsOrig into statsNew, leaving statsOrig unchanged.
     */
    public static void syncStats(IPlayerModifications statsOrig, IPlayerModifications statsNew) {
        // Fresh ArrayList copies stop the two instances from sharing list objects, so a later add
        // on one does not alter the other.
        statsNew.setModifications(new ArrayList<>(statsOrig.getModifications()));
        statsNew.setPose(statsOrig.getPose());
        statsNew.setSkinModifications(new ArrayList<>(statsOrig.getSkinModifications()));
        statsNew.setSkin(statsOrig.getSkin());
        statsNew.setSkinColor(statsOrig.getSkinColor());
        statsNew.setModificationColor(statsOrig.getModificationColor());
    }
}
