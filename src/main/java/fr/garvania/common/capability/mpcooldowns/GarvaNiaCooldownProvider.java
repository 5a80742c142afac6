/*
 * Attaches one DefaultGarvaNiaCooldown to its holder, exposes it only under
 * MP_COOLDOWN_CAPABILITY, and routes saving and loading through that capability's storage with a
 * null side.
 */
package fr.garvania.common.capability.mpcooldowns;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class GarvaNiaCooldownProvider implements ICapabilitySerializable<NBTBase> {

    protected IGarvaNiaCooldown mpData = new DefaultGarvaNiaCooldown();

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
        return capability == GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY;
    }

    @Nullable
    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
        // Every other capability gets null; a match returns the provider's own instance.
        return hasCapability(capability, facing) ? GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY.cast(mpData) : null;
    }

    @Override
    public NBTBase serializeNBT() {
        return GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY.writeNBT(mpData, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt) {
        // Loading writes into the existing instance, so the holder keeps its reference while the
        // values inside change.
        GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY.readNBT(mpData, null, nbt);
    }

}
