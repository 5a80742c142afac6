// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.RenderHelper.
package net.minecraft.client.renderer;

/** Lighting: no-ops. */
public class RenderHelper {

	public static void func_74518_a() {
	}

	public static void func_74519_b() {
	}
}
