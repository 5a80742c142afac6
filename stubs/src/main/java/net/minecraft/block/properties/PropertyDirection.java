// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyDirection.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.common.base.Predicate;

import net.minecraft.util.EnumFacing;

public class PropertyDirection implements IProperty<EnumFacing> {
	private final List<EnumFacing> values = new ArrayList<EnumFacing>();

	/** The facings the filter lets through. */
	public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
		// The name is ignored here; Minecraft keeps it as the property's name.
		PropertyDirection p = new PropertyDirection();
		for (EnumFacing f : EnumFacing.values()) {
			if (filter.apply(f)) p.values.add(f);
		}
		return p;
	}

	@Override
	public Collection<EnumFacing> allowedValues() {
		return this.values;
	}
}
