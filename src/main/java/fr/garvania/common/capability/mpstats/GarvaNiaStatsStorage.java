/*
 * Converts an mpstats instance to and from an NBT compound that holds seven int stats under fixed
 * keys. writeNBT builds a new compound from the getters, and readNBT pushes each value back
 * through the matching setter; the capability and side arguments are not read.
 */
package fr.garvania.common.capability.mpstats;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

public class GarvaNiaStatsStorage implements Capability.IStorage<IGarvaNiaStats> {

    @Nullable
    @Override
    public NBTBase writeNBT(Capability<IGarvaNiaStats> capability, IGarvaNiaStats instance, EnumFacing side) {
        NBTTagCompound nbt = new NBTTagCompound();
        // Each key here must match the one read in readNBT exactly, or that stat is lost on
        // reload.
        nbt.func_74768_a("strength", instance.getStrength());
        nbt.func_74768_a("hp", instance.getHP());
        nbt.func_74768_a("toughness", instance.getToughness());
        nbt.func_74768_a("speed", instance.getSpeed());
        nbt.func_74768_a("energy", instance.getEnergy());
        nbt.func_74768_a("max_energy", instance.getMaxEnergy());
        nbt.func_74768_a("stat_points", instance.getStatPoints());

        return nbt;
    }

    @Override
    public void readNBT(Capability<IGarvaNiaStats> capability, IGarvaNiaStats instance, EnumFacing side, NBTBase nbt) {
        // Any tag that is not a compound is ignored, leaving every stat on the instance as it was.
        if (nbt instanceof NBTTagCompound) {
            NBTTagCompound tag = (NBTTagCompound) nbt;
            instance.setStrength(tag.func_74762_e("strength"));
            instance.setHP(tag.func_74762_e("hp"));
            instance.setToughness(tag.func_74762_e("toughness"));
            instance.setSpeed(tag.func_74762_e("speed"));
            instance.setEnergy(tag.func_74762_e("energy"));
            instance.setMaxEnergy(tag.func_74762_e("max_energy"));
            instance.setStatPoints(tag.func_74762_e("stat_points"));
        }
    }

    /**
     * Forge fills this static field when the capability is registered; until then it is null.
     */
    @CapabilityInject(IGarvaNiaStats.class)
    public static final Capability<IGarvaNiaStats> MP_STATS_CAPABILITY = null;
}
