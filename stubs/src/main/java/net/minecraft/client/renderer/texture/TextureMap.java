// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureMap.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/** The sprite atlas: the registered sprites by name (no stitching). */
public class TextureMap extends AbstractTexture {
	/** LOCATION_BLOCKS_TEXTURE */
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	private final Map<ResourceLocation, TextureAtlasSprite> mapRegisteredSprites = new HashMap<ResourceLocation, TextureAtlasSprite>();
	private final TextureAtlasSprite missingImage = new TextureAtlasSprite();

	/** registerSprite: the sprite of that location, made once. */
	public TextureAtlasSprite func_174942_a(ResourceLocation location) {
		TextureAtlasSprite sprite = this.mapRegisteredSprites.get(location);
		if (sprite == null) {
			sprite = new TextureAtlasSprite();
			this.mapRegisteredSprites.put(location, sprite);
		}
		return sprite;
	}

	/** getMissingSprite */
	public TextureAtlasSprite func_174944_f() {
		return this.missingImage;
	}
}
