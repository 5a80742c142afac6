/*
 * Converts a knockout state to and from an NBT compound holding the flag under "isInKO" and the
 * time under "lastKOTime"; the capability and side arguments are not used.
 */
package fr.garvania.common.capability.knockout;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

public class KOStateStorage implements Capability.IStorage<IKOState> {

    /**
     * Filled in by Forge once IKOState is registered as a capability; until then it stays null.
     */
    @CapabilityInject(IKOState.class)
    public static final Capability<IKOState> KO_STATE_CAPABILITY = null;

    @Nullable
    @Override
    public NBTBase writeNBT(Capability<IKOState> capability, IKOState instance, EnumFacing side) {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74757_a("isInKO", instance.isPlayerInKO());
        nbt.func_74772_a("lastKOTime", instance.getLastKOTime());
        return nbt;
    }

    @Override
    public void readNBT(Capability<IKOState> capability, IKOState instance, EnumFacing side, NBTBase nbt) {
        // Any other NBT type is skipped and leaves the instance unchanged.
        if (nbt instanceof NBTTagCompound) {
            NBTTagCompound tag = (NBTTagCompound) nbt;
            instance.setKOState(tag.func_74767_n("isInKO"));
            instance.setLastKOTime(tag.func_74763_f("lastKOTime"));
        }
    }

}
