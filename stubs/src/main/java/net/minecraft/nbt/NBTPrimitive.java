// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTPrimitive.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {

	abstract Number number();

	/** getLong */
	public long func_150291_c() {
		return number().longValue();
	}

	/** getInt */
	public int func_150287_d() {
		return number().intValue();
	}

	/** getShort */
	public short func_150289_e() {
		return number().shortValue();
	}

	/** getByte */
	public byte func_150290_f() {
		return number().byteValue();
	}

	/** getDouble */
	public double func_150286_g() {
		return number().doubleValue();
	}

	/** getFloat */
	public float func_150288_h() {
		return number().floatValue();
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && number().equals(((NBTPrimitive) other).number());
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ number().hashCode();
	}
}
