// Stand-in for Minecraft 1.12.2's net.minecraft.util.ChatAllowedCharacters.
package net.minecraft.util;

public class ChatAllowedCharacters {
	/** isAllowedCharacter: a chat character is neither §, a control character nor DEL */
	public static boolean func_71566_a(char character) {
		return character != '\u00a7' && character >= ' ' && character != 127;
	}
}
