// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.FallbackResourceManager.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;

/**
 * The resources of one domain: the packs added last win; past them, the classpath's assets/<domain>/<path>
 * (where the mod's own jar resources are).
 */
public class FallbackResourceManager implements IResourceManager {
	/** resourcePacks (read by the mod through reflection) */
	protected final List<IResourcePack> field_110540_a = new ArrayList<IResourcePack>();

	@Override
	public IResource func_110536_a(ResourceLocation location) throws IOException {
		for (int i = this.field_110540_a.size() - 1; i >= 0; --i) {
			IResourcePack pack = this.field_110540_a.get(i);
			if (pack.func_110589_b(location)) {
				return stream(pack.func_110590_a(location));
			}
		}
		String path = "assets/" + location.getNamespace() + "/" + location.func_110623_a();
		ClassLoader loader = FallbackResourceManager.class.getClassLoader();
		InputStream in = loader == null ? null : loader.getResourceAsStream(path);
		if (in == null) {
			throw new FileNotFoundException(location.toString());
		}
		return stream(in);
	}

	private static IResource stream(final InputStream in) {
		return new IResource() {
			@Override
			public InputStream func_110527_b() {
				return in;
			}
		};
	}
}
