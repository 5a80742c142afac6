// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagByteArray.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {

	private byte[] data;

	public NBTTagByteArray(byte[] data) {
		this.data = data;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeInt(this.data.length);
		for (byte v : this.data) {
			output.writeByte(v);
		}
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		int n = input.readInt();
		this.data = new byte[n];
		for (int i = 0; i < n; ++i) {
			this.data[i] = input.readByte();
		}
	}

	@Override
	public byte getId() {
		return 7;
	}

	@Override
	public NBTBase copy() {
		return new NBTTagByteArray(this.data.clone());
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && Arrays.equals(this.data, ((NBTTagByteArray) other).data);
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ Arrays.hashCode(this.data);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[B;");
		for (int i = 0; i < this.data.length; ++i) {
			if (i > 0) sb.append(',');
			sb.append(this.data[i]).append("b");
		}
		return sb.append(']').toString();
	}
}
