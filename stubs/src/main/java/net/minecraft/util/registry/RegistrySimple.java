// Stand-in for Minecraft 1.12.2's net.minecraft.util.registry.RegistrySimple.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class RegistrySimple<K, V> implements IRegistry<K, V> {
	protected final Map<K, V> field_82596_a = new LinkedHashMap<K, V>();

	@Nullable
	@Override
	public V func_82594_a(@Nullable K name) {
		return field_82596_a.get(name);
	}

	@Override
	public void func_82595_a(K key, V value) {
		field_82596_a.put(key, value);
	}

	@Override
	public Iterator<V> iterator() {
		return field_82596_a.values().iterator();
	}
}
