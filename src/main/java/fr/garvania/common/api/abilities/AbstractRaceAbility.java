/*
 * Race ability gated by two player capabilities: the stats capability must report enough energy
 * for energyCost, and the cooldown capability must hold no unexpired entry under this ability's
 * id. On success energy is consumed first, then the ability runs, then an absolute expiry time is
 * stored and synced to the client. Data and stats are synced after each energy change so the
 * client's values stay current.
 */
package fr.garvania.common.api.abilities;

import fr.garvania.common.api.races.IGarvaNiaRace;
import fr.garvania.common.capability.mpcooldowns.IGarvaNiaCooldown;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownStorage;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

public abstract class AbstractRaceAbility<T extends IGarvaNiaRace> extends AbstractAbility {
    protected int energyCost;

    /**
     * Leaves energyCost at 0 and registers no event handler.
     */
    public AbstractRaceAbility(ResourceLocation icon, String id) {
        super(icon, id);
    }


    protected AbstractRaceAbility(boolean isEventHandler, int energyCost, ResourceLocation icon, String id) {
        super(isEventHandler, icon, id);

        this.energyCost = energyCost;
    }

    /**
     * Consumes the race energy before executing the ability.
     * @param player player using the abilities
     */
    @Override
    protected void executeAndManageCooldown(EntityPlayerMP player) {
        // Energy is removed before execute, so it is already spent if execute throws partway.
        if(!canExecute(player)) return;
        removeEnergy(player);
        execute(player);
        postExecution(player);
    }

    @Override
    @Deprecated
    protected boolean canExecute(EntityPlayerMP player) {
        if(doesNotHaveEnoughEnergy(player)) return false;

        return cooldownCheck(player);
    }

    @Override
    protected void postExecution(EntityPlayerMP player) {
        IGarvaNiaCooldown cooldowns = player.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
        // Assertions only run with -ea; without them a missing capability surfaces as a
        // NullPointerException on the next line.
        assert cooldowns != null;
        // Stores the wall-clock expiry, not a duration; e.g. at time T with a 3000 ms cooldown the
        // entry becomes T + 3000.
        cooldowns.setCooldown(this.id, System.currentTimeMillis() + cooldownInMilliseconds);
        cooldowns.clientSync(player);
    }

    protected void removeEnergy(EntityPlayerMP player) {
        IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        assert data != null;
        data.getRace().getInstance().consumeEnergy(player, energyCost);
        data.clientSync(player);

        IGarvaNiaStats stats = player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
        assert stats != null;
        stats.clientSync(player);
    }

    private boolean cooldownCheck(EntityPlayerMP player) {
        IGarvaNiaCooldown cooldowns = player.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
        assert cooldowns != null;
        long cooldown = cooldowns.getCooldown(this.id);
        // -1 means no cooldown recorded; otherwise the ability is ready only once the stored
        // expiry is strictly before now.
        return cooldown == -1 || cooldown < System.currentTimeMillis();
    }

    /**
     * Check the player energy
     * @param player player using the ability
     * @return true if doesn't have enough energy
     */
    private boolean doesNotHaveEnoughEnergy(EntityPlayerMP player) {
        IGarvaNiaStats stats = player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
        assert stats != null;
        if(!stats.hasEnoughEnergy(this.energyCost))
            return true;
        return false;
    }
}
