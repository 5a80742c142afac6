// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.ConfigCategory.
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigCategory {
	final String name;
	String comment;
	final Map<String, Property> properties = new LinkedHashMap<String, Property>();

	/**
	 * Package-private here, while Forge's constructor is public.
	 */
	ConfigCategory(String name) {
		this.name = name;
	}

	public Property get(String key) {
		return properties.get(key);
	}
}
