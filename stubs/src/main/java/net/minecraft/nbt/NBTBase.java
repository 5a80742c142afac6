// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTBase.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {

	public static final String[] field_82578_b = new String[] {"END", "BYTE", "SHORT", "INT", "LONG", "FLOAT", "DOUBLE",
			"BYTE[]", "STRING", "LIST", "COMPOUND", "INT[]", "LONG[]"};

	/** write: the payload only (no id, no name) */
	abstract void write(DataOutput output) throws IOException;

	/** read: the payload only */
	abstract void read(DataInput input, int depth) throws IOException;

	/** getId */
	public abstract byte getId();

	/** copy */
	public abstract NBTBase copy();

	/** hasNoTags */
	public boolean func_82582_d() {
		return false;
	}

	@Override
	public abstract String toString();

	static NBTBase create(byte id) {
		switch (id) {
		case 0: return new NBTTagEnd();
		case 1: return new NBTTagByte((byte) 0);
		case 2: return new NBTTagShort((short) 0);
		case 3: return new NBTTagInt(0);
		case 4: return new NBTTagLong(0L);
		case 5: return new NBTTagFloat(0F);
		case 6: return new NBTTagDouble(0D);
		case 7: return new NBTTagByteArray(new byte[0]);
		case 8: return new NBTTagString();
		case 9: return new NBTTagList();
		case 10: return new NBTTagCompound();
		case 11: return new NBTTagIntArray(new int[0]);
		case 12: return new NBTTagLongArray(new long[0]);
		default: return null;
		}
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
