// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagDouble.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTPrimitive {

	private double data;

	public NBTTagDouble(double data) {
		this.data = data;
	}

	@Override
	Number number() {
		return this.data;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeDouble(this.data);
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		this.data = input.readDouble();
	}

	@Override
	public byte getId() {
		return 6;
	}

	@Override
	public NBTBase copy() {
		return new NBTTagDouble(this.data);
	}

	@Override
	public String toString() {
		return this.data + "d";
	}
}
