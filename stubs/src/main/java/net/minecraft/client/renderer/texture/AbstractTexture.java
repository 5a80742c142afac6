// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.AbstractTexture.
package net.minecraft.client.renderer.texture;

/** A texture with no GL texture behind it: its blur and mipmap filters are drawing only (no-ops). */
public abstract class AbstractTexture implements ITextureObject {

	@Override
	public void func_174936_b(boolean blurIn, boolean mipmapIn) {
	}

	@Override
	public void func_174935_a() {
	}
}
