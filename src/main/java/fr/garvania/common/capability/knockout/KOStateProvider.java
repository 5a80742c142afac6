/*
 * Attaches one DefaultKOState to its holder, hands it out only for KO_STATE_CAPABILITY, and saves
 * or loads it by delegating to that capability's registered storage with a null side.
 */
package fr.garvania.common.capability.knockout;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class KOStateProvider implements ICapabilitySerializable<NBTBase> {

    protected IKOState koState = new DefaultKOState();

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
        return capability == KOStateStorage.KO_STATE_CAPABILITY;
    }

    @Nullable
    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
        // Any other capability gets null; a match returns the provider's own instance, so changes
        // made through it persist on the holder.
        return hasCapability(capability, facing) ? KOStateStorage.KO_STATE_CAPABILITY.cast(koState) : null;
    }

    @Override
    public NBTBase serializeNBT() {
        // Needs the capability to have been injected; the storage, not this class, decides the NBT
        // layout.
        return KOStateStorage.KO_STATE_CAPABILITY.writeNBT(koState, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt) {
        KOStateStorage.KO_STATE_CAPABILITY.readNBT(koState, null, nbt);
    }

}
