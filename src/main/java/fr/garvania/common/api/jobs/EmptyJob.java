/*
 * Job with no behaviour: level-up and init do nothing, and both the rewards and abilities lookups
 * return null, so callers must check for null before using either map.
 */
package fr.garvania.common.api.jobs;

import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.api.jobs.dto.LevelUpReward;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EmptyJob implements IGarvaNiaJob {

    @Override
    public void levelUp(EntityPlayer player, int newLevel) {

    }

    @Override
    public HashMap<Integer, LevelUpReward> getRewards() {
        return null;
    }

    @Override
    public HashMap<Integer, AbilitiesEnum> getAbilities() {
        return null;
    }

    @Override
    public void init(EntityPlayer player, World world) {

    }
}
