// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureManager.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/** The loaded textures by location. Binding one is drawing only (no-op). */
public class TextureManager {
	private final Map<ResourceLocation, ITextureObject> mapTextureObjects = new HashMap<ResourceLocation, ITextureObject>();

	/** bindTexture */
	public void func_110577_a(ResourceLocation resource) {
	}

	/** loadTexture: keeps it under that location. */
	public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
		this.mapTextureObjects.put(location, texture);
		return true;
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
