// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.Style.
package net.minecraft.util.text;

public class Style {
	private TextFormatting color;
	private Boolean bold;
	private Boolean italic;
	private Boolean underlined;
	private Boolean strikethrough;
	private Boolean obfuscated;

	public Style func_150238_a(TextFormatting color) {
		this.color = color;
		return this;
	}

	public boolean func_150223_b() {
		return color == null && bold == null && italic == null && underlined == null && strikethrough == null && obfuscated == null;
	}

	/** Codes de mise en forme de ce style (couleur puis gras, italique…). */
	public String func_150218_j() {
		if (func_150223_b()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		if (color != null) {
			sb.append(color);
		}
		if (Boolean.TRUE.equals(bold)) {
			sb.append(TextFormatting.BOLD);
		}
		if (Boolean.TRUE.equals(italic)) {
			sb.append(TextFormatting.ITALIC);
		}
		if (Boolean.TRUE.equals(underlined)) {
			sb.append(TextFormatting.UNDERLINE);
		}
		if (Boolean.TRUE.equals(obfuscated)) {
			sb.append(TextFormatting.OBFUSCATED);
		}
		if (Boolean.TRUE.equals(strikethrough)) {
			sb.append(TextFormatting.STRIKETHROUGH);
		}
		return sb.toString();
	}

}
