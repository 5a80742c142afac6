// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagShort.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTPrimitive {

	private short data;

	public NBTTagShort(short data) {
		this.data = data;
	}

	@Override
	Number number() {
		return this.data;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeShort(this.data);
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		this.data = input.readShort();
	}

	@Override
	public byte getId() {
		return 2;
	}

	@Override
	public NBTBase copy() {
		return new NBTTagShort(this.data);
	}

	@Override
	public String toString() {
		return this.data + "s";
	}
}
