// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Configuration.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Fichier de configuration .cfg : catégories « nom { … } », propriétés « T:nom=valeur » (T = S ou I ; nom entre
 * guillemets s'il contient autre chose que des lettres, chiffres, _, - ou .), listes « T:nom < … > », commentaires
 * « # ». Lu à la construction ; save() le réécrit ; hasChanged() dit si le texte diffère du fichier lu ou écrit.
 */
public class Configuration {
	private final File file;
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();
	private String saved = "";

	public Configuration(File file) {
		this.file = file;
		if (!file.exists()) {
			return;
		}
		try {
			Iterator<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).iterator();
			ConfigCategory cat = null;
			while (lines.hasNext()) {
				String t = lines.next().trim();
				if (t.startsWith("#")) {
					continue;
				}
				if (t.endsWith("{")) {
					cat = getCategory(unquote(t.substring(0, t.length() - 1).trim()));
				} else if (cat != null && t.length() > 2 && t.charAt(1) == ':') {
					String rest = t.substring(2);
					int end = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.replace('<', '=').indexOf('=');
					String name = unquote(rest.substring(0, end).trim());
					String after = rest.substring(end).trim();
					if (after.startsWith("<")) {
						List<String> values = new ArrayList<String>();
						for (String v = lines.next().trim(); !v.equals(">"); v = lines.next().trim()) {
							values.add(v);
						}
						cat.properties.put(name, new Property(t.charAt(0), null, values.toArray(new String[0])));
					} else {
						cat.properties.put(name, new Property(t.charAt(0), after.substring(1), null));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		saved = text();
	}

	private static String unquote(String s) {
		return s.startsWith("\"") ? s.substring(1, s.length() - 1) : s;
	}

	private static String quoteIfNeeded(String s) {
		return s.matches("[A-Za-z0-9_.-]+") ? s : "\"" + s + "\"";
	}

	/** Le texte du fichier. */
	private String text() {
		StringBuilder w = new StringBuilder();
		for (ConfigCategory cat : categories.values()) {
			if (cat.comment != null) {
				w.append("# ").append(cat.comment).append("\n");
			}
			w.append(quoteIfNeeded(cat.name)).append(" {\n");
			for (Map.Entry<String, Property> e : cat.properties.entrySet()) {
				Property p = e.getValue();
				if (!p.comment.isEmpty()) {
					w.append("    # ").append(p.comment).append("\n");
				}
				w.append("    ").append(p.type).append(':').append(quoteIfNeeded(e.getKey()));
				if (p.values != null) {
					w.append(" <\n");
					for (String v : p.values) {
						w.append("        ").append(v).append("\n");
					}
					w.append("     >\n");
				} else {
					w.append('=').append(p.value).append("\n");
				}
			}
			w.append("}\n\n");
		}
		return w.toString();
	}

	public void save() {
		file.getParentFile().mkdirs();
		// This stub writes no "# Configuration file" header and turns a write failure into an
		// UncheckedIOException, whereas Forge writes that header and logs the IOException instead
		// of throwing.
		try {
			saved = text();
			Files.write(file.toPath(), saved.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public boolean hasChanged() {
		return !text().equals(saved);
	}

	public ConfigCategory getCategory(String category) {
		return categories.computeIfAbsent(category.toLowerCase(Locale.ENGLISH), ConfigCategory::new);
	}

	public void addCustomCategoryComment(String category, String comment) {
		getCategory(category).comment = comment;
	}

	/** La propriété de ce nom, créée (type, valeur ou liste par défaut) si la catégorie ne l'a pas. */
	private Property get(String category, String key, char type, String defaultValue, String[] defaultValues, String comment) {
		Property prop = getCategory(category).properties.computeIfAbsent(key, k -> new Property(type, defaultValue, defaultValues));
		// The comment is stored exactly as passed, unlike Forge, whose getString, getInt, getFloat
		// and getStringList append the default value, and for numbers the range, in brackets.
		prop.comment = comment;
		return prop;
	}

	public Property get(String category, String key, String defaultValue) {
		Property prop = getCategory(category).properties.get(key);
		return prop != null ? prop : get(category, key, 'S', defaultValue, null, "");
	}

	public String getString(String name, String category, String defaultValue, String comment) {
		return get(category, name, 'S', defaultValue, null, comment).getString();
	}

	public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
		String[] values = defaultValues.clone();
		java.util.Arrays.setAll(values, i -> values[i] == null ? "" : values[i]);
		return get(category, name, 'S', null, values, comment).getStringList();
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		int v = get(category, name, 'I', Integer.toString(defaultValue), null, comment).getInt(defaultValue);
		return Math.max(minValue, Math.min(maxValue, v));
	}

	public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
		try {
			float v = Float.parseFloat(get(category, name, 'S', Float.toString(defaultValue), null, comment).getString().trim());
			return Math.max(minValue, Math.min(maxValue, v));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
