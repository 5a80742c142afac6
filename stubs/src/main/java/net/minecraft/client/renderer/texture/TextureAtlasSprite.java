// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

/** A sprite of the atlas: its UV rectangle (the whole atlas: no stitching here). */
public class TextureAtlasSprite {
	protected float minU;
	protected float maxU = 1.0F;
	protected float minV;
	protected float maxV = 1.0F;

	/** getMinU */
	public float func_94209_e() {
		return this.minU;
	}

	/** getMaxU */
	public float func_94212_f() {
		return this.maxU;
	}

	/** getMinV */
	public float func_94206_g() {
		return this.minV;
	}

	/** getMaxV */
	public float func_94210_h() {
		return this.maxV;
	}
}
