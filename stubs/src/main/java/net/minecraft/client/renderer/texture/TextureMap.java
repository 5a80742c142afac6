// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureMap.
package net.minecraft.client.renderer.texture;

public class TextureMap implements ITextureObject {
}
