// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Property.
package net.minecraftforge.common.config;

/** Une valeur de configuration (ou une liste), son type (S : texte, I : entier), son commentaire. */
public class Property {
	final char type;
	String value;
	final String[] values;
	String comment = "";

	Property(char type, String value, String[] values) {
		this.type = type;
		this.value = value;
		this.values = values;
	}

	public String getString() {
		return value;
	}

	public String[] getStringList() {
		return values;
	}

	public int getInt(int defaultValue) {
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public Property set(String newValue) {
		value = newValue;
		return this;
	}

	public Property set(int newValue) {
		return set(Integer.toString(newValue));
	}
}
