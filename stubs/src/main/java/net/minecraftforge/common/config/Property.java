// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Property.
package net.minecraftforge.common.config;

import java.util.Arrays;

/** Une valeur de configuration (ou une liste), son type, son commentaire. */
public class Property {
	public enum Type {
		STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

		final char id;

		Type(char id) {
			this.id = id;
		}

		static Type of(char c) {
			for (Type t : values()) {
				if (t.id == c) {
					return t;
				}
			}
			return STRING;
		}
	}

	private final String name;
	private String value;
	private String[] values;
	private final boolean isList;
	private Type type;
	private String comment = "";
	private boolean changed;

	public Property(String name, String value, Type type) {
		this.name = name;
		this.value = value;
		this.type = type;
		this.isList = false;
	}

	public Property(String name, String[] values, Type type) {
		this.name = name;
		this.values = clean(values);
		this.type = type;
		this.isList = true;
	}

	private static String[] clean(String[] values) {
		String[] copy = Arrays.copyOf(values, values.length);
		for (int i = 0; i < copy.length; i++) {
			if (copy[i] == null) {
				copy[i] = "";
			}
		}
		return copy;
	}

	public String getName() {
		return name;
	}

	public Type getType() {
		return type;
	}

	void setType(Type type) {
		this.type = type;
	}

	public boolean isList() {
		return isList;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment == null ? "" : comment;
	}

	public boolean hasChanged() {
		return changed;
	}

	void resetChangedState() {
		changed = false;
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
		if (newValue == null) {
			newValue = "";
		}
		if (!newValue.equals(value)) {
			value = newValue;
			changed = true;
		}
		return this;
	}

	public Property set(int newValue) {
		return set(Integer.toString(newValue));
	}

}
