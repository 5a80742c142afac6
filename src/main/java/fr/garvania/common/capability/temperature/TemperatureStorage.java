/*
 * Saves and loads a temperature capability by handing an NBT compound to the instance's own save
 * and load methods. The side argument is ignored in both directions.
 */
package fr.garvania.common.capability.temperature;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

/**
 * Storage de la capability Temperature : délègue à saveNBTData / loadNBTData.
 */
public class TemperatureStorage implements Capability.IStorage<ITemperature>
{
    @Override
    public NBTBase writeNBT(Capability<ITemperature> capability, ITemperature instance, EnumFacing side)
    {
        NBTTagCompound tag = new NBTTagCompound();
        instance.saveNBTData(tag);
        return tag;
    }

    @Override
    public void readNBT(Capability<ITemperature> capability, ITemperature instance, EnumFacing side, NBTBase nbt)
    {
        // Any other tag type is ignored, which leaves the instance's current values untouched
        // instead of failing.
        if (nbt instanceof NBTTagCompound)
        {
            instance.loadNBTData((NBTTagCompound) nbt);
        }
    }
}
