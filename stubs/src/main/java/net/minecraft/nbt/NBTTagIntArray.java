// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagIntArray.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {

	private int[] data;

	public NBTTagIntArray(int[] data) {
		this.data = data;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeInt(this.data.length);
		for (int v : this.data) {
			output.writeInt(v);
		}
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		int n = input.readInt();
		this.data = new int[n];
		for (int i = 0; i < n; ++i) {
			this.data[i] = input.readInt();
		}
	}

	@Override
	public byte getId() {
		return 11;
	}

	@Override
	public NBTBase copy() {
		return new NBTTagIntArray(this.data.clone());
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && Arrays.equals(this.data, ((NBTTagIntArray) other).data);
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ Arrays.hashCode(this.data);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[I;");
		for (int i = 0; i < this.data.length; ++i) {
			if (i > 0) sb.append(',');
			sb.append(this.data[i]).append("");
		}
		return sb.append(']').toString();
	}
}
