package fr.garvania.common.api.jobs;

import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.api.jobs.dto.LevelUpReward;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public interface IGarvaNiaJob {
    /*
     * This method is called when a player levels up in this job
     */
    void levelUp(EntityPlayer player, int newLevel);

    /*
     * This method is used to get all level up rewards of this job
     */
    HashMap<Integer, LevelUpReward> getRewards();

    /*
     * This method is used to get all abilities of this job
     */
    HashMap<Integer, AbilitiesEnum> getAbilities();

    /*
     * This method is called when the player gets this job
     */
    void init(EntityPlayer player, World world);

    /**
     * Get the needed XP to reach the given level for this job
     *
     * @param targetLevel The level to get
     * @return The needed XP to reach the given level for this job
     */
    default long getNeededXP(int targetLevel) {
        double growthFactor = generateGrowthFactor(targetLevel);
        return this.generateValue(targetLevel, growthFactor);
    }
    default void jobLevelUp(EntityPlayer player, int newLevel) {
        this.init(player, player.field_70170_p);

        if (!(player instanceof EntityPlayerMP)) {
            return;
        }

        EntityPlayerMP playerMP = (EntityPlayerMP) player;
    }

    default double generateGrowthFactor(int n) {
        double initialGrowthFactor = 1.25;
        return initialGrowthFactor + 0.10409 * ((n - 1) / 5.0);
    }

    default long generateValue(int n, double growthFactor) {
        long value = 500;
        for (int i = 1; i < n; i++) {
            value *= growthFactor;
        }
        return value;
    }
}
