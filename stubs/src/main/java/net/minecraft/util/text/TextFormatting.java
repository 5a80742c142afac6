// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextFormatting.
package net.minecraft.util.text;

/** A formatting code: § and the constant's character. */
public enum TextFormatting {
	DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f'), RESET('r');

	private final String code;

	TextFormatting(char c) {
		this.code = "\u00a7" + c;
	}

	@Override
	public String toString() {
		return this.code;
	}

	/** the text without its formatting codes */
	public static String withoutFormatting(String text) {
		return text == null ? null : text.replaceAll("\u00a7.", "");
	}
}
