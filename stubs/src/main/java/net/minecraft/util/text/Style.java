// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.Style.
package net.minecraft.util.text;

public class Style {
	private TextFormatting color;

	/** setColor */
	public Style func_150238_a(TextFormatting color) {
		this.color = color;
		return this;
	}

	/** the formatting code of the colour, if there is one */
	String formattingCode() {
		return this.color == null ? "" : this.color.toString();
	}
}
