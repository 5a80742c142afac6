// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.ScaledResolution.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** The GUI size: the display size divided by the largest whole scale that keeps it at least 320x240. */
public class ScaledResolution {
	private final int scaledWidth;
	private final int scaledHeight;

	public ScaledResolution(Minecraft mc) {
		int width = mc.field_71443_c;
		int height = mc.field_71440_d;
		int scale = 1;
		while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) {
			++scale;
		}
		this.scaledWidth = (int) Math.ceil((double) width / (double) scale);
		this.scaledHeight = (int) Math.ceil((double) height / (double) scale);
	}

	/** getScaledWidth */
	public int func_78326_a() {
		return this.scaledWidth;
	}

	/** getScaledHeight */
	public int func_78328_b() {
		return this.scaledHeight;
	}
}
