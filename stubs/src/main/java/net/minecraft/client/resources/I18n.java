// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.I18n.
package net.minecraft.client.resources;

/** Translation: no language file is loaded here, so a key stands for itself. */
public class I18n {

	/** format */
	public static String func_135052_a(String translateKey, Object... parameters) {
		return translateKey;
	}
}
