/*
 * Sets a Tontatta player's stats, grants timed jump and speed effects and lists the abilities
 * unlocked by level. init rebuilds attribute modifiers through StatsUtils and adds the upgraded
 * set from level 20. passive and powerUp each reapply short potion effects and differ only in
 * speed strength. getAbilities maps unlock levels to ability enum entries.
 */
package fr.garvania.common.api.races;

import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.abilities.races.tontatta.TontattaFriendBoostAbility;
import fr.garvania.common.api.abilities.races.tontatta.TontattaHealthAbility;
import fr.garvania.common.api.abilities.races.tontatta.TontattaJumpAbility;
import fr.garvania.common.api.stats.StatsUtils;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import java.util.HashMap;
import java.util.Objects;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Tontatta race: stat modifiers, passive and power-up effects, and the abilities unlocked by level.
 */
public class TontattaRace implements IGarvaNiaRace {

    /**
     * Public, non-final static references to the three ability singletons, in unlock order.
     */
    public static AbstractRaceAbility<TontattaRace> firstSkill = TontattaJumpAbility.INSTANCE;
    public static AbstractRaceAbility<TontattaRace> secondSkill = TontattaHealthAbility.INSTANCE;
    public static AbstractRaceAbility<TontattaRace> thirdSkill = TontattaFriendBoostAbility.INSTANCE;

    @Override
    public void init(EntityPlayer player, World world) {
        StatsUtils.resetModifiers(player);
        StatsUtils.updateStats(player);
        StatsUtils.applyRaceModifiers(player, GarvaNiaRaces.TONTATTA);
        // requireNonNull throws NullPointerException if the player has no MP data capability;
        // level 20 itself already qualifies for the upgraded modifiers.
        if(Objects.requireNonNull(player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)).getLevel() >= 20){
            StatsUtils.applyUpgradedRaceModifiers(player, GarvaNiaRaces.TONTATTA);
        }
    }

    /**
     * Applique au joueur un effet de saut et de vitesse.
     */
    @Override
    public void passive(EntityPlayer player, World world) {
        // PotionEffect takes the duration in ticks (160, eight seconds at 20 ticks per second),
        // the amplifier (2, shown as level III), then ambient and particle flags, both false.
        player.func_70690_d(new PotionEffect(Potion.func_180142_b("jump_boost"), 160, 2,
                false, false));
        player.func_70690_d(new PotionEffect(Potion.func_180142_b("speed"), 160, 0,
                false, false));
    }

    /**
     * Applique les effets du passif avec un niveau de vitesse supplémentaire
     */
    @Override
    public void powerUp(EntityPlayer player, World world) {
        player.func_70690_d(new PotionEffect(Potion.func_180142_b("jump_boost"), 160, 2,
                false, false));
        // Amplifier 1 here against 0 in passive gives one speed level more; the jump effect is the
        // same in both.
        player.func_70690_d(new PotionEffect(Potion.func_180142_b("speed"), 160, 1,
                false, false));
    }
    /**
     * Abilities unlocked by level: jump at 5, heal at 15, friend boost at 30.
     */
    @Override
    public HashMap<Integer, AbilitiesEnum> getAbilities() {
        // Builds a new anonymous HashMap subclass on each call, so every caller gets its own map
        // keyed by unlock level.
        return new HashMap<Integer, AbilitiesEnum>() {{
            put(5, AbilitiesEnum.TONTATTA_JUMP);
            put(15, AbilitiesEnum.TONTATTA_HEAL);
            put(30, AbilitiesEnum.TONTATTA_FRIEND_BOOST);
        }};
    }
}
