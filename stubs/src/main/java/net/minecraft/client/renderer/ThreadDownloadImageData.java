// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.ThreadDownloadImageData.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.resources.IResourceManager;

/** A downloaded skin texture; nothing is downloaded here, the image is the one set. */
public class ThreadDownloadImageData extends AbstractTexture {
	/** bufferedImage (read by the mod through reflection) */
	private BufferedImage field_110560_d;

	@Override
	public void func_110551_a(IResourceManager resourceManager) {
	}
}
