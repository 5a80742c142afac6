// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.DynamicTexture.
package net.minecraft.client.renderer.texture;

public class DynamicTexture implements ITextureObject {
}
