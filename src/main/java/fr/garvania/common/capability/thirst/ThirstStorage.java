/*
 * Saves only the thirst level and saturation, as floats under "thirstLevel" and
 * "thirstSaturation". Exhaustion is not written, so a loaded instance keeps whatever exhaustion it
 * already held.
 */
package fr.garvania.common.capability.thirst;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class ThirstStorage implements Capability.IStorage<IThirst> 
{

    @Override
    public NBTBase writeNBT(Capability<IThirst> capability, IThirst instance, EnumFacing side) 
    {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74776_a("thirstLevel", instance.getThirstLevel());
        tag.func_74776_a("thirstSaturation", instance.getThirstSaturation());
        return tag;
    }

    @Override
    public void readNBT(Capability<IThirst> capability, IThirst instance, EnumFacing side, NBTBase nbt) 
    {
        // Any tag that is not a compound is ignored and leaves the instance unchanged.
        if (nbt instanceof NBTTagCompound) 
        {
            NBTTagCompound tag = (NBTTagCompound) nbt;
            // Loaded values pass through the setters, so they are clamped just like live changes.
            instance.setThirstLevel(tag.func_74760_g("thirstLevel"));
            instance.setThirstSaturation(tag.func_74760_g("thirstSaturation"));
        }
    }
}
