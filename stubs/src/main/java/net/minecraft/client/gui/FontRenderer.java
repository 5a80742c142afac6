// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.FontRenderer.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;

/**
 * Text measuring without the font texture: every character is 6 pixels wide, a space 4, a formatting code (section
 * sign and the character after it) 0. Drawing is a no-op that returns where the text ends.
 */
public class FontRenderer {
	/** FONT_HEIGHT */
	public int field_78288_b = 9;

	public FontRenderer(GameSettings settings, TextureManager textureManager) {
	}

	/** getStringWidth */
	public int func_78256_a(String text) {
		if (text == null) {
			return 0;
		}
		int width = 0;
		for (int i = 0; i < text.length(); ++i) {
			char c = text.charAt(i);
			if (c == '\u00a7') {
				++i;
			} else {
				width += c == ' ' ? 4 : 6;
			}
		}
		return width;
	}

	/** drawString: returns the x where the text ends. */
	public int func_78276_b(String text, int x, int y, int color) {
		return x + this.func_78256_a(text);
	}

	/** drawStringWithShadow: returns the x where the text ends (shadow included). */
	public int func_175063_a(String text, float x, float y, int color) {
		return (int) x + this.func_78256_a(text) + 1;
	}

	/** drawSplitString */
	public void func_78279_b(String text, int x, int y, int wrapWidth, int color) {
	}
}
