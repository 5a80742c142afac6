// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.ThreadDownloadImageData.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.texture.ITextureObject;

public class ThreadDownloadImageData implements ITextureObject {
}
