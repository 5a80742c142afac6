/*
 * Contract for a player's cosmetic state, with setters and adders for each part and a hook that
 * pushes the state to clients.
 */
package fr.garvania.common.capability.playermodifications;

import java.util.ArrayList;
import java.util.Objects;

import net.minecraft.entity.player.EntityPlayerMP;

public interface IPlayerModifications {
    ArrayList<String> getModifications();

    void setModifications(ArrayList<String> modifications);

    void addModification(String modification);

    String getPose();

    void setPose(String pose);

    String getSkin();

    void setSkin(String skin);

    int getSkinColor();

    void setSkinColor(int color);

    int getModificationColor();
    void setModificationColor(int color);

    ArrayList<String> getSkinModifications();

    void setSkinModifications(ArrayList<String> modifications);

    void addSkinModification(String modification);

    void clientSync(EntityPlayerMP player);
    
    /**
     * Only skin, skin color, skin modifications and modification color feed the hash. Changing
     * pose or the modifications list leaves it the same. Reordering skin modifications changes it,
     * because list hashing depends on order.
     */
    default int computeHash() {
        return Objects.hash(this.getSkin(), this.getSkinColor(), this.getSkinModifications(), this.getModificationColor());
    }
}
