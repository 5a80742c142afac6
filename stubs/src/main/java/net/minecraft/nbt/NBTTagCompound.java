// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagCompound.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {

	private final Map<String, NBTBase> tagMap = new LinkedHashMap<String, NBTBase>();

	@Override
	void write(DataOutput output) throws IOException {
		for (Map.Entry<String, NBTBase> e : this.tagMap.entrySet()) {
			NBTBase tag = e.getValue();
			output.writeByte(tag.getId());
			output.writeUTF(e.getKey());
			tag.write(output);
		}
		output.writeByte(0);
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		if (depth > 512) throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		this.tagMap.clear();
		byte id;
		while ((id = input.readByte()) != 0) {
			String key = input.readUTF();
			NBTBase tag = NBTBase.create(id);
			if (tag == null) throw new IOException("Unknown NBT tag id " + id);
			tag.read(input, depth + 1);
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

	/** setByte */
	public void setByte(String key, byte value) {
		this.tagMap.put(key, new NBTTagByte(value));
	}

	/** setShort */
	public void setShort(String key, short value) {
		this.tagMap.put(key, new NBTTagShort(value));
	}

	/** setInteger */
	public void func_74768_a(String key, int value) {
		this.tagMap.put(key, new NBTTagInt(value));
	}

	/** setLong */
	public void func_74772_a(String key, long value) {
		this.tagMap.put(key, new NBTTagLong(value));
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
		this.tagMap.put(key, new NBTTagFloat(value));
	}

	/** setDouble */
	public void func_74780_a(String key, double value) {
		this.tagMap.put(key, new NBTTagDouble(value));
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

	/** getTag */
	public NBTBase getTag(String key) {
		return this.tagMap.get(key);
	}

	/** getTagId */
	public byte func_150299_b(String key) {
		NBTBase tag = this.tagMap.get(key);
		return tag == null ? 0 : tag.getId();
	}

	/** hasKey */
	public boolean func_74764_b(String key) {
		return this.tagMap.containsKey(key);
	}

	/** hasKey with a type id; 99 means any number */
	public boolean func_150297_b(String key, int type) {
		int id = this.func_150299_b(key);
		if (id == type) return true;
		if (type != 99) return false;
		return id >= 1 && id <= 6;
	}

	private NBTPrimitive number(String key) {
		NBTBase tag = this.tagMap.get(key);
		return tag instanceof NBTPrimitive ? (NBTPrimitive) tag : null;
	}

	/** getByte */
	public byte getByte(String key) {
		NBTPrimitive n = number(key);
		return n == null ? 0 : n.func_150290_f();
	}

	/** getShort */
	public short getShort(String key) {
		NBTPrimitive n = number(key);
		return n == null ? 0 : n.func_150289_e();
	}

	/** getInteger */
	public int func_74762_e(String key) {
		NBTPrimitive n = number(key);
		return n == null ? 0 : n.func_150287_d();
	}

	/** getLong */
	public long func_74763_f(String key) {
		NBTPrimitive n = number(key);
		return n == null ? 0L : n.func_150291_c();
	}

	/** getFloat */
	public float func_74760_g(String key) {
		NBTPrimitive n = number(key);
		return n == null ? 0F : n.func_150288_h();
	}

	/** getDouble */
	public double func_74769_h(String key) {
		NBTPrimitive n = number(key);
		return n == null ? 0D : n.func_150286_g();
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

	/** getTagList: the stored list if its elements have the given type */
	public NBTTagList getTagList(String key, int type) {
		NBTBase tag = this.tagMap.get(key);
		if (tag instanceof NBTTagList) {
			NBTTagList list = (NBTTagList) tag;
			if (list.func_82582_d() || list.func_150303_d() == type) return list;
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
