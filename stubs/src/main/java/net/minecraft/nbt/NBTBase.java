// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTBase.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A tag; its id says its kind: 1-6 numbers, 8 text, 9 list, 10 compound, 11 int array. */
public abstract class NBTBase {

	/** the payload only (no id, no name) */
	abstract void write(DataOutput output) throws IOException;

	abstract void read(DataInput input) throws IOException;

	public abstract byte getId();

	public abstract NBTBase copy();

	/** hasNoTags */
	public boolean func_82582_d() {
		return false;
	}

	/** an empty tag of that id, for read to fill */
	static NBTBase create(byte id) throws IOException {
		if (id >= 1 && id <= 6) return new NBTPrimitive(id, null);
		if (id == 8) return new NBTTagString("");
		if (id == 9) return new NBTTagList();
		if (id == 10) return new NBTTagCompound();
		if (id == 11) return new NBTTagIntArray(new int[0]);
		throw new IOException("Unknown NBT tag id " + id);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NBTBase && this.getId() == ((NBTBase) other).getId();
	}

	@Override
	public int hashCode() {
		return this.getId();
	}
}
