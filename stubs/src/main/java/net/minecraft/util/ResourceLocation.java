// Stand-in for Minecraft 1.12.2's net.minecraft.util.ResourceLocation.
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation implements Comparable<ResourceLocation> {

	protected final String field_110626_a;
	protected final String field_110625_b;

	/** for subclasses (ModelResourceLocation): domain and path given apart */
	protected ResourceLocation(int unused, String... parts) {
		this(parts.length > 0 ? parts[0] : "minecraft", parts.length > 1 ? parts[1] : "");
	}

	public ResourceLocation(String location) {
		this(splitDomain(location), splitPath(location));
	}

	public ResourceLocation(String domain, String path) {
		this.field_110626_a = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase(Locale.ROOT);
		this.field_110625_b = path.toLowerCase(Locale.ROOT);
	}

	private static String splitDomain(String location) {
		int i = location.indexOf(':');
		return i >= 0 ? location.substring(0, i) : "minecraft";
	}

	private static String splitPath(String location) {
		int i = location.indexOf(':');
		return i >= 0 ? location.substring(i + 1) : location;
	}

	/** getResourcePath */
	public String func_110623_a() {
		return this.field_110625_b;
	}

	/** getResourceDomain */
	public String func_110624_b() {
		return this.field_110626_a;
	}

	@Override
	public String toString() {
		return this.field_110626_a + ":" + this.field_110625_b;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ResourceLocation)) return false;
		ResourceLocation o = (ResourceLocation) other;
		return this.field_110626_a.equals(o.field_110626_a) && this.field_110625_b.equals(o.field_110625_b);
	}

	@Override
	public int hashCode() {
		return 31 * this.field_110626_a.hashCode() + this.field_110625_b.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation other) {
		int c = this.field_110626_a.compareTo(other.field_110626_a);
		return c != 0 ? c : this.field_110625_b.compareTo(other.field_110625_b);
	}
}
