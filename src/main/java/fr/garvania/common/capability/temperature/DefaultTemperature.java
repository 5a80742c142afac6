/*
 * Tracks one player's body temperature and moves it in small steps toward the surroundings.
 * updateTemperature runs a step at most once per update interval, taking the environment value and
 * the armor, torch and water factors from BiomeTemperatures and a race rate from
 * RaceTemperatureModifiers. applyEffects turns the resulting state into a temperature effect whose
 * amplifier grows with severity. The interval and step size are static and shared by every
 * instance, while temperature, base temperature and the last update time belong to each instance.
 */
package fr.garvania.common.capability.temperature;

import fr.garvania.common.init.ModPotions;
import fr.garvania.common.utils.BiomeTemperatures;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

public class DefaultTemperature implements ITemperature {
    
    private static final String NBT_TEMPERATURE = "Temperature";
    private static final String NBT_BASE_TEMPERATURE = "BaseTemperature";
    /**
     * Every update ends by clamping temperature into the range from -10 to 45.
     */
    private static final double MIN_TEMPERATURE = -10.0;
    private static final double MAX_TEMPERATURE = 45.0;

    /**
     * Measured in total world ticks; at 800, each instance steps at most once every 800 ticks.
     */
    private static int UPDATE_INTERVAL = 800;

    /**
     * Size of one step before any multipliers.
     */
    private static double DEFAULT_TEMP_CHANGE = 0.1;

    /**
     * Environment values below 8 cool the player and values above 32 heat them; between the two,
     * temperature drifts back toward base.
     */
    private static final double COLD_THRESHOLD = 8.0;
    private static final double HEAT_THRESHOLD = 32.0;

    private double temperature;
    private double baseTemperature = 37.0;
    /**
     * Not saved to NBT or copied, so after loading or copying it is still 0. The next update then
     * runs as soon as total world time reaches the interval.
     */
    private long lastUpdate;

    public DefaultTemperature() {
        this.temperature = baseTemperature;
        this.lastUpdate = 0;
    }

    /**
     * Static, so a new interval applies at once to every player's instance.
     */
    public static void setUpdateInterval(int ticks) {
        UPDATE_INTERVAL = ticks;
    }

    public static int getUpdateInterval() {
        return UPDATE_INTERVAL;
    }

    public static void setDefaultTempChange(double change) {
        DEFAULT_TEMP_CHANGE = change;
    }

    public static double getDefaultTempChange() {
        return DEFAULT_TEMP_CHANGE;
    }

    @Override
    public double getTemperature() {
        return temperature;
    }

    @Override
    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    @Override
    public double getBaseTemperature() {
        return baseTemperature;
    }

    @Override
    public void setBaseTemperature(double baseTemperature) {
        this.baseTemperature = baseTemperature;
    }

    @Override
    public TemperatureState getCurrentState() {
        return TemperatureState.getStateFromTemperature(temperature);
    }

    @Override
    public void applyEffects(EntityPlayer player) {
        StringBuilder message = new StringBuilder();
        TemperatureState state = getCurrentState();
        Double temp = getTemperature();

        player.func_184589_d(ModPotions.TEMPERATURE_EFFECT);

        // Hypothermia and hyperthermia of the same level share a branch, so the effect does not
        // tell cold from heat. Amplifiers go from 0 for mild to 3 for death, and each lasts 220
        // ticks.
        switch (state) {
            case HYPOTHERMIA_MILD:
            case HYPERTHERMIA_MILD:
                player.func_70690_d(new PotionEffect(ModPotions.TEMPERATURE_EFFECT, 220, 0));
                message.append(TextFormatting.GREEN)
                    .append("Vous ressentez les effets de la température, ")
                    .append(temp)
                    .append("°C");
                break;
            case HYPOTHERMIA_MODERATE:
            case HYPERTHERMIA_MODERATE:
                player.func_70690_d(new PotionEffect(ModPotions.TEMPERATURE_EFFECT, 220, 1));
                message.append(TextFormatting.GREEN)
                    .append("Vous ressentez encore plus les effets de la température, attention ! ")
                    .append(temp)
                    .append("°C");
                break;
            case HYPOTHERMIA_SEVERE:
            case HYPERTHERMIA_SEVERE:
                player.func_70690_d(new PotionEffect(ModPotions.TEMPERATURE_EFFECT, 220, 2));
                message.append(TextFormatting.GREEN)
                    .append("La température commence à devenir critique, vous êtes en danger, ")
                    .append(temp)
                    .append("°C");
                break;
            case HYPOTHERMIA_DEATH:
            case HYPERTHERMIA_DEATH:
                player.func_70690_d(new PotionEffect(ModPotions.TEMPERATURE_EFFECT, 220, 3));
                message.append(TextFormatting.GREEN)
                    .append("C'est la fin des haricots, ")
                    .append(temp)
                    .append("°C");
                break;
            default:
                break;
        }
    }

