/*
 * Registers seven capability types with Forge's CapabilityManager: temperature, thirst, knockout
 * state, and the data, stats, cooldown and player-modification types. Each registration pairs an
 * interface with a storage object that Forge uses to write and read its state, and a factory
 * method reference that builds its default implementation. All of this must run before any of
 * these capabilities are attached to entities or looked up, because Forge gives out capability
 * instances only for types it has registered.
 */
package fr.garvania.common.capability;

import fr.garvania.common.capability.knockout.DefaultKOState;
import fr.garvania.common.capability.knockout.IKOState;
import fr.garvania.common.capability.knockout.KOStateStorage;
import fr.garvania.common.capability.mpcooldowns.DefaultGarvaNiaCooldown;
import fr.garvania.common.capability.mpcooldowns.IGarvaNiaCooldown;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownStorage;
import fr.garvania.common.capability.mpdata.DefaultGarvaNiaData;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpstats.DefaultGarvaNiaStats;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;
import fr.garvania.common.capability.playermodifications.DefaultPlayerModifications;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;
import fr.garvania.common.capability.temperature.DefaultTemperature;
import fr.garvania.common.capability.temperature.ITemperature;
import fr.garvania.common.capability.temperature.TemperatureStorage;
import fr.garvania.common.capability.thirst.DefaultThirst;
import fr.garvania.common.capability.thirst.IThirst;
import fr.garvania.common.capability.thirst.ThirstStorage;

import net.minecraftforge.common.capabilities.CapabilityManager;

/**
 * The class holds no state; its only member is the static registration step.
 */
public class CapabilityRegistration {
    /**
     * Call this only once, because Forge refuses to register the same interface twice. Each
     * factory such as DefaultThirst::new needs a no-argument constructor, since Forge calls it
     * whenever a default instance is required.
     */
    public static void registerCapabilities() {
        // ============================================================
        // CAPABILITIES DE ENTITY (joueurs)
        // ============================================================

        // Register ITemperature
        CapabilityManager.INSTANCE.register(ITemperature.class, new TemperatureStorage(), DefaultTemperature::new);

        // Register IThirst
        CapabilityManager.INSTANCE.register(IThirst.class, new ThirstStorage(), DefaultThirst::new);

        // Register IKOState
        CapabilityManager.INSTANCE.register(IKOState.class, new KOStateStorage(), DefaultKOState::new);

        // Register IGarvaNiaData
        CapabilityManager.INSTANCE.register(IGarvaNiaData.class, new GarvaNiaDataStorage(), DefaultGarvaNiaData::new);

        // Register IGarvaNiaStats
        CapabilityManager.INSTANCE.register(IGarvaNiaStats.class, new GarvaNiaStatsStorage(), DefaultGarvaNiaStats::new);

        // Register IGarvaNiaCooldown
        CapabilityManager.INSTANCE.register(IGarvaNiaCooldown.class, new GarvaNiaCooldownStorage(), DefaultGarvaNiaCooldown::new);

        // Register IPlayerModifications
        CapabilityManager.INSTANCE.register(IPlayerModifications.class, new PlayerModificationsStorage(), DefaultPlayerModifications::new);
    }
}
