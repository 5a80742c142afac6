// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureManager.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/** The loaded textures by location, and the one bound last. */
public class TextureManager {
	private final Map<ResourceLocation, ITextureObject> mapTextureObjects = new HashMap<ResourceLocation, ITextureObject>();
	private final IResourceManager resourceManager;
	private ResourceLocation boundTexture;

	public TextureManager(IResourceManager resourceManager) {
		this.resourceManager = resourceManager;
	}

	/** bindTexture */
	public void func_110577_a(ResourceLocation resource) {
		this.boundTexture = resource;
	}

	/** loadTexture: loads and keeps it; false if it failed to load. */
	public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
		boolean ok = true;
		try {
			texture.func_110551_a(this.resourceManager);
		} catch (IOException e) {
			ok = false;
		}
		this.mapTextureObjects.put(location, texture);
		return ok;
	}

	/** getTexture */
	public ITextureObject func_110581_b(ResourceLocation location) {
		return this.mapTextureObjects.get(location);
	}

	/** deleteTexture */
	public void func_147645_c(ResourceLocation location) {
		this.mapTextureObjects.remove(location);
	}
}
