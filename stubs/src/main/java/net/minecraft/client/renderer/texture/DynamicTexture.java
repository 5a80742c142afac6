// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.DynamicTexture.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import net.minecraft.client.resources.IResourceManager;

/** A texture made from an image: keeps its ARGB pixels. */
public class DynamicTexture extends AbstractTexture {
	private final int[] dynamicTextureData;
	private final int width;
	private final int height;

	public DynamicTexture(BufferedImage bufferedImage) {
		this(bufferedImage.getWidth(), bufferedImage.getHeight());
		bufferedImage.getRGB(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight(), this.dynamicTextureData, 0, bufferedImage.getWidth());
	}

	public DynamicTexture(int textureWidth, int textureHeight) {
		this.width = textureWidth;
		this.height = textureHeight;
		this.dynamicTextureData = new int[textureWidth * textureHeight];
	}

	@Override
	public void func_110551_a(IResourceManager resourceManager) {
	}
}
