// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.ITextureObject.
package net.minecraft.client.renderer.texture;

public interface ITextureObject {

	/** setBlurMipmap */
	void func_174936_b(boolean blur, boolean mipmap);

	/** restoreLastBlurMipmap */
	void func_174935_a();
}
