// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.GlStateManager.
package net.minecraft.client.renderer;

public class GlStateManager {

	public static enum SourceFactor {
		CONSTANT_ALPHA,
		CONSTANT_COLOR,
		DST_ALPHA,
		DST_COLOR,
		ONE,
		ONE_MINUS_CONSTANT_ALPHA,
		ONE_MINUS_CONSTANT_COLOR,
		ONE_MINUS_DST_ALPHA,
		ONE_MINUS_DST_COLOR,
		ONE_MINUS_SRC_ALPHA,
		ONE_MINUS_SRC_COLOR,
		SRC_ALPHA,
		SRC_ALPHA_SATURATE,
		SRC_COLOR,
		ZERO
	}

	public static enum DestFactor {
		CONSTANT_ALPHA,
		CONSTANT_COLOR,
		DST_ALPHA,
		DST_COLOR,
		ONE,
		ONE_MINUS_CONSTANT_ALPHA,
		ONE_MINUS_CONSTANT_COLOR,
		ONE_MINUS_DST_ALPHA,
		ONE_MINUS_DST_COLOR,
		ONE_MINUS_SRC_ALPHA,
		ONE_MINUS_SRC_COLOR,
		SRC_ALPHA,
		SRC_COLOR,
		ZERO
	}

	public static enum FogMode {
		LINEAR,
		EXP,
		EXP2
	}
}
