// Stand-in for Forge 1.12.2's net.minecraftforge.common.capabilities.CapabilityDispatcher.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;

/** Regroupe les providers attachés à un objet ; (dé)sérialise ceux qui le sont, chacun sous sa clé. */
public final class CapabilityDispatcher implements ICapabilitySerializable<NBTTagCompound> {
	private final ICapabilityProvider[] caps;
	private final INBTSerializable<NBTBase>[] writers;
	private final String[] names;

	@SuppressWarnings("unchecked")
	public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> list) {
		List<ICapabilityProvider> lstCaps = new ArrayList<ICapabilityProvider>();
		List<INBTSerializable<NBTBase>> lstWriters = new ArrayList<INBTSerializable<NBTBase>>();
		List<String> lstNames = new ArrayList<String>();
		for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : list.entrySet()) {
			ICapabilityProvider prov = entry.getValue();
			lstCaps.add(prov);
			if (prov instanceof INBTSerializable) {
				lstWriters.add((INBTSerializable<NBTBase>) prov);
				lstNames.add(entry.getKey().toString());
			}
		}
		caps = lstCaps.toArray(new ICapabilityProvider[0]);
		writers = lstWriters.toArray(new INBTSerializable[0]);
		names = lstNames.toArray(new String[0]);
	}

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		for (ICapabilityProvider cap : caps) {
			if (cap.hasCapability(capability, facing)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		for (ICapabilityProvider cap : caps) {
			T ret = cap.getCapability(capability, facing);
			if (ret != null) {
				return ret;
			}
		}
		return null;
	}

	@Override
	public NBTTagCompound serializeNBT() {
		NBTTagCompound nbt = new NBTTagCompound();
		for (int i = 0; i < writers.length; i++) {
			NBTBase tag = writers[i].serializeNBT();
			if (tag != null) {
				nbt.func_74782_a(names[i], tag);
			}
		}
		return nbt;
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt) {
		for (int i = 0; i < writers.length; i++) {
			if (nbt.func_74764_b(names[i])) {
				writers[i].deserializeNBT(nbt.getTag(names[i]));
			}
		}
	}
}
