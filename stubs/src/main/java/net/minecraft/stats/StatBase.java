// Stand-in for Minecraft 1.12.2's net.minecraft.stats.StatBase.
package net.minecraft.stats;

public class StatBase {

	/** statId */
	public final String field_75975_e;

	public StatBase(String statIdIn) {
		this.field_75975_e = statIdIn;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof StatBase && this.field_75975_e.equals(((StatBase) other).field_75975_e);
	}

	@Override
	public int hashCode() {
		return this.field_75975_e.hashCode();
	}

	@Override
	public String toString() {
		return "Stat{id=" + this.field_75975_e + "}";
	}
}
