// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.vertex.VertexFormat.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
	private final String name;

	public VertexFormat(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "format: " + this.name;
	}
}
