/*
 * Turns a player's race and level into temperature multipliers and per-race base body
 * temperatures. Race and level come from the player's mpdata capability. The cold and heat
 * resistance methods each return a race factor times a level bonus. getTemperatureChangeRate
 * divides 1 by whichever of these matches the environment, so higher resistance means slower
 * change. Base temperatures come from a static map that setRaceBaseTemperature can change for all
 * callers.
 */
package fr.garvania.common.capability.temperature;

import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

public class RaceTemperatureModifiers {

    // Facteurs de résistance au froid
    private static final double GIANT_COLD_RESISTANCE = 1.5;   // 50% plus résistant au froid
    private static final double MINKS_COLD_RESISTANCE = 1.3;   // 30% plus résistant au froid
    private static final double FISHMAN_COLD_RESISTANCE = 0.7; // 30% moins résistant au froid

    // Facteurs de résistance à la chaleur
    private static final double CYBORG_HEAT_RESISTANCE = 0.8;

    // Facteur de résistance pour chaque niveau
    private static final double RESISTANCE_PER_LEVEL = 0.01;

    // Température corporelle de base par race
    private static final Map<GarvaNiaRaces, Double> RACE_BASE_TEMPERATURES = new HashMap<>();

    static {
        // Température corporelle normale humaine: 37°C
        RACE_BASE_TEMPERATURES.put(GarvaNiaRaces.HUMAN, 37.0);
        // Géants: 37.2°C (légèrement plus chaud)
        RACE_BASE_TEMPERATURES.put(GarvaNiaRaces.GIANT, 37.2);
        // MINKs: 38°C (plus chaud)
        RACE_BASE_TEMPERATURES.put(GarvaNiaRaces.MINKS, 38.0);
        // Fishman: 35.5°C (plus froid)
        RACE_BASE_TEMPERATURES.put(GarvaNiaRaces.FISHMAN, 35.5);
        // Cyborg: 36°C
        RACE_BASE_TEMPERATURES.put(GarvaNiaRaces.CYBORG, 36.0);
    }

    // Valeurs par défaut
    private static final double DEFAULT_HUMAN_BASE_TEMP = 37.0;
    private static final double DEFAULT_GIANT_BASE_TEMP = 37.2;
    private static final double DEFAULT_MINKS_BASE_TEMP = 38.0;
    private static final double DEFAULT_FISHMAN_BASE_TEMP = 35.5;
    private static final double DEFAULT_CYBORG_BASE_TEMP = 36.0;

    /**
     * Writes into the shared static map, so every later lookup for that race, for any player, sees
     * the new value.
     */
    public static void setRaceBaseTemperature(GarvaNiaRaces race, double temperature) {
        RACE_BASE_TEMPERATURES.put(race, temperature);
    }

    /**
     * Races missing from the map fall back to 37.0.
     */
    public static double getRaceBaseTemperature(GarvaNiaRaces race) {
        return RACE_BASE_TEMPERATURES.getOrDefault(race, DEFAULT_HUMAN_BASE_TEMP);
    }

    /**
     * Races other than giant, MINKs and fishman start at 1.0. A level 0 fishman gets 0.7, which is
     * below 1, so cold affects them faster.
     */
    public static double getColdResistanceModifier(EntityPlayer player) {
        IGarvaNiaData playerData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        // Without the mpdata capability the player gets a neutral 1.0 and no level bonus.
        if (playerData == null) {
            return 1.0; // Valeur par défaut si la capacité n'est pas trouvée
        }

        GarvaNiaRaces race = playerData.getRace();
        int level = playerData.getLevel();

        double baseResistance = 1.0;
        if (race == GarvaNiaRaces.GIANT) {
            baseResistance = GIANT_COLD_RESISTANCE;
        } else if (race == GarvaNiaRaces.MINKS) {
            baseResistance = MINKS_COLD_RESISTANCE;
        } else if (race == GarvaNiaRaces.FISHMAN) {
            baseResistance = FISHMAN_COLD_RESISTANCE;
        }

        // Each level adds 1 percent: level 30 gives 1.3, so a level 30 MINKs player reaches 1.3 ×
        // 1.3 = 1.69.
        double levelBonus = 1.0 + (level * RESISTANCE_PER_LEVEL);

        return baseResistance * levelBonus;
    }

    public static double getHeatResistanceModifier(EntityPlayer player) {
        IGarvaNiaData playerData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if (playerData == null) {
            return 1.0; // Valeur par défaut si la capacité n'est pas trouvée
        }

        GarvaNiaRaces race = playerData.getRace();
        int level = playerData.getLevel();

        double baseResistance = 1.0;
        // Only cyborgs differ from 1.0 here, and their 0.8 lowers resistance: a level 0 cyborg
        // changes at 1 / 0.8 = 1.25 in heat.
        if (race == GarvaNiaRaces.CYBORG) {
            baseResistance = CYBORG_HEAT_RESISTANCE;
        }

        double levelBonus = 1.0 + (level * RESISTANCE_PER_LEVEL);

        return baseResistance * levelBonus;
    }

    @SuppressWarnings("unused")
    public static double getTemperatureChangeRate(EntityPlayer player, double environmentTemp, double currentTemp) {
        double changeRate;

        // These limits of 20 and 35 are separate from the 8 and 32 thresholds in
        // DefaultTemperature, and environments from 20 to 35 get 1.0. For example, a resistance of
        // 1.25 gives 0.8, which shrinks the step by a fifth.
        if (environmentTemp < 20.0) {
            double coldMod = getColdResistanceModifier(player);
            changeRate = 1.0 / coldMod;
        }
        else if (environmentTemp > 35.0) {
            double heatMod = getHeatResistanceModifier(player);
            changeRate = 1.0 / heatMod;
        }
        else {
            changeRate = 1.0;
        }

        return changeRate;
    }

    public static double getBaseTemperatureForRace(EntityPlayer player) {
        IGarvaNiaData playerData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if (playerData == null) {
            // Without mpdata, the human value comes back with no random offset.
            return getRaceBaseTemperature(GarvaNiaRaces.HUMAN);
        }

        GarvaNiaRaces race = playerData.getRace();
        // The offset runs from -0.5 up to just under 0.5, so a human lands from 36.5 to just under
        // 37.5, and repeated calls rarely match.
        double randomVariation = Math.random() - 0.5;

        return getRaceBaseTemperature(race) + randomVariation;
    }
}
