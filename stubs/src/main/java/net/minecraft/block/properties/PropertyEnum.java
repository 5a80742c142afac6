// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyEnum.
package net.minecraft.block.properties;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableSet;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
	private final ImmutableSet<T> allowedValues;
	private final Map<String, T> nameToValue = new LinkedHashMap<String, T>();

	protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowedValues) {
		super(name, valueClass);
		this.allowedValues = ImmutableSet.copyOf(allowedValues);
		for (T value : allowedValues) {
			String key = value.func_176610_l();
			if (this.nameToValue.containsKey(key)) {
				throw new IllegalArgumentException("Multiple values have the same name '" + key + "'");
			}
			this.nameToValue.put(key, value);
		}
	}

	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
		return func_177708_a(name, clazz, Predicates.<T>alwaysTrue());
	}

	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177708_a(String name, Class<T> clazz, Predicate<T> filter) {
		ImmutableSet.Builder<T> b = ImmutableSet.builder();
		for (T value : clazz.getEnumConstants()) {
			if (filter.apply(value)) b.add(value);
		}
		return new PropertyEnum<T>(name, clazz, b.build());
	}

	@Override
	public Collection<T> func_177700_c() {
		return this.allowedValues;
	}

	@Override
	public String func_177702_a(T value) {
		return value.func_176610_l();
	}
}
