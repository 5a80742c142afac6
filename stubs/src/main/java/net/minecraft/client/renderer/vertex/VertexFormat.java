// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.vertex.VertexFormat.
package net.minecraft.client.renderer.vertex;

/** What each vertex holds (drawing only). */
public class VertexFormat {
}
