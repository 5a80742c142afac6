// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.FontRenderer.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;

/**
 * Text measuring without the font texture: every glyph is 6 pixels wide (5 + 1 spacing), a space 4,
 * a formatting code (section sign + one character) 0, and bold text one more per glyph. Drawing is a no-op
 * that returns where the text ends, as the real one does.
 */
public class FontRenderer {
	/** FONT_HEIGHT */
	public int field_78288_b = 9;

	public FontRenderer(GameSettings settings, TextureManager textureManager) {
	}

	private int charWidth(char c) {
		if (c == '\u00a7') {
			return -1;
		}
		if (c == ' ') {
			return 4;
		}
		return 6;
	}

	/** getStringWidth */
	public int func_78256_a(String text) {
		if (text == null) {
			return 0;
		}
		int width = 0;
		boolean bold = false;
		for (int i = 0; i < text.length(); ++i) {
			char c = text.charAt(i);
			int w = this.charWidth(c);
			if (w < 0 && i < text.length() - 1) {
				++i;
				char code = Character.toLowerCase(text.charAt(i));
				if (code == 'l') {
					bold = true;
				} else if (code == 'r' || (code >= '0' && code <= '9') || (code >= 'a' && code <= 'f')) {
					bold = false;
				}
				w = 0;
			}
			width += w;
			if (bold && w > 0) {
				++width;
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
