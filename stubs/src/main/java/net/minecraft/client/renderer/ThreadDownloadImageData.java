// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.ThreadDownloadImageData.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;
import net.minecraft.client.renderer.texture.AbstractTexture;

/** A downloaded skin texture; nothing is downloaded here. */
public class ThreadDownloadImageData extends AbstractTexture {
	/** bufferedImage (read by the mod through reflection) */
	private BufferedImage field_110560_d;
}
