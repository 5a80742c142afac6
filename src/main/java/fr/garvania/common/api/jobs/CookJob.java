/*
 * Cook job that keeps its level in a plain int, seeded once from a new DefaultGarvaNiaData when
 * the object is built. After that, setLevel changes only that int. Rewards for levels 1 to 10 come
 * from LevelUpReward's shared table, and needed XP is the interface default.
 */
package fr.garvania.common.api.jobs;

import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.api.jobs.dto.LevelUpReward;
import fr.garvania.common.capability.mpdata.DefaultGarvaNiaData;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class CookJob implements IGarvaNiaJob {
    private final DefaultGarvaNiaData minePiecedata = new DefaultGarvaNiaData();
    /**
     * Field initializers run in declaration order, so minePiecedata already exists when it is read
     * here.
     */
    private int level = minePiecedata.getJobLevel();

    public int getLevel() {
        return this.level;
    }

    public void setLevel(final int newLevel) {
        this.level = newLevel;
    }

    @Override
    public void levelUp(EntityPlayer player, int newLevel) {
    }

    @Override
    public HashMap<Integer, LevelUpReward> getRewards() {
        // A new map is built on each call. Levels map to null until
        // LevelUpReward.initializeAllJobsRewards has filled the shared table.
        HashMap<Integer, LevelUpReward> rewards = new HashMap<>();
        for (int i = 1; i <= 10; i++) {
            rewards.put(i, LevelUpReward.getRewardForJob(GarvaNiaJobs.COOK, i));
        }
        return rewards;
    }
    @Override
    public HashMap<Integer, AbilitiesEnum> getAbilities() {
        return null;
    }

    @Override
    public void init(EntityPlayer player, World world) {
    }

    @Override
    public long getNeededXP(int targetLevel) {
        return IGarvaNiaJob.super.getNeededXP(targetLevel);
    }
}
