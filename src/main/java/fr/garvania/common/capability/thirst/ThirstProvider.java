/*
 * Gives each provider its own DefaultThirst and exposes it only when asked for the injected thirst
 * capability. It saves and loads that instance through the capability's registered storage.
 */
package fr.garvania.common.capability.thirst;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class ThirstProvider implements ICapabilitySerializable<NBTTagCompound> 
{
    /**
     * Stays null until Forge injects it for IThirst.
     */
    @CapabilityInject(IThirst.class)
    public static final Capability<IThirst> THIRST_CAPABILITY = null;

    private IThirst instance = new DefaultThirst();

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) 
    {
        return capability == THIRST_CAPABILITY;
    }

    @Nullable
    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) 
    {
        return capability == THIRST_CAPABILITY ? THIRST_CAPABILITY.<T>cast(instance) : null;
    }

    @Override
    public NBTTagCompound serializeNBT() 
    {
        // Unlike the temperature provider, this has no null check, so saving and loading need the
        // capability to be injected first.
        return (NBTTagCompound) THIRST_CAPABILITY.getStorage().writeNBT(THIRST_CAPABILITY, instance, null);
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) 
    {
        THIRST_CAPABILITY.getStorage().readNBT(THIRST_CAPABILITY, instance, null, nbt);
    }
}
