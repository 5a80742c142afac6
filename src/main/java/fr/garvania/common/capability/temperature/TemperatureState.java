package fr.garvania.common.capability.temperature;

import net.minecraft.util.ResourceLocation;

/**
 * Defines the visual state of the temperature based on internal heat levels.
 */
public enum TemperatureState 
{
    // Hypothermia States (up to 34C)
    HYPOTHERMIA_DEATH("temperature_hypo_4", 0, 28.0),
    HYPOTHERMIA_SEVERE("temperature_hypo_3", 1, 30.0),
    HYPOTHERMIA_MODERATE("temperature_hypo_2", 2, 32.0),
    HYPOTHERMIA_MILD("temperature_hypo_1", 3, 34.0),
    
    // Normal (above 34C up to 39C)
    NORMAL("temperature_normal", 4, 39.0),

    // Hyperthermia States (> 39C)
    HYPERTHERMIA_MILD("temperature_hyper_1", 5, 40.0),
    HYPERTHERMIA_MODERATE("temperature_hyper_2", 6, 41.5),
    HYPERTHERMIA_SEVERE("temperature_hyper_3", 7, 43.0),
    HYPERTHERMIA_DEATH("temperature_hyper_4", 8, Double.MAX_VALUE);

    private final String iconName;
    private final int uiIndex;
    private final double maxTemperature;

    TemperatureState(String iconName, int uiIndex, double maxTemperature) 
    {
        this.iconName = iconName;
        this.uiIndex = uiIndex;
        this.maxTemperature = maxTemperature;
    }

    public ResourceLocation getIconResource() 
    {
        return new ResourceLocation("garvania", "textures/gui/temperature/" + this.iconName + ".png");
    }

    public int getUIIndex() 
    {
        return this.uiIndex;
    }

    public double getMaxTemperature() 
    {
        return this.maxTemperature;
    }

    /**
     * Returns the state corresponding to a specific temperature value.
     * @param temperature Celsius degrees.
     */
    public static TemperatureState getStateFromTemperature(double temperature) 
    {
        for (TemperatureState state : values()) 
        {
            if (temperature <= state.getMaxTemperature()) 
            {
                return state;
            }
        }
        return HYPERTHERMIA_DEATH;
    }
}
