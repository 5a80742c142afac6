// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.BufferBuilder.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Takes the vertices it is given and draws nothing. */
public class BufferBuilder {

	/** begin */
	public void func_181668_a(int mode, VertexFormat format) {
	}

	/** pos */
	public BufferBuilder func_181662_b(double x, double y, double z) {
		// Stores nothing; Minecraft writes it into the vertex buffer.
		return this;
	}

	/** tex */
	public BufferBuilder func_187315_a(double u, double v) {
		return this;
	}

	/** lightmap */
	public BufferBuilder func_187314_a(int skyLight, int blockLight) {
		return this;
	}

	/** color (0 to 1) */
	public BufferBuilder func_181666_a(float red, float green, float blue, float alpha) {
		return this;
	}

	/** color (0 to 255) */
	public BufferBuilder func_181669_b(int red, int green, int blue, int alpha) {
		return this;
	}

	/** endVertex */
	public void func_181675_d() {
	}
}
