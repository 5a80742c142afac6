// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Configuration.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Fichier de configuration .cfg : catégories « nom { … } », propriétés « T:nom=valeur » (T = S, I, D, B ; nom entre
 * guillemets s'il contient autre chose que des lettres, chiffres, _ ou -), listes « T:nom < … > », commentaires « # ».
 * Lu à la construction ; save() le réécrit.
 */
public class Configuration {
	private final File file;
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();
	private boolean changed;

	public Configuration(File file) {
		this.file = file;
		try {
			load();
		} catch (IOException e) {
			throw new RuntimeException("Error loading config file " + file, e);
		}
	}

	public void load() throws IOException {
		categories.clear();
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		if (!file.exists()) {
			return;
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
		try {
			List<ConfigCategory> stack = new ArrayList<ConfigCategory>();
			String line;
			int lineNum = 0;
			while ((line = reader.readLine()) != null) {
				lineNum++;
				String t = line.trim();
				if (t.isEmpty() || t.startsWith("#") || t.startsWith("~")) {
					continue;
				}
				if (t.endsWith("{")) {
					String name = unquote(t.substring(0, t.length() - 1).trim());
					String full = stack.isEmpty() ? name : stack.get(stack.size() - 1).getName() + "." + name;
					stack.add(getCategory(full));
					continue;
				}
				if (t.equals("}")) {
					if (stack.isEmpty()) {
						throw new IOException("Config file corrupt, unmatched '}' at line " + lineNum + " of " + file);
					}
					stack.remove(stack.size() - 1);
					continue;
				}
				if (stack.isEmpty() || t.length() < 2 || t.charAt(1) != ':') {
					throw new IOException("Config file corrupt at line " + lineNum + " of " + file + ": " + t);
				}
				ConfigCategory cat = stack.get(stack.size() - 1);
				Property.Type type = Property.Type.of(t.charAt(0));
				String rest = t.substring(2);
				String name;
				String after;
				if (rest.startsWith("\"")) {
					int end = rest.indexOf('"', 1);
					name = rest.substring(1, end);
					after = rest.substring(end + 1).trim();
				} else {
					int i = 0;
					while (i < rest.length() && rest.charAt(i) != '=' && rest.charAt(i) != '<' && rest.charAt(i) != ' ') {
						i++;
					}
					name = rest.substring(0, i);
					after = rest.substring(i).trim();
				}
				if (after.startsWith("=")) {
					cat.properties.put(name, new Property(name, after.substring(1), type));
				} else if (after.startsWith("<")) {
					List<String> values = new ArrayList<String>();
					while ((line = reader.readLine()) != null) {
						lineNum++;
						String v = line.trim();
						if (v.equals(">")) {
							break;
						}
						values.add(v);
					}
					cat.properties.put(name, new Property(name, values.toArray(new String[0]), type));
				} else {
					throw new IOException("Config file corrupt at line " + lineNum + " of " + file + ": " + t);
				}
			}
		} finally {
			reader.close();
		}
		resetChangedState();
	}

	private static String unquote(String s) {
		return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
	}

	private static String quoteIfNeeded(String s) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '-' && c != '.') {
				return "\"" + s + "\"";
			}
		}
		return s.isEmpty() ? "\"\"" : s;
	}

	public void save() {
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			BufferedWriter w = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
			try {
				w.write("# Configuration file\n");
				for (ConfigCategory cat : categories.values()) {
					w.write("\n");
					if (cat.getComment() != null && !cat.getComment().isEmpty()) {
						w.write("####################\n");
						w.write("# " + cat.getName() + "\n");
						for (String c : cat.getComment().split("\n")) {
							w.write("# " + c + "\n");
						}
						w.write("####################\n\n");
					}
					w.write(quoteIfNeeded(cat.getName()) + " {\n");
					boolean first = true;
					for (Property p : cat.properties.values()) {
						if (!first) {
							w.write("\n");
						}
						first = false;
						if (!p.getComment().isEmpty()) {
							for (String c : p.getComment().split("\n")) {
								w.write("    # " + c + "\n");
							}
						}
						String head = "    " + p.getType().id + ":" + quoteIfNeeded(p.getName());
						if (p.isList()) {
							w.write(head + " <\n");
							for (String v : p.getStringList()) {
								w.write("        " + v + "\n");
							}
							w.write("     >\n");
						} else {
							w.write(head + "=" + p.getString() + "\n");
						}
					}
					w.write("}\n");
				}
			} finally {
				w.close();
			}
			resetChangedState();
		} catch (IOException e) {
			throw new RuntimeException("Error saving config file " + file, e);
		}
	}

	private void resetChangedState() {
		changed = false;
		for (ConfigCategory c : categories.values()) {
			c.resetChangedState();
		}
	}

	public boolean hasChanged() {
		if (changed) {
			return true;
		}
		for (ConfigCategory c : categories.values()) {
			if (c.hasChanged()) {
				return true;
			}
		}
		return false;
	}

	public ConfigCategory getCategory(String category) {
		String key = category.toLowerCase(Locale.ENGLISH);
		ConfigCategory cat = categories.get(key);
		if (cat == null) {
			cat = new ConfigCategory(key);
			categories.put(key, cat);
			changed = true;
		}
		return cat;
	}

	public void addCustomCategoryComment(String category, String comment) {
		getCategory(category).setComment(comment);
	}

	private Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
		ConfigCategory cat = getCategory(category);
		Property prop = cat.get(key);
		if (prop == null || prop.isList()) {
			prop = new Property(key, defaultValue, type);
			cat.put(key, prop);
		} else if (prop.getType() != type) {
			prop.setType(type);
			changed = true;
		}
		if (comment != null) {
			prop.setComment(comment);
		}
		return prop;
	}

	public Property get(String category, String key, String defaultValue) {
		return get(category, key, defaultValue, null, Property.Type.STRING);
	}

	public Property get(String category, String key, String[] defaultValues) {
		ConfigCategory cat = getCategory(category);
		Property prop = cat.get(key);
		if (prop == null || !prop.isList()) {
			prop = new Property(key, defaultValues, Property.Type.STRING);
			cat.put(key, prop);
		}
		return prop;
	}

	public String getString(String name, String category, String defaultValue, String comment) {
		Property prop = get(category, name, defaultValue, comment + " [default: " + defaultValue + "]", Property.Type.STRING);
		return prop.getString();
	}

	public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
		Property prop = get(category, name, defaultValues);
		prop.setComment(comment);
		return prop.getStringList();
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		Property prop = get(category, name, Integer.toString(defaultValue),
				comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]", Property.Type.INTEGER);
		int v = prop.getInt(defaultValue);
		return v < minValue ? minValue : (v > maxValue ? maxValue : v);
	}

	public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
		Property prop = get(category, name, Float.toString(defaultValue),
				comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]", Property.Type.STRING);
		float v;
		try {
			v = Float.parseFloat(prop.getString().trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
		return Math.max(minValue, Math.min(maxValue, v));
	}

}
