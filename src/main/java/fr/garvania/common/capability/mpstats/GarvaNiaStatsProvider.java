/*
 * Exposes one mpstats capability instance per provider and saves and loads it as NBT. Lookups
 * match only the injected MP_STATS_CAPABILITY. Serialization goes through that capability's
 * writeNBT and readNBT with a null side, so the storage registered for it decides the tag layout.
 */
package fr.garvania.common.capability.mpstats;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class GarvaNiaStatsProvider implements ICapabilitySerializable<NBTBase> {

    /**
     * Owned by this provider; capability lookups and NBT round trips all act on this same object.
     */
    protected IGarvaNiaStats mpStats = new DefaultGarvaNiaStats();

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing)
    {
        return capability == GarvaNiaStatsStorage.MP_STATS_CAPABILITY;
    }

    @Nullable
    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing)
    {
        // Yields null for every other capability, so callers must handle a missing result.
        return hasCapability(capability, facing) ? GarvaNiaStatsStorage.MP_STATS_CAPABILITY.cast(mpStats) : null;
    }

    @Override
    public NBTBase serializeNBT()
    {
        return GarvaNiaStatsStorage.MP_STATS_CAPABILITY.writeNBT(this.mpStats, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt)
    {
        GarvaNiaStatsStorage.MP_STATS_CAPABILITY.readNBT(this.mpStats, null, nbt);
    }
}
