/*
 * Flattens player modifications into one NBT compound and rebuilds them from it. Scalar fields go
 * under their own keys. Each list is stored as a count plus one indexed string key per entry, and
 * readNBT replays those keys in index order to restore the list.
 */
package fr.garvania.common.capability.playermodifications;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

public class PlayerModificationsStorage implements Capability.IStorage<IPlayerModifications> {

    @Nullable
    @Override
    public NBTBase writeNBT(Capability<IPlayerModifications> capability, IPlayerModifications instance, EnumFacing side) {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a("pose", instance.getPose());
        nbt.func_74778_a("skin", instance.getSkin());
        nbt.func_74768_a("skinColor", instance.getSkinColor());
        nbt.func_74768_a("modificationColor", instance.getModificationColor());
        // The count is written first so readNBT knows how many indexed keys to read. For example,
        // a list of "a" and "b" gives size 2, modification0 "a" and modification1 "b".
        nbt.func_74768_a("size", instance.getModifications().size());
        for (int i = 0; i < instance.getModifications().size(); i++) {
            nbt.func_74778_a("modification" + i, instance.getModifications().get(i));
        }
        // Skin modifications use their own count key and key prefix, so the two lists keep
        // separate entries in the compound.
        nbt.func_74768_a("sizeSkin", instance.getSkinModifications().size());
        for (int i = 0; i < instance.getSkinModifications().size(); i++) {
            nbt.func_74778_a("skinModification" + i, instance.getSkinModifications().get(i));
        }

        return nbt;
    }

    @Override
    public void readNBT(Capability<IPlayerModifications> capability, IPlayerModifications instance, EnumFacing side, NBTBase nbt) {
        // Non-compound tags are ignored and the instance keeps its current values.
        if (nbt instanceof NBTTagCompound) {
            NBTTagCompound tag = (NBTTagCompound) nbt;
            instance.setPose(tag.func_74779_i("pose"));
            instance.setSkin(tag.func_74779_i("skin"));
            instance.setSkinColor(tag.func_74762_e("skinColor"));
            instance.setModificationColor(tag.func_74762_e("modificationColor"));
            int size = tag.func_74762_e("size");
            // Clearing before adding keeps earlier entries from mixing with the loaded ones. It
            // acts on the list the getter returns, so it relies on that being the live list.
            instance.getModifications().clear();
            for (int i = 0; i < size; i++) {
                instance.addModification(tag.func_74779_i("modification" + i));
            }
            int sizeSkin = tag.func_74762_e("sizeSkin");
            instance.getSkinModifications().clear();
            for (int i = 0; i < sizeSkin; i++) {
                instance.addSkinModification(tag.func_74779_i("skinModification" + i));
            }
        }
    }

    @CapabilityInject(IPlayerModifications.class)
    public static final Capability<IPlayerModifications> PLAYER_MODIFICATIONS_CAPABILITY = null;
}
