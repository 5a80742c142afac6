// Stand-in for Minecraft 1.12.2's net.minecraft.util.ResourceLocation.
package net.minecraft.util;

import java.util.Locale;

/** "domain:path", both lower case; the domain is minecraft when none is given. */
public class ResourceLocation {

	private final String domain;
	private final String path;

	public ResourceLocation(String location) {
		// A one-letter domain is kept here; the real class turns it into minecraft.
		this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
	}

	public ResourceLocation(String domain, String path) {
		this.domain = (domain.isEmpty() ? "minecraft" : domain).toLowerCase(Locale.ROOT);
		this.path = path.toLowerCase(Locale.ROOT);
	}

	/** getResourcePath */
	public String func_110623_a() {
		return this.path;
	}

	public String getNamespace() {
		return this.domain;
	}

	@Override
	public String toString() {
		return this.domain + ":" + this.path;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ResourceLocation && this.domain.equals(((ResourceLocation) other).domain) && this.path.equals(((ResourceLocation) other).path);
	}

	@Override
	public int hashCode() {
		return 31 * this.domain.hashCode() + this.path.hashCode();
	}
}
