/*
 * Giant race. init resets modifiers, updates stats, applies the giant race modifiers and prints
 * the player's name to standard output. powerUp grants two effects looked up by the names
 * "resistance" and "strength", and passive does nothing.
 */
package fr.garvania.common.api.races;

import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.api.stats.StatsUtils;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class GiantRace implements IGarvaNiaRace {

    @Override
    public void init(EntityPlayer player, World world) {
        StatsUtils.resetModifiers(player);
        StatsUtils.updateStats(player);
        StatsUtils.applyRaceModifiers(player, GarvaNiaRaces.GIANT);
        System.out.println("Player " + player.func_70005_c_() + " is a giant!");
    }

    @Override
    public void passive(EntityPlayer player, World world) {
    }

    @Override
    public void powerUp(EntityPlayer player, World world) {
        // Each effect lasts 160 ticks, which is 8 seconds at Minecraft's standard 20 ticks per
        // second, at amplifier 0 (level I) with ambient and particles off.
        player.func_70690_d(new PotionEffect(Potion.func_180142_b("resistance"), 160, 0, false, false));
        player.func_70690_d(new PotionEffect(Potion.func_180142_b("strength"), 160, 0, false, false));
    }

    @Override
    public HashMap<Integer, AbilitiesEnum> getAbilities() {
        // Abilities keyed by unlock level: 5, 15 and 30. A new map is built on each call.
        return new HashMap<Integer, AbilitiesEnum>() {{
            put(5, AbilitiesEnum.GIANT_SLAM);
            put(15, AbilitiesEnum.GIANT_IKOKU);
            put(30, AbilitiesEnum.GIANT_HIT);
        }};
    }

}
