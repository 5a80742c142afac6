// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.Tessellator.
package net.minecraft.client.renderer;

public class Tessellator {
	private static final Tessellator INSTANCE = new Tessellator();
	private final BufferBuilder buffer = new BufferBuilder();

	/** getInstance */
	public static Tessellator func_178181_a() {
		return INSTANCE;
	}

	/** getBuffer */
	public BufferBuilder func_178180_c() {
		return this.buffer;
	}

	/** draw: no-op. */
	public void func_78381_a() {
	}
}
