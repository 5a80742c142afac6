// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureMap.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/** The sprite atlas: the registered sprites by name (no stitching). */
public class TextureMap extends AbstractTexture {
	/** LOCATION_BLOCKS_TEXTURE */
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	private final Map<String, TextureAtlasSprite> mapRegisteredSprites = new HashMap<String, TextureAtlasSprite>();
	private final TextureAtlasSprite missingImage = new TextureAtlasSprite("missingno") {
	};

	public TextureMap(String basePathIn) {
	}

	@Override
	public void func_110551_a(IResourceManager resourceManager) {
	}

	/** registerSprite: the sprite of that name, made once. */
	public TextureAtlasSprite func_174942_a(ResourceLocation location) {
		String name = location.toString();
		TextureAtlasSprite sprite = this.mapRegisteredSprites.get(name);
		if (sprite == null) {
			sprite = new TextureAtlasSprite(name) {
			};
			this.mapRegisteredSprites.put(name, sprite);
		}
		return sprite;
	}

	/** getMissingSprite */
	public TextureAtlasSprite func_174944_f() {
		return this.missingImage;
	}
}
