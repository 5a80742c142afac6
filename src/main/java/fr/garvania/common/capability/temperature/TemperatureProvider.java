/*
 * Attaches a single DefaultTemperature holder to an object through Forge's capability system and
 * exposes it only when asked for the injected temperature capability. Saving and loading go
 * through that capability's registered storage. Both directions do nothing while the capability
 * field is still null, so saving then yields an empty compound.
 */
package fr.garvania.common.capability.temperature;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

/**
 * Capability Provider for Temperature data.
 */
public class TemperatureProvider implements ICapabilitySerializable<NBTTagCompound>
{
    /**
     * Forge assigns this at runtime through the annotation. It stays null if no temperature
     * capability was registered.
     */
    @CapabilityInject(ITemperature.class)
    public static final Capability<ITemperature> TEMPERATURE_CAPABILITY = null;

    private ITemperature instance = null;

    public TemperatureProvider()
    {
        this.instance = new DefaultTemperature();
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
    {
        return capability == TEMPERATURE_CAPABILITY;
    }

    @Nullable
    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
    {
        return capability == TEMPERATURE_CAPABILITY ? TEMPERATURE_CAPABILITY.<T>cast(this.instance) : null;
    }

    @Override
    public NBTTagCompound serializeNBT()
    {
        NBTTagCompound compound = new NBTTagCompound();
        if (TEMPERATURE_CAPABILITY != null)
        {
            // The storage's result is cast to a compound and replaces the empty one.
            compound = (NBTTagCompound) TEMPERATURE_CAPABILITY.getStorage().writeNBT(TEMPERATURE_CAPABILITY, this.instance, null);
        }
        return compound;
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt)
    {
        if (TEMPERATURE_CAPABILITY != null)
        {
            TEMPERATURE_CAPABILITY.getStorage().readNBT(TEMPERATURE_CAPABILITY, this.instance, null, nbt);
        }
    }
}
