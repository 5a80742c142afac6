// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.DynamicTexture.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

/** A texture made from an image (uploaded nowhere). */
public class DynamicTexture extends AbstractTexture {

	public DynamicTexture(BufferedImage bufferedImage) {
	}
}
