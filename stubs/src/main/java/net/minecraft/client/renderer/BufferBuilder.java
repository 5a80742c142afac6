// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.BufferBuilder.
package net.minecraft.client.renderer;

public class BufferBuilder {
}
