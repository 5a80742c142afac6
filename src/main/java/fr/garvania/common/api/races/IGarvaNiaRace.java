package fr.garvania.common.api.races;

import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public interface IGarvaNiaRace {
    /**
     * This method is called when the player gets this race
     *
     * @param player The player
     * @param world  The world
     */
    void init(EntityPlayer player, World world);

    /**
     * This method is called when the player levels up in this race
     *
     * @param player   The player
     * @param newLevel The new level
     */
    default void levelUp(EntityPlayer player, int newLevel) {
        this.init(player, player.field_70170_p);

        if (!(player instanceof EntityPlayerMP)) {
            return;
        }

        EntityPlayerMP playerMP = (EntityPlayerMP) player;

        AbilitiesEnum abilitiesEnum = this.getAbilities().get(newLevel);
        if (abilitiesEnum != null)
            abilitiesEnum.unlock(playerMP);

    }

    void passive(EntityPlayer player, World world);

    /**
     * This method is called when the player uses the power up
     *
     * @param player The player
     * @param world  The world
     */
    void powerUp(EntityPlayer player, World world);

    /**
     * This method returns the abilities of this race
     *
     * @return The abilities of this race
     */
    HashMap<Integer, AbilitiesEnum> getAbilities();

    /**
     * This method consumes energy from the player
     *
     * @param player The player
     * @param amount The amount of energy to consume
     */
    default void consumeEnergy(EntityPlayer player, int amount) {
        if (player.field_71075_bZ.field_75098_d)
            return;

        IGarvaNiaStats capability = player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
        capability.costEnergy(amount);
    }

}
