/*
 * Minks race whose stats depend on the value returned by world.func_175657_ab. init resets
 * modifiers, updates stats and applies the base minks modifiers. When the value is above 5,
 * passive keeps only the base modifiers and powerUp swaps them for the upgraded set, and both
 * grant a 220-tick effect looked up as "night_vision". When it is 5 or lower, both remove every
 * minks modifier.
 */
package fr.garvania.common.api.races;

import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.api.stats.StatsUtils;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class MinksRace implements IGarvaNiaRace {

    @Override
    public void init(EntityPlayer player, World world) {
        StatsUtils.resetModifiers(player);
        StatsUtils.updateStats(player);
        StatsUtils.applyRaceModifiers(player, GarvaNiaRaces.MINKS);
    }

    @Override
    public void passive(EntityPlayer player, World world) {
        // Only active while the sky is dark enough
        if (world.func_175657_ab() > 5) {
            // The upgraded set is removed first, so a player who was powered up drops back to the
            // base modifiers instead of holding both sets.
            StatsUtils.removeUpgradedRaceModifiers(player, GarvaNiaRaces.MINKS);
            StatsUtils.applyRaceModifiers(player, GarvaNiaRaces.MINKS);
            player.func_70690_d(new PotionEffect(Potion.func_180142_b("night_vision"), 220, 0, false, false));
        } else {
            StatsUtils.removeUpgradedRaceModifiers(player, GarvaNiaRaces.MINKS);
            StatsUtils.removeRaceModifiers(player, GarvaNiaRaces.MINKS);
        }
    }

    @Override
    public void powerUp(EntityPlayer player, World world) {
        if (world.func_175657_ab() > 5) {
            // The base set is removed before the upgraded set is applied, so the two tiers are
            // never active at the same time.
            StatsUtils.removeRaceModifiers(player, GarvaNiaRaces.MINKS);
            StatsUtils.applyUpgradedRaceModifiers(player, GarvaNiaRaces.MINKS);
            player.func_70690_d(new PotionEffect(Potion.func_180142_b("night_vision"), 220, 0, false, false));
        } else {
            StatsUtils.removeUpgradedRaceModifiers(player, GarvaNiaRaces.MINKS);
            StatsUtils.removeRaceModifiers(player, GarvaNiaRaces.MINKS);
        }
    }

    @Override
    public HashMap<Integer, AbilitiesEnum> getAbilities() {
        return new HashMap<Integer, AbilitiesEnum>() {{
            put(5, AbilitiesEnum.MINKS_EXPLOSION);
            put(15, AbilitiesEnum.MINKS_DASH);
            put(30, AbilitiesEnum.MINKS_SULONG);
        }};
    }
}
