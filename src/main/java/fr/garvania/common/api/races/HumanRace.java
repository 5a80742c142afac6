/*
 * Human race. init resets modifiers, updates stats and applies the human race modifiers. It then
 * reads the player's data capability and applies either the base or the upgraded set of modifiers,
 * chosen by the player's level. passive and powerUp run the same health comparison followed by a
 * heal.
 */
package fr.garvania.common.api.races;

import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.api.stats.StatsUtils;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class HumanRace implements IGarvaNiaRace {

    @Override
    public void init(EntityPlayer player, World world) {
        StatsUtils.resetModifiers(player);
        StatsUtils.updateStats(player);
        StatsUtils.applyRaceModifiers(player, GarvaNiaRaces.HUMAN);

        // The capability is fetched with a null side. The assert only takes effect when assertions
        // are enabled; otherwise a missing capability throws a NullPointerException at the
        // getLevel call.
        IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

        assert data != null;
        // Level 20 is the cutoff: a player at level 19 gets the base modifiers and a player at
        // level 20 gets the upgraded set.
        if (data.getLevel() < 20) {
            StatsUtils.applyRaceModifiers(player, GarvaNiaRaces.HUMAN);
        } else if (data.getLevel() >= 20) {
            StatsUtils.applyUpgradedRaceModifiers(player, GarvaNiaRaces.HUMAN);
        }
    }

    @Override
    public void passive(EntityPlayer player, World world) {
        boolean shouldHeal = false;
        if (player.func_110143_aJ() == player.func_110138_aP()) {
            shouldHeal = true;
        }

        if (shouldHeal) {
            player.func_70691_i(player.func_110138_aP());
        }
    }

    @Override
    public void powerUp(EntityPlayer player, World world) {
        boolean shouldHeal = false;

        if (player.func_110143_aJ() == player.func_110138_aP()) {
            shouldHeal = true;
        }

        if (shouldHeal) {
            player.func_70691_i(player.func_110138_aP());
        }
    }

    @Override
    public HashMap<Integer, AbilitiesEnum> getAbilities() {
        return new HashMap<Integer, AbilitiesEnum>() {{
            put(5, AbilitiesEnum.HUMAN_SKY_WALK);
            put(15, AbilitiesEnum.HUMAN_METALIUM);
            put(30, AbilitiesEnum.HUMAN_PIED_OURAGAN);
        }};
    }
}
