// Stand-in for Minecraft 1.12.2's net.minecraft.util.registry.RegistrySimple.
package net.minecraft.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class RegistrySimple<K, V> implements IRegistry<K, V> {
	private final Map<K, V> entries = new LinkedHashMap<K, V>();

	/** getObject */
	@Nullable
	@Override
	public V func_82594_a(@Nullable K name) {
		return this.entries.get(name);
	}

	/** putObject */
	@Override
	public void func_82595_a(K key, V value) {
		// Minecraft rejects a null key or value here; this stub stores it.
		this.entries.put(key, value);
	}
}
