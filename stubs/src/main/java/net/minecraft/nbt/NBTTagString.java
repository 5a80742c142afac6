// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagString.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {

	private String data;

	public NBTTagString() {
		this("");
	}

	public NBTTagString(String data) {
		if (data == null) throw new NullPointerException("Null string not allowed");
		this.data = data;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeUTF(this.data);
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		this.data = input.readUTF();
	}

	@Override
	public byte getId() {
		return 8;
	}

	@Override
	public NBTBase copy() {
		return new NBTTagString(this.data);
	}

	@Override
	public boolean func_82582_d() {
		return this.data.isEmpty();
	}

	/** getString */
	public String func_150285_a_() {
		return this.data;
	}

	static String quote(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '\\' || c == '"') sb.append('\\');
			sb.append(c);
		}
		return sb.append('"').toString();
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && this.data.equals(((NBTTagString) other).data);
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ this.data.hashCode();
	}

	@Override
	public String toString() {
		return quote(this.data);
	}
}
