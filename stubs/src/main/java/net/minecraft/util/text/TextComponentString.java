// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextComponentString.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
	private final String text;

	public TextComponentString(String text) {
		this.text = text;
	}

	@Override
	String text() {
		return this.text;
	}
}
