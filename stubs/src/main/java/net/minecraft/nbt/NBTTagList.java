// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagList.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Tags of one kind, the kind of the first one. */
public class NBTTagList extends NBTBase {

	private final List<NBTBase> tags = new ArrayList<NBTBase>();

	/** the id of the elements (0 while empty) */
	byte tagType() {
		return this.tags.isEmpty() ? 0 : this.tags.get(0).getId();
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeByte(this.tagType());
		output.writeInt(this.tags.size());
		for (NBTBase tag : this.tags) {
			tag.write(output);
		}
	}

	@Override
	void read(DataInput input) throws IOException {
		byte type = input.readByte();
		int n = input.readInt();
		this.tags.clear();
		for (int i = 0; i < n; ++i) {
			NBTBase tag = NBTBase.create(type);
			tag.read(input);
			this.tags.add(tag);
		}
	}

	@Override
	public byte getId() {
		return 9;
	}

	/** a tag of another kind than the list's is not added */
	public void appendTag(NBTBase tag) {
		if (this.tags.isEmpty() || tag.getId() == this.tagType()) {
			this.tags.add(tag);
		}
	}

	@Override
	public boolean func_82582_d() {
		return this.tags.isEmpty();
	}

	/** the compound at that index (an empty one when it is no compound) */
	public NBTTagCompound getCompoundTagAt(int index) {
		NBTBase tag = this.tags.get(index);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	public int tagCount() {
		return this.tags.size();
	}

	@Override
	public NBTBase copy() {
		NBTTagList copy = new NBTTagList();
		for (NBTBase tag : this.tags) {
			copy.tags.add(tag.copy());
		}
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && this.tags.equals(((NBTTagList) other).tags);
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ this.tags.hashCode();
	}

	@Override
	public String toString() {
		return this.tags.stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]"));
	}
}
