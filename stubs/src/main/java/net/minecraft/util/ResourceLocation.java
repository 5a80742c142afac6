// Stand-in for Minecraft 1.12.2's net.minecraft.util.ResourceLocation.
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation implements Comparable<ResourceLocation> {

	protected final String domain;
	protected final String path;

	/** for subclasses (ModelResourceLocation): domain and path given apart */
	protected ResourceLocation(int unused, String... parts) {
		this(parts.length > 0 ? parts[0] : "minecraft", parts.length > 1 ? parts[1] : "");
	}

	public ResourceLocation(String location) {
		this(splitDomain(location), splitPath(location));
	}

	public ResourceLocation(String domain, String path) {
		this.domain = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase(Locale.ROOT);
		this.path = path.toLowerCase(Locale.ROOT);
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
		return this.path;
	}

	/** getResourceDomain */
	public String getNamespace() {
		return this.domain;
	}

	@Override
	public String toString() {
		return this.domain + ":" + this.path;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ResourceLocation)) return false;
		ResourceLocation o = (ResourceLocation) other;
		return this.domain.equals(o.domain) && this.path.equals(o.path);
	}

	@Override
	public int hashCode() {
		return 31 * this.domain.hashCode() + this.path.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation other) {
		int c = this.domain.compareTo(other.domain);
		return c != 0 ? c : this.path.compareTo(other.path);
	}
}
