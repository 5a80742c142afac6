// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextFormatting.
package net.minecraft.util.text;

public enum TextFormatting {
	BLACK('0', true), DARK_BLUE('1', true), DARK_GREEN('2', true), DARK_AQUA('3', true), DARK_RED('4', true),
	DARK_PURPLE('5', true), GOLD('6', true), GRAY('7', true), DARK_GRAY('8', true), BLUE('9', true), GREEN('a', true),
	AQUA('b', true), RED('c', true), LIGHT_PURPLE('d', true), YELLOW('e', true), WHITE('f', true),
	OBFUSCATED('k', false), BOLD('l', false), STRIKETHROUGH('m', false), UNDERLINE('n', false), ITALIC('o', false),
	RESET('r', false);

	private final char code;
	private final boolean color;
	private final String controlString;

	TextFormatting(char code, boolean color) {
		this.code = code;
		this.color = color;
		this.controlString = "\u00a7" + code;
	}

	@Override
	public String toString() {
		return controlString;
	}

	/** Retire les codes de mise en forme (§x) d'un texte. */
	public static String withoutFormatting(String text) {
		return text == null ? null : text.replaceAll("(?i)\u00a7[0-9A-FK-OR]", "");
	}
}
