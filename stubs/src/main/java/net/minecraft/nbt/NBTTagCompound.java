// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagCompound.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {

	/**
	 * Keeps insertion order for write and toString, unlike Minecraft's compound, whose HashMap
	 * gives no set order.
	 */
	private final Map<String, NBTBase> tagMap = new LinkedHashMap<String, NBTBase>();

	@Override
	void write(DataOutput output) throws IOException {
		for (Map.Entry<String, NBTBase> e : this.tagMap.entrySet()) {
			output.writeByte(e.getValue().getId());
			output.writeUTF(e.getKey());
			e.getValue().write(output);
		}
		output.writeByte(0);
	}

	@Override
	void read(DataInput input) throws IOException {
		// Unlike Minecraft, no size tracker or nesting depth limit of 512 is checked while
		// reading.
		this.tagMap.clear();
		byte id;
		while ((id = input.readByte()) != 0) {
			String key = input.readUTF();
			NBTBase tag = NBTBase.create(id);
			tag.read(input);
			this.tagMap.put(key, tag);
		}
	}

	@Override
	public byte getId() {
		return 10;
	}

	/** setTag */
	public void func_74782_a(String key, NBTBase value) {
		this.tagMap.put(key, value);
	}

	public void setByte(String key, byte value) {
		// Numbers are kept as NBTPrimitive with an id, not as Minecraft's NBTTagByte, NBTTagInt
		// and so on, so getTag gives no such subclass.
		this.tagMap.put(key, new NBTPrimitive(1, value));
	}

	public void setShort(String key, short value) {
		this.tagMap.put(key, new NBTPrimitive(2, value));
	}

	/** setInteger */
	public void func_74768_a(String key, int value) {
		this.tagMap.put(key, new NBTPrimitive(3, value));
	}

	/** setLong */
	public void func_74772_a(String key, long value) {
		this.tagMap.put(key, new NBTPrimitive(4, value));
	}

	/** setUniqueId: two longs keyMost / keyLeast */
	public void func_186854_a(String key, UUID value) {
		this.func_74772_a(key + "Most", value.getMostSignificantBits());
		this.func_74772_a(key + "Least", value.getLeastSignificantBits());
	}

	/** getUniqueId */
	public UUID func_186857_a(String key) {
		return new UUID(this.func_74763_f(key + "Most"), this.func_74763_f(key + "Least"));
	}

	/** hasUniqueId */
	public boolean func_186855_b(String key) {
		return this.func_150297_b(key + "Most", 99) && this.func_150297_b(key + "Least", 99);
	}

	/** setFloat */
	public void func_74776_a(String key, float value) {
		this.tagMap.put(key, new NBTPrimitive(5, value));
	}

	/** setDouble */
	public void func_74780_a(String key, double value) {
		this.tagMap.put(key, new NBTPrimitive(6, value));
	}

	/** setString */
	public void func_74778_a(String key, String value) {
		this.tagMap.put(key, new NBTTagString(value));
	}

	/** setIntArray */
	public void func_74783_a(String key, int[] value) {
		this.tagMap.put(key, new NBTTagIntArray(value));
	}

	/** setBoolean (stored as a byte) */
	public void func_74757_a(String key, boolean value) {
		this.setByte(key, (byte) (value ? 1 : 0));
	}

	public NBTBase getTag(String key) {
		return this.tagMap.get(key);
	}

	/** hasKey */
	public boolean func_74764_b(String key) {
		return this.tagMap.containsKey(key);
	}

	/** hasKey with a tag id; 99 means any number */
	public boolean func_150297_b(String key, int type) {
		NBTBase tag = this.tagMap.get(key);
		int id = tag == null ? 0 : tag.getId();
		return id == type || type == 99 && tag instanceof NBTPrimitive;
	}

	/** the number stored under key, 0 when there is none */
	private Number number(String key) {
		NBTBase tag = this.tagMap.get(key);
		return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).number() : 0;
	}

	public byte getByte(String key) {
		return number(key).byteValue();
	}

	public short getShort(String key) {
		return number(key).shortValue();
	}

	/** getInteger */
	public int func_74762_e(String key) {
		return number(key).intValue();
	}

	/** getLong */
	public long func_74763_f(String key) {
		return number(key).longValue();
	}

	/** getFloat */
	public float func_74760_g(String key) {
		return number(key).floatValue();
	}

	/** getDouble */
	public double func_74769_h(String key) {
		return number(key).doubleValue();
	}

	/** getString */
	public String func_74779_i(String key) {
		NBTBase tag = this.tagMap.get(key);
		return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
	}

	/** getCompoundTag: the stored compound, or a new empty one (not stored) */
	public NBTTagCompound func_74775_l(String key) {
		NBTBase tag = this.tagMap.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	/** the stored list if its elements have the given id, else a new empty one (not stored) */
	public NBTTagList getTagList(String key, int type) {
		NBTBase tag = this.tagMap.get(key);
		if (tag instanceof NBTTagList && (((NBTTagList) tag).func_82582_d() || ((NBTTagList) tag).tagType() == type)) {
			return (NBTTagList) tag;
		}
		return new NBTTagList();
	}

	/** getBoolean */
	public boolean func_74767_n(String key) {
		return this.getByte(key) != 0;
	}

	/** removeTag */
	public void func_82580_o(String key) {
		this.tagMap.remove(key);
	}

	@Override
	public boolean func_82582_d() {
		return this.tagMap.isEmpty();
	}

	@Override
	public NBTTagCompound copy() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : this.tagMap.entrySet()) {
			copy.tagMap.put(e.getKey(), e.getValue().copy());
		}
		return copy;
	}

	/** merge: other's keys copied in, compounds merged recursively */
	public void func_179237_a(NBTTagCompound other) {
		for (Map.Entry<String, NBTBase> e : other.tagMap.entrySet()) {
			NBTBase value = e.getValue();
			NBTBase mine = this.tagMap.get(e.getKey());
			if (value instanceof NBTTagCompound && mine instanceof NBTTagCompound) {
				((NBTTagCompound) mine).func_179237_a((NBTTagCompound) value);
			} else {
				this.tagMap.put(e.getKey(), value.copy());
			}
		}
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && this.tagMap.equals(((NBTTagCompound) other).tagMap);
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ this.tagMap.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		boolean first = true;
		for (Map.Entry<String, NBTBase> e : this.tagMap.entrySet()) {
			if (!first) sb.append(',');
			first = false;
			String k = e.getKey();
			sb.append(k.matches("[A-Za-z0-9._+-]+") ? k : NBTTagString.quote(k)).append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}
}
