/*
 * Attaches one player modifications instance to its holder and persists it. Capability lookups
 * succeed only for PLAYER_MODIFICATIONS_CAPABILITY. NBT save and load delegate to that
 * capability's writeNBT and readNBT with a null side.
 */
package fr.garvania.common.capability.playermodifications;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class PlayerModificationsProvider implements ICapabilitySerializable<NBTBase> {
    /**
     * Holds a single instance per provider. getCapability hands out this object itself, so changes
     * made through the capability are what serializeNBT later writes.
     */
    protected IPlayerModifications playerModifications = new DefaultPlayerModifications();

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing)
    {
        return capability == PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY;
    }

    @Nullable
    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing)
    {
        // Yields null for every other capability.
        return hasCapability(capability, facing) ? PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY.cast(playerModifications) : null;
    }

    @Override
    public NBTBase serializeNBT()
    {
        return PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY.writeNBT(this.playerModifications, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt)
    {
        PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY.readNBT(this.playerModifications, null, nbt);
    }
}
