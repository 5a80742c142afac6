// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyInteger.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The whole numbers from min to max. */
public class PropertyInteger implements IProperty<Integer> {
	private final List<Integer> values = new ArrayList<Integer>();

	public PropertyInteger(int min, int max) {
		for (int i = min; i <= max; i++) {
			this.values.add(Integer.valueOf(i));
		}
	}

	@Override
	public Collection<Integer> allowedValues() {
		return this.values;
	}
}
