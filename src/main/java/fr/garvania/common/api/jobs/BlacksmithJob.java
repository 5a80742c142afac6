/*
 * Blacksmith job that reads and writes its level through its own DefaultGarvaNiaData object and
 * takes its rewards for levels 1 to 10 from the shared table in LevelUpReward. The level-up,
 * abilities and init hooks do nothing here.
 */
package fr.garvania.common.api.jobs;

import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.api.jobs.dto.LevelUpReward;
import fr.garvania.common.capability.mpdata.DefaultGarvaNiaData;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class BlacksmithJob implements IGarvaNiaJob {
    private final HashMap<Integer, LevelUpReward> rewards = new HashMap<>();
    private final DefaultGarvaNiaData minePiecedata = new DefaultGarvaNiaData();

    public BlacksmithJob() {
        initializeRewards();
    }

    private void initializeRewards() {
    }

    public int getLevel() {
        return this.minePiecedata.getJobLevel();
    }

    public void setLevel(final int newLevel) {
        this.minePiecedata.setJobLevel(newLevel);
    }

    @Override
    public void levelUp(EntityPlayer player, int newLevel) {
    }

    @Override
    public HashMap<Integer, LevelUpReward> getRewards() {
        // A new map is built on each call. A level with no entry in the shared table maps to null,
        // and so does every level if LevelUpReward.initializeAllJobsRewards has not yet run.
        HashMap<Integer, LevelUpReward> rewards = new HashMap<>();
        for (int i = 1; i <= 10; i++) {
            rewards.put(i, LevelUpReward.getRewardForJob(GarvaNiaJobs.BLACKSMITH, i));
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
}
