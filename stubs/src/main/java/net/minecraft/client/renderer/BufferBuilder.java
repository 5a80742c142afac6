// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.BufferBuilder.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Counts the vertices it is given; draws nothing. */
public class BufferBuilder {
	private boolean isDrawing;
	private int drawMode;
	private VertexFormat vertexFormat;
	private int vertexCount;

	public BufferBuilder(int bufferSize) {
	}

	public void func_181668_a(int mode, VertexFormat format) {
		if (this.isDrawing) {
			throw new IllegalStateException("Already building!");
		}
		this.isDrawing = true;
		this.drawMode = mode;
		this.vertexFormat = format;
		this.vertexCount = 0;
	}

	public void func_178977_d() {
		if (!this.isDrawing) {
			throw new IllegalStateException("Not building!");
		}
		this.isDrawing = false;
	}

	public BufferBuilder func_181662_b(double x, double y, double z) {
		return this;
	}

	public BufferBuilder func_187315_a(double u, double v) {
		return this;
	}

	public BufferBuilder func_187314_a(int skyLight, int blockLight) {
		return this;
	}

	public BufferBuilder func_181666_a(float red, float green, float blue, float alpha) {
		return this;
	}

	public BufferBuilder func_181669_b(int red, int green, int blue, int alpha) {
		return this;
	}

	public void func_181675_d() {
		++this.vertexCount;
	}
}
