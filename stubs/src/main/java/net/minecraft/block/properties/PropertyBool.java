// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyBool.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

public class PropertyBool implements IProperty<Boolean> {
	public static PropertyBool func_177716_a(String name) {
		// The name is dropped here, unlike Minecraft, which keeps it.
		return new PropertyBool();
	}

	@Override
	public Collection<Boolean> allowedValues() {
		return Arrays.asList(Boolean.TRUE, Boolean.FALSE);
	}
}
