// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagLongArray.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagLongArray extends NBTBase {

	private long[] data;

	public NBTTagLongArray(long[] data) {
		this.data = data;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeInt(this.data.length);
		for (long v : this.data) {
			output.writeLong(v);
		}
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		int n = input.readInt();
		this.data = new long[n];
		for (int i = 0; i < n; ++i) {
			this.data[i] = input.readLong();
		}
	}

	@Override
	public byte getId() {
		return 12;
	}

	@Override
	public NBTBase copy() {
		return new NBTTagLongArray(this.data.clone());
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && Arrays.equals(this.data, ((NBTTagLongArray) other).data);
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ Arrays.hashCode(this.data);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[L;");
		for (int i = 0; i < this.data.length; ++i) {
			if (i > 0) sb.append(',');
			sb.append(this.data[i]).append("L");
		}
		return sb.append(']').toString();
	}
}
