/*
 * Attaches one DefaultGarvaNiaData to its holder, exposes it only under MP_DATA_CAPABILITY, and
 * saves or loads it through that capability's storage with a null side.
 */
package fr.garvania.common.capability.mpdata;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class GarvaNiaDataProvider implements ICapabilitySerializable<NBTBase> {

    protected IGarvaNiaData mpData = new DefaultGarvaNiaData();

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
        return capability == GarvaNiaDataStorage.MP_DATA_CAPABILITY;
    }

    @Nullable
    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
        // Any other capability yields null; a match returns the provider's own instance.
        return hasCapability(capability, facing) ? GarvaNiaDataStorage.MP_DATA_CAPABILITY.cast(mpData) : null;
    }

    @Override
    public NBTBase serializeNBT() {
        return GarvaNiaDataStorage.MP_DATA_CAPABILITY.writeNBT(mpData, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt) {
        // Reads into the instance created with this provider, whose skill list starts empty, so
        // the saved skills are rebuilt in their saved order.
        GarvaNiaDataStorage.MP_DATA_CAPABILITY.readNBT(mpData, null, nbt);
    }

}
