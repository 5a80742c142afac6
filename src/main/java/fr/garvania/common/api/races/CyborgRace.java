/*
 * Cyborg race. init resets modifiers, updates stats and then applies the cyborg race modifiers, in
 * that order. powerUp gives the player a copy of the first effect of the cola potion, and passive
 * does nothing.
 */
package fr.garvania.common.api.races;

import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.api.stats.StatsUtils;
import fr.garvania.common.items.potions.ColaPotion;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class CyborgRace implements IGarvaNiaRace {

    @Override
    public void init(EntityPlayer player, World world) {
        StatsUtils.resetModifiers(player);
        StatsUtils.updateStats(player);
        StatsUtils.applyRaceModifiers(player, GarvaNiaRaces.CYBORG);
    }

    @Override
    public void passive(EntityPlayer player, World world) {
    }

    @Override
    public void powerUp(EntityPlayer player, World world) {
        PotionEffect effect = ColaPotion.COLA_POTION.func_185170_a().get(0);
        // The copy keeps the potion, duration and amplifier of that effect but passes false for
        // the last two PotionEffect constructor flags, which are ambient and show-particles.
        player.func_70690_d(new PotionEffect(effect.func_188419_a(), effect.func_76459_b(), effect.func_76458_c(), false, false));

    }

    @Override
    public HashMap<Integer, AbilitiesEnum> getAbilities() {
        // Abilities keyed by the level at which they unlock: 5, 15 and 30. A new map is built on
        // each call.
        return new HashMap<Integer, AbilitiesEnum>() {{
            put(5, AbilitiesEnum.CYBORG_LASER);
            put(15, AbilitiesEnum.CYBORG_FLAMETHROWER);
            put(30, AbilitiesEnum.CYBORG_OVERHEAT);
        }};
    }



}