    @Override
    public void updateTemperature(EntityPlayer player) {
        // When this player check passes, temperature snaps straight back to base and lastUpdate is
        // left as it was.
        if (player.func_184812_l_()) {
            this.temperature = baseTemperature;
            return;
        }
        long currentTime = player.field_70170_p.func_82737_E();
        // For example, with lastUpdate 1000 and an interval of 800, nothing happens until total
        // world time reaches 1800.
        if (currentTime - lastUpdate < UPDATE_INTERVAL) {
            return;
        }
        lastUpdate = currentTime;
        BlockPos playerPos = player.func_180425_c();
        double environmentTemp = BiomeTemperatures.getFinalEnvironmentTemperature(player.field_70170_p, playerPos, player.field_70170_p.func_72820_D());
        double tempChange = 0.0;

        boolean holdingTorch = BiomeTemperatures.isHoldingTorch(player);

        // One of three branches picks the step; when the environment is between the thresholds and
        // the body is within 0.1 of base, tempChange stays 0.
        if (environmentTemp < COLD_THRESHOLD) {
            tempChange = -DEFAULT_TEMP_CHANGE;

            // A held torch while below base turns cooling into warming by one full step and skips
            // the race and armor multipliers.
            if (holdingTorch && temperature < baseTemperature) {
                tempChange = DEFAULT_TEMP_CHANGE;
            } else {
                double raceModifier = RaceTemperatureModifiers.getTemperatureChangeRate(player, environmentTemp, temperature);
                // Below 8 the environment is also under 20, so the rate here comes from cold
                // resistance. For example, a level 10 giant gets 1 / (1.5 × 1.1) ≈ 0.61, so the
                // step becomes about -0.061 before armor.
                tempChange *= raceModifier;

                double armorInsulation = BiomeTemperatures.getArmorInsulation(player);
                tempChange *= armorInsulation;
            }
        } else if (environmentTemp > HEAT_THRESHOLD) {
            tempChange = DEFAULT_TEMP_CHANGE;

            double raceModifier = RaceTemperatureModifiers.getTemperatureChangeRate(player, environmentTemp, temperature);
            // Between 32 and 35 the race rate is 1.0, because heat resistance only applies above
            // 35.
            tempChange *= raceModifier;

            double armorInsulation = BiomeTemperatures.getArmorInsulation(player);
            // A larger insulation value enlarges cold steps but shrinks heat steps; at 1.0 both
            // are unchanged.
            tempChange *= (2.0 - armorInsulation);
        } else if (Math.abs(temperature - baseTemperature) > 0.1) {
            tempChange = (temperature < baseTemperature) ? DEFAULT_TEMP_CHANGE : -DEFAULT_TEMP_CHANGE;

            // A held torch blocks drifting down toward base, so a player above base stays there in
            // mild weather.
            if (holdingTorch && tempChange < 0) {
                tempChange = 0.0;
            }
        }

        // Water scales only negative steps, so it can alter cooling but never changes warming.
        double waterMultiplier = BiomeTemperatures.getWaterEffect(player.field_70170_p, playerPos);
        if (tempChange < 0) {
            tempChange *= waterMultiplier;
        }

        temperature += tempChange;

        // The clamp comes after the step, so no combination of multipliers leaves temperature
        // outside -10 to 45.
        temperature = Math.max(Math.min(temperature, MAX_TEMPERATURE), MIN_TEMPERATURE);
    }

    @Override
    public void saveNBTData(NBTTagCompound compound) {
        compound.func_74780_a(NBT_TEMPERATURE, temperature);
        compound.func_74780_a(NBT_BASE_TEMPERATURE, baseTemperature);
    }

    @Override
    public void loadNBTData(NBTTagCompound compound) {
        // Loading overwrites both values and leaves lastUpdate as it was.
        this.temperature = compound.func_74769_h(NBT_TEMPERATURE);
        this.baseTemperature = compound.func_74769_h(NBT_BASE_TEMPERATURE);
    }

    @Override
    public void copy(ITemperature source) {
        this.temperature = source.getTemperature();
        this.baseTemperature = source.getBaseTemperature();
    }
}
