// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextComponentTranslation.
package net.minecraft.util.text;

public class TextComponentTranslation extends TextComponentBase {
	public TextComponentTranslation(String key, Object... args) {
	}
}
