/*
 * Converts player data to and from a flat NBT compound with one key per field, spreading the skill
 * list over a count and numbered keys. Reading goes through the same setters the rest of the code
 * uses, so race and job are rebuilt from their ids and the job's limit logic runs during loading.
 */
package fr.garvania.common.capability.mpdata;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

public class GarvaNiaDataStorage implements Capability.IStorage<IGarvaNiaData> {

    @CapabilityInject(IGarvaNiaData.class)
    public static final Capability<IGarvaNiaData> MP_DATA_CAPABILITY = null;

    @Nullable
    @Override
    public NBTBase writeNBT(Capability<IGarvaNiaData> capability, IGarvaNiaData instance, EnumFacing side) {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a("rpName", instance.getRPName());
        nbt.func_74778_a("rpLastName", instance.getRPLastName());
        nbt.func_74768_a("rpAge", instance.getRPAge());
        nbt.func_74768_a("level", instance.getLevel());
        nbt.func_74768_a("raceID", instance.getRaceID());
        nbt.func_74768_a("xp", instance.getXP());
        nbt.func_74768_a("jobID", instance.getJobID());
        nbt.func_74768_a("jobXP", instance.getJobXP());
        nbt.func_74768_a("jobLevel", instance.getJobLevel());
        nbt.func_74768_a("dailyCraftLimit", instance.getDailyCraftLimit());
        nbt.func_74757_a("cyborgSkill", instance.isCyborgSkill2Activated());
        nbt.func_74757_a("giantSkill1", instance.isGiantSkill1Activated());
        // The skill list is flattened: its size goes under "skillsSize" and each entry under
        // "skill" plus its index, so ["a", "b"] becomes skillsSize 2, skill0 "a", skill1 "b".
        nbt.func_74768_a("skillsSize", instance.getSkills().size());
        for (int i = 0; i < instance.getSkills().size(); ++i) {
            nbt.func_74778_a("skill" + i, instance.getSkills().get(i));
        }
        return nbt;
    }

    @Override
    public void readNBT(Capability<IGarvaNiaData> capability, IGarvaNiaData instance, EnumFacing side, NBTBase nbt) {
        if (nbt instanceof NBTTagCompound) {
            NBTTagCompound tag = (NBTTagCompound) nbt;
            instance.setRPName(tag.func_74779_i("rpName"));
            instance.setRPLastName(tag.func_74779_i("rpLastName"));
            instance.setRPAge(tag.func_74762_e("rpAge"));
            instance.setLevel(tag.func_74762_e("level"));
            // Uses the int setter, so a stored -1 restores the no-race state paired with HUMAN.
            instance.setRace(tag.func_74762_e("raceID"));
            instance.setXP(tag.func_74762_e("xp"));
            instance.setJob(tag.func_74762_e("jobID"));
            instance.setJobXP(tag.func_74762_e("jobXP"));
            instance.setJobLevel(tag.func_74762_e("jobLevel"));
            // Must stay after setJob, which resets the limit from the job; placed here, the saved
            // limit wins.
            instance.setDailyCraftLimit(tag.func_74762_e("dailyCraftLimit"));
            instance.setCyborgSkill(tag.func_74767_n("cyborgSkill"));
            instance.setGiantSkill1(tag.func_74767_n("giantSkill1"));
            int skillsSize = tag.func_74762_e("skillsSize");
            // Appends to the instance's current list in index order instead of replacing it.
            for (int i = 0; i < skillsSize; ++i) {
                instance.addSkill(tag.func_74779_i("skill" + i));
            }
        }
    }

}
