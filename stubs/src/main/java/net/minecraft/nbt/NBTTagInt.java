// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagInt.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTPrimitive {

	private int data;

	public NBTTagInt(int data) {
		this.data = data;
	}

	@Override
	Number number() {
		return this.data;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeInt(this.data);
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		this.data = input.readInt();
	}

	@Override
	public byte getId() {
		return 3;
	}

	@Override
	public NBTBase copy() {
		return new NBTTagInt(this.data);
	}

	@Override
	public String toString() {
		return this.data + "";
	}
}
