// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.SimpleReloadableResourceManager.
package net.minecraft.client.resources;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/** The resources by domain, each domain's made when first asked for. */
public class SimpleReloadableResourceManager implements IResourceManager {
	/** domainResourceManagers (read by the mod through reflection) */
	private final Map<String, FallbackResourceManager> field_110548_a = new HashMap<String, FallbackResourceManager>();

	private FallbackResourceManager domain(String name) {
		FallbackResourceManager manager = this.field_110548_a.get(name);
		if (manager == null) {
			manager = new FallbackResourceManager();
			this.field_110548_a.put(name, manager);
		}
		return manager;
	}

	@Override
	public IResource func_110536_a(ResourceLocation location) throws IOException {
		return this.domain(location.getNamespace()).func_110536_a(location);
	}
}
