/*
 * Holds one reward, made of berries plus item stacks, and a static table that maps each job to its
 * rewards by level. initializeAllJobsRewards fills the table for the medic, cook and blacksmith
 * jobs, each with levels 1 to 10, and getRewardForJob reads from it. The table starts empty, so
 * every lookup returns null until the initializer has run. Calling the initializer again replaces
 * each job's map with new objects. Callers that ask for the same job and level get the same
 * LevelUpReward instance, and its public fields can be changed.
 */
package fr.garvania.common.api.jobs.dto;

import fr.garvania.common.api.jobs.GarvaNiaJobs;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.item.ItemStack;

public class LevelUpReward {
    /**
     * Berries granted at this level. Level 1 grants 0 in every table built here.
     */
    public int berries;
    /**
     * Item stacks granted at this level. Every entry built here uses an empty list.
     */
    public ArrayList<ItemStack> itemRewards;

    /**
     * Keyed by job constant, then by level number. Only the private initialize methods below fill
     * it.
     */
    private static final HashMap<GarvaNiaJobs, HashMap<Integer, LevelUpReward>> ALL_JOB_REWARDS = new HashMap<>();
    
    public LevelUpReward(int berries, ArrayList<ItemStack> itemRewards) {
        this.berries = berries;
        this.itemRewards = itemRewards;
    }

    // Initialize rewards for all jobs
    public static void initializeAllJobsRewards() {
        // Medic rewards
        initializeMedicRewards();
        
        // Cook rewards
        initializeCookRewards();
        
        // Blacksmith rewards
        initializeBlacksmithRewards();
    }

    private static void initializeMedicRewards() {
        HashMap<Integer, LevelUpReward> medicRewards = new HashMap<>();
        // Berries rise by 250 per level up to level 5, then by 500 per level: 1000 at level 5,
        // 1500 at level 6 and 3500 at level 10.
        medicRewards.put(1, new LevelUpReward(0, new ArrayList<>()));
        medicRewards.put(2, new LevelUpReward(250, new ArrayList<>()));
        medicRewards.put(3, new LevelUpReward(500, new ArrayList<>()));
        medicRewards.put(4, new LevelUpReward(750, new ArrayList<>()));
        medicRewards.put(5, new LevelUpReward(1000, new ArrayList<>()));
        medicRewards.put(6, new LevelUpReward(1500, new ArrayList<>()));
        medicRewards.put(7, new LevelUpReward(2000, new ArrayList<>()));
        medicRewards.put(8, new LevelUpReward(2500, new ArrayList<>()));
        medicRewards.put(9, new LevelUpReward(3000, new ArrayList<>()));
        medicRewards.put(10, new LevelUpReward(3500, new ArrayList<>()));
        ALL_JOB_REWARDS.put(GarvaNiaJobs.MEDIC, medicRewards);
    }

    private static void initializeCookRewards() {
        HashMap<Integer, LevelUpReward> cookRewards = new HashMap<>();
        // The amounts match the medic table, but each job gets its own map and reward objects.
        cookRewards.put(1, new LevelUpReward(0, new ArrayList<>()));
        cookRewards.put(2, new LevelUpReward(250, new ArrayList<>()));
        cookRewards.put(3, new LevelUpReward(500, new ArrayList<>()));
        cookRewards.put(4, new LevelUpReward(750, new ArrayList<>()));
        cookRewards.put(5, new LevelUpReward(1000, new ArrayList<>()));
        cookRewards.put(6, new LevelUpReward(1500, new ArrayList<>()));
        cookRewards.put(7, new LevelUpReward(2000, new ArrayList<>()));
        cookRewards.put(8, new LevelUpReward(2500, new ArrayList<>()));
        cookRewards.put(9, new LevelUpReward(3000, new ArrayList<>()));
        cookRewards.put(10, new LevelUpReward(3500, new ArrayList<>()));
        ALL_JOB_REWARDS.put(GarvaNiaJobs.COOK, cookRewards);
    }

    private static void initializeBlacksmithRewards() {
        HashMap<Integer, LevelUpReward> blacksmithRewards = new HashMap<>();
        blacksmithRewards.put(1, new LevelUpReward(0, new ArrayList<>()));
        blacksmithRewards.put(2, new LevelUpReward(250, new ArrayList<>()));
        blacksmithRewards.put(3, new LevelUpReward(500, new ArrayList<>()));
        blacksmithRewards.put(4, new LevelUpReward(750, new ArrayList<>()));
        blacksmithRewards.put(5, new LevelUpReward(1000, new ArrayList<>()));
        blacksmithRewards.put(6, new LevelUpReward(1500, new ArrayList<>()));
        blacksmithRewards.put(7, new LevelUpReward(2000, new ArrayList<>()));
        blacksmithRewards.put(8, new LevelUpReward(2500, new ArrayList<>()));
        blacksmithRewards.put(9, new LevelUpReward(3000, new ArrayList<>()));
        blacksmithRewards.put(10, new LevelUpReward(3500, new ArrayList<>()));
        ALL_JOB_REWARDS.put(GarvaNiaJobs.BLACKSMITH, blacksmithRewards);
    }

    // Helper method to get rewards for a specific job and level
    public static LevelUpReward getRewardForJob(GarvaNiaJobs job, int level) {
        // Returns null for a job with no table and for a level outside 1 to 10, such as 0 or 11.
        HashMap<Integer, LevelUpReward> jobRewards = ALL_JOB_REWARDS.get(job);
        if (jobRewards != null) {
            return jobRewards.get(level);
        }
        return null;
    }
}
