// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTPrimitive; one class for the number tags (NBTTagByte … NBTTagDouble), which nothing outside this package names.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A number tag: byte (id 1), short (2), int (3), long (4), float (5) or double (6). */
class NBTPrimitive extends NBTBase {

	private static final String[] SUFFIX = {"", "b", "s", "", "L", "f", "d"};

	private final byte id;
	/**
	 * Null for a tag made by NBTBase.create until read fills it, unlike the game's empty number
	 * tags, which hold zero.
	 */
	private Number value;

	NBTPrimitive(int id, Number value) {
		this.id = (byte) id;
		this.value = value;
	}

	Number number() {
		return this.value;
	}

	@Override
	void write(DataOutput output) throws IOException {
		switch (this.id) {
		case 1: output.writeByte(this.value.byteValue()); break;
		case 2: output.writeShort(this.value.shortValue()); break;
		case 3: output.writeInt(this.value.intValue()); break;
		case 4: output.writeLong(this.value.longValue()); break;
		case 5: output.writeFloat(this.value.floatValue()); break;
		default: output.writeDouble(this.value.doubleValue());
		}
	}

	@Override
	void read(DataInput input) throws IOException {
		switch (this.id) {
		case 1: this.value = input.readByte(); break;
		case 2: this.value = input.readShort(); break;
		case 3: this.value = input.readInt(); break;
		case 4: this.value = input.readLong(); break;
		case 5: this.value = input.readFloat(); break;
		default: this.value = input.readDouble();
		}
	}

	@Override
	public byte getId() {
		return this.id;
	}

	@Override
	public NBTBase copy() {
		return new NBTPrimitive(this.id, this.value);
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && this.value.equals(((NBTPrimitive) other).value);
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ this.value.hashCode();
	}

	@Override
	public String toString() {
		return this.value + SUFFIX[this.id];
	}
}
