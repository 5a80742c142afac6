// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.ConfigCategory.
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigCategory {
	private final String name;
	private String comment;
	final Map<String, Property> properties = new LinkedHashMap<String, Property>();
	private boolean changed;

	public ConfigCategory(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		if (comment != null && !comment.equals(this.comment)) {
			changed = true;
		}
		this.comment = comment;
	}

	public Property get(String key) {
		return properties.get(key);
	}

	public Property put(String key, Property property) {
		changed = true;
		return properties.put(key, property);
	}

	public boolean hasChanged() {
		if (changed) {
			return true;
		}
		for (Property p : properties.values()) {
			if (p.hasChanged()) {
				return true;
			}
		}
		return false;
	}

	void resetChangedState() {
		changed = false;
		for (Property p : properties.values()) {
			p.resetChangedState();
		}
	}
}
