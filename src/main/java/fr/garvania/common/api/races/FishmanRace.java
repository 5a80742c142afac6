/*
 * Fishman race. init resets modifiers, updates stats and applies the fishman race modifiers.
 * passive calls applyFishmanModifiers with false and powerUp calls it with true. When the player
 * passes the func_70090_H check, both then grant the same two effects.
 */
package fr.garvania.common.api.races;

import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.api.stats.StatsUtils;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class FishmanRace implements IGarvaNiaRace {

    @Override
    public void init(EntityPlayer player, World world) {
        StatsUtils.resetModifiers(player);
        StatsUtils.updateStats(player);
        StatsUtils.applyRaceModifiers(player, GarvaNiaRaces.FISHMAN);
    }

    @Override
    public void passive(EntityPlayer player, World world) {
        StatsUtils.applyFishmanModifiers(player, false);
        if (player.func_70090_H()) {
            // Both effects last 220 ticks with ambient and particles off. The first has amplifier
            // 0, which is level I; the second has amplifier 4, which is level V.
            player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 220, 0, false, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76427_o, 220, 4, false, false));
        }
    }

    @Override
    public void powerUp(EntityPlayer player, World world) {
        // Only the flag passed here differs from passive. The effects granted below are identical.
        StatsUtils.applyFishmanModifiers(player, true);
        if (player.func_70090_H()) {
            player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 220, 0, false, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76427_o, 220, 4, false, false));
        }
    }

    @Override
    public HashMap<Integer, AbilitiesEnum> getAbilities() {
        // Abilities keyed by unlock level: 5, 15 and 30. A new map is built on each call.
        return new HashMap<Integer, AbilitiesEnum>() {{
            put(5, AbilitiesEnum.FISHMAN_WATER_DROPS);
            put(15, AbilitiesEnum.FISHMAN_WATER_SHARK);
            put(30, AbilitiesEnum.FISHMAN_SHARK_PALM);
        }};
    }

}
