// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextComponentString.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
	public TextComponentString(String text) {
	}
}
