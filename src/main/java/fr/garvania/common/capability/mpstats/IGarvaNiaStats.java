/*
 * Contract for a player's stat block, with energy helpers built on the plain getters and setters.
 */
package fr.garvania.common.capability.mpstats;

import net.minecraft.entity.player.EntityPlayerMP;

public interface IGarvaNiaStats {

    int getStatPoints();

    void setStatPoints(int statPoints);

    int getStrength();

    void setStrength(int strength);

    int getHP();

    void setHP(int hp);

    int getToughness();

    void setToughness(int toughness);

    int getSpeed();

    void setSpeed(int speed);

    int getEnergy();

    void setEnergy(int energy);

    int getMaxEnergy();

    void setMaxEnergy(int maxEnergy);

    /**
     * The check is inclusive: 10 energy covers a cost of 10 and leaves 0.
     */
    default boolean hasEnoughEnergy(int energy) {
        return getEnergy() >= energy;
    }

    /**
     * When energy is short, nothing is deducted and the caller gets no signal.
     */
    default void costEnergy(int amount) {
        if (hasEnoughEnergy(amount)) {
            setEnergy(getEnergy() - amount);
        }
    }

    /**
     * The stored max counts steps of 10 on top of 100, so maxEnergy 5 gives 100 + 5 × 10 = 150.
     */
    default int getActualMaxEnergy() {
        return 100 + (getMaxEnergy() * 10);
    }

    /**
     * Caps only at the top: with an actual max of 150, 140 plus 20 stores 150.
     */
    default void addEnergy(int amount) {
        setEnergy(Math.min(getEnergy() + amount, getActualMaxEnergy()));
    }

    void clientSync(EntityPlayerMP player);
}
