// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.AbstractTexture.
package net.minecraft.client.renderer.texture;

/** Keeps the blur/mipmap flags; no GL texture behind it. */
public abstract class AbstractTexture implements ITextureObject {
	protected boolean blur;
	protected boolean mipmap;
	protected boolean blurLast;
	protected boolean mipmapLast;

	@Override
	public void func_174936_b(boolean blurIn, boolean mipmapIn) {
		this.blurLast = this.blur;
		this.mipmapLast = this.mipmap;
		this.blur = blurIn;
		this.mipmap = mipmapIn;
	}

	@Override
	public void func_174935_a() {
		this.func_174936_b(this.blurLast, this.mipmapLast);
	}
}
