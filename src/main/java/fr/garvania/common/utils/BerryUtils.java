/*
 * Turns a level number into a berry payout: it looks up the level's amount, then splits it
 * greedily into counts per berry metadata, largest value first. giveBerries then hands each count
 * to the player as ModItems.BERRY with that metadata.
 */
package fr.garvania.common.utils;

import fr.garvania.common.init.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

public class BerryUtils {

	/**
	 * The index of each value is the berry item metadata used in the distribution map.
	 */
	private static final int[] BERRY_VALUES = {
			1, 5, 10, 50, 100, 500, 1000, 5000, 10000, 100000, 1000000, 5000000, 10000000
	};
	
	/**
	 * Each row pairs a level (1 to 30) with its total amount; lookup scans for an exact level
	 * match.
	 */
	private static final int[][] LEVEL_REWARDS = {
			{1, 0},
			{2, 1000},
			{3, 1500},
			{4, 2000},
			{5, 2500},
			{6, 3000},
			{7, 3500},
			{8, 4000},
			{9, 4500},
			{10, 5000},
			{11, 5500},
			{12, 6000},
			{13, 6500},
			{14, 7000},
			{15, 7500},
			{16, 8000},
			{17, 8500},
			{18, 9000},
			{19, 9500},
			{20, 10000},
			{21, 11000},
			{22, 12000},
			{23, 13000},
			{24, 14000},
			{25, 15000},
			{26, 20000},
			{27, 25000},
			{28, 30000},
			{29, 35000},
			{30, 50000}
	};

    public static Map<Integer, Integer> calculateBerryDistribution(int targetLevel) {
        // -1 marks "not found", since 0 is a valid amount (level 1).
        int rewardAmount = -1;
        for (int[] levelReward : LEVEL_REWARDS) {
            if (levelReward[0] == targetLevel) {
                rewardAmount = levelReward[1];
                break;
            }
        }
        if (rewardAmount == -1) {
            System.out.println("Niveau non trouvé!");
            return null;
        }
        Map<Integer, Integer> distribution = new HashMap<>();
        int remaining = rewardAmount;
        // Worked case: level 3 gives 1500, so meta 6 (1000) gets 1 and leaves 500, then meta 5
        // (500) gets 1 and leaves 0. Level 1 (amount 0) skips the loop and returns an empty map.
        for (int meta = BERRY_VALUES.length - 1; meta >= 0 && remaining > 0; meta--) {
            int berryValue = BERRY_VALUES[meta];
            if (remaining >= berryValue) {
                int count = remaining / berryValue;
                distribution.put(meta, count);
                remaining -= count * berryValue;
            }
        }
        return distribution;
    }
    
    public static boolean giveBerries(EntityPlayer player, int level) {
        // Returns false when player.field_70170_p.field_72995_K is true or when level is not
        // positive, before any lookup.
        if (player.field_70170_p.field_72995_K || level <= 0) {
            return false;
        }
        Map<Integer, Integer> distribution = calculateBerryDistribution(level);
        if (distribution == null) {
        	return false;
        }
        boolean allGiven = true;
        for (Map.Entry<Integer, Integer> entry : distribution.entrySet()) {
            int meta = entry.getKey();
            int count = entry.getValue();
            ItemGiftUtils.giveItemToPlayer(player, ModItems.BERRY, count, meta);
        }
        // Reached only after a successful lookup, and true even for an empty map, where nothing is
        // given.
        return allGiven;
    }

}
