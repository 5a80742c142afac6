// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.I18n.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

/** Translation: the loaded key=value pairs; a key with no translation stands for itself. */
public class I18n {
	private static final Map<String, String> properties = new HashMap<String, String>();

	/** format */
	public static String func_135052_a(String translateKey, Object... parameters) {
		String pattern = properties.get(translateKey);
		if (pattern == null) {
			pattern = translateKey;
		}
		try {
			return parameters.length == 0 ? pattern : String.format(pattern, parameters);
		} catch (IllegalFormatException e) {
			return "Format error: " + pattern;
		}
	}
}
