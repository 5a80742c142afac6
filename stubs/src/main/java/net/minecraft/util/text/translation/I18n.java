// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.translation.I18n.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;

/** Traductions côté serveur : quelques messages du gestionnaire de commandes, puis les fichiers assets/minecraft et assets/<mod>/lang/en_us.lang trouvés sur le classpath. */
public class I18n {
	private static final Map<String, String> TABLE = new HashMap<String, String>();
	private static String loadedFor;

	private static synchronized Map<String, String> table() {
		String mod = Loader.activeModId();
		if (!mod.equals(loadedFor)) {
			loadedFor = mod;
			TABLE.clear();
			// les messages que le gestionnaire de commandes du stand-in émet lui-même (pas de fichier de langue vanilla ici)
			TABLE.put("commands.generic.notFound", "Unknown command. Type /help for the list of commands");
			TABLE.put("commands.generic.permission", "You are not allowed to use this command");
			TABLE.put("commands.generic.usage", "Usage: %s");
			TABLE.put("commands.generic.num.invalid", "'%s' is not a valid number");
			TABLE.put("commands.generic.exception", "An unexpected error occurred while running this command");
			load("assets/minecraft/lang/en_us.lang");
			load("assets/" + mod + "/lang/en_us.lang");
		}
		return TABLE;
	}

	private static void load(String path) {
		try {
			Enumeration<URL> urls = I18n.class.getClassLoader().getResources(path);
			while (urls.hasMoreElements()) {
				BufferedReader r = new BufferedReader(new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8));
				try {
					String line;
					while ((line = r.readLine()) != null) {
						if (line.isEmpty() || line.charAt(0) == '#') {
							continue;
						}
						int eq = line.indexOf('=');
						if (eq > 0) {
							TABLE.put(line.substring(0, eq), line.substring(eq + 1));
						}
					}
				} finally {
					r.close();
				}
			}
		} catch (IOException e) {
			// pas de fichier de langue lisible : les clés restent telles quelles
		}
	}

	public static String func_74838_a(String key) {
		String value = table().get(key);
		return value == null ? key : value;
	}

	public static boolean func_94522_b(String key) {
		return table().containsKey(key);
	}
}
