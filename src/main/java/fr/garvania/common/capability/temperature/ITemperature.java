/*
 * Contract for per-player temperature: reading and setting the current and base values, stepping
 * from a player's surroundings, applying effects, and saving, loading or copying the state.
 */
package fr.garvania.common.capability.temperature;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public interface ITemperature {
    
    double getTemperature();

    void setTemperature(double temperature);

    double getBaseTemperature();

    void setBaseTemperature(double baseTemperature);

    TemperatureState getCurrentState();

    void applyEffects(EntityPlayer player);

    void updateTemperature(EntityPlayer player);

    void saveNBTData(NBTTagCompound compound);

    void loadNBTData(NBTTagCompound compound);

    void copy(ITemperature source);
}
