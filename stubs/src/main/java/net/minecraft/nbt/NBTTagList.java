// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagList.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {

	private List<NBTBase> tagList = new ArrayList<NBTBase>();
	private byte tagType = 0;

	@Override
	void write(DataOutput output) throws IOException {
		this.tagType = this.tagList.isEmpty() ? 0 : this.tagList.get(0).getId();
		output.writeByte(this.tagType);
		output.writeInt(this.tagList.size());
		for (NBTBase tag : this.tagList) {
			tag.write(output);
		}
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		if (depth > 512) throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		this.tagType = input.readByte();
		int n = input.readInt();
		this.tagList = new ArrayList<NBTBase>(n);
		for (int i = 0; i < n; ++i) {
			NBTBase tag = NBTBase.create(this.tagType);
			tag.read(input, depth + 1);
			this.tagList.add(tag);
		}
	}

	@Override
	public byte getId() {
		return 9;
	}

	/** appendTag: only tags of the list's type are kept */
	public void appendTag(NBTBase tag) {
		if (tag.getId() == 0) return;
		if (this.tagType == 0) {
			this.tagType = tag.getId();
		} else if (this.tagType != tag.getId()) {
			return;
		}
		this.tagList.add(tag);
	}

	@Override
	public boolean func_82582_d() {
		return this.tagList.isEmpty();
	}

	/** getCompoundTagAt */
	public NBTTagCompound getCompoundTagAt(int index) {
		if (index >= 0 && index < this.tagList.size() && this.tagList.get(index) instanceof NBTTagCompound) {
			return (NBTTagCompound) this.tagList.get(index);
		}
		return new NBTTagCompound();
	}

	/** tagCount */
	public int tagCount() {
		return this.tagList.size();
	}

	/** getTagType */
	public int func_150303_d() {
		return this.tagType;
	}

	@Override
	public NBTBase copy() {
		NBTTagList copy = new NBTTagList();
		copy.tagType = this.tagType;
		for (NBTBase tag : this.tagList) {
			copy.tagList.add(tag.copy());
		}
		return copy;
	}

	@Override
	public Iterator<NBTBase> iterator() {
		return this.tagList.iterator();
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && this.tagList.equals(((NBTTagList) other).tagList);
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ this.tagList.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < this.tagList.size(); ++i) {
			if (i > 0) sb.append(',');
			sb.append(this.tagList.get(i));
		}
		return sb.append(']').toString();
	}
}
