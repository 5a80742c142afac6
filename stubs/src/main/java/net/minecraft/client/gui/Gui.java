// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.Gui.
package net.minecraft.client.gui;

/** 2D drawing helpers: no-ops. */
public class Gui {

	/** drawRect */
	public static void func_73734_a(int left, int top, int right, int bottom, int color) {
	}

	/** drawModalRectWithCustomSizedTexture */
	public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
	}

	/** drawString */
	public void func_73731_b(FontRenderer fontRenderer, String text, int x, int y, int color) {
		fontRenderer.func_175063_a(text, (float) x, (float) y, color);
	}

	/** drawTexturedModalRect */
	public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
	}
}
