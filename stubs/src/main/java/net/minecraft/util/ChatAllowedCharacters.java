// Stand-in for Minecraft 1.12.2's net.minecraft.util.ChatAllowedCharacters.
package net.minecraft.util;

public class ChatAllowedCharacters {
	/** Caractère permis dans le chat : pas le §, pas un caractère de contrôle, pas DEL. */
	public static boolean func_71566_a(char character) {
		return character != '\u00a7' && character >= ' ' && character != 127;
	}
}
