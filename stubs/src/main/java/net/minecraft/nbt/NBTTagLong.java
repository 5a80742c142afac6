// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagLong.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTPrimitive {

	private long data;

	public NBTTagLong(long data) {
		this.data = data;
	}

	@Override
	Number number() {
		return this.data;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeLong(this.data);
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		this.data = input.readLong();
	}

	@Override
	public byte getId() {
		return 4;
	}

	@Override
	public NBTBase copy() {
		return new NBTTagLong(this.data);
	}

	@Override
	public String toString() {
		return this.data + "L";
	}
}
