/*
 * Converts cooldown state to and from an NBT compound: the energy regen value under "energyRegen"
 * and the cooldown map under "cooldowns", with the map's layout left to NBTUtils.
 */
package fr.garvania.common.capability.mpcooldowns;

import fr.garvania.common.api.utils.NBTUtils;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

public class GarvaNiaCooldownStorage implements Capability.IStorage<IGarvaNiaCooldown> {

    /**
     * Set by Forge when IGarvaNiaCooldown is registered as a capability; null before that.
     */
    @CapabilityInject(IGarvaNiaCooldown.class)
    public static final Capability<IGarvaNiaCooldown> MP_COOLDOWN_CAPABILITY = null;

    @Nullable
    @Override
    public NBTBase writeNBT(Capability<IGarvaNiaCooldown> capability, IGarvaNiaCooldown instance, EnumFacing side) {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74772_a("energyRegen", instance.getEnergyRegen());
        NBTUtils.writeHashmapToNBT(nbt, "cooldowns", instance.getCooldowns());
        return nbt;
    }

    @Override
    public void readNBT(Capability<IGarvaNiaCooldown> capability, IGarvaNiaCooldown instance, EnumFacing side, NBTBase nbt) {
        if (nbt instanceof NBTTagCompound) {
            NBTTagCompound tag = (NBTTagCompound) nbt;
            instance.setEnergyRegen(tag.func_74763_f("energyRegen"));
            // The whole map is swapped for the one NBTUtils reads back, so entries held before
            // loading that are absent from the tag are gone.
            instance.setCooldowns(NBTUtils.readHashmapFromNBT(tag, "cooldowns"));
        }
    }

}
