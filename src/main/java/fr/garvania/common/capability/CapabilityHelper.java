package fr.garvania.common.capability;

import fr.garvania.common.capability.knockout.IKOState;
import fr.garvania.common.capability.knockout.KOStateStorage;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Helper class pour la gestion des capabilities du mod GarvaNia.
 */
public final class CapabilityHelper {

    // ==================== Player Modifications ====================

    /**
     * Récupère les modifications du joueur.
     */
    public static IPlayerModifications getPlayerModifications(EntityPlayer player) {
        IPlayerModifications playerModifications = (IPlayerModifications) player.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
        assert playerModifications != null;
        return playerModifications;
    }

    // ==================== Player Data ====================

    /**
     * Récupère les données du joueur du mod.
     */
    public static IGarvaNiaData getPlayerData(EntityPlayer player) {
        IGarvaNiaData playerData = (IGarvaNiaData) player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        assert playerData != null;
        return playerData;
    }

    // ==================== Player Stats ====================

    /**
     * Récupère les stats du joueur du mod.
     */
    public static IGarvaNiaStats getPlayerStats(EntityPlayer player) {
        IGarvaNiaStats playerStats = (IGarvaNiaStats) player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
        assert playerStats != null;
        return playerStats;
    }

    // ==================== Knockout State ====================

    /**
     * Récupère l'état KO du joueur.
     */
    public static IKOState getPlayerKOState(EntityPlayer player) {
        IKOState koState = (IKOState) player.getCapability(KOStateStorage.KO_STATE_CAPABILITY, null);
        assert koState != null;
        return koState;
    }
}
