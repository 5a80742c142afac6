// Stand-in for Minecraft 1.12.2's net.minecraft.util.registry.RegistryNamespaced.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;


/** Registre clé -> valeur, avec un identifiant numérique par valeur et la clé inverse. */
public class RegistryNamespaced<K, V> extends RegistrySimple<K, V> {
	private final List<V> byId = new ArrayList<V>();
	private final Map<V, Integer> ids = new IdentityHashMap<V, Integer>();
	protected final Map<V, K> field_148758_b = new HashMap<V, K>();

	public void func_177775_a(int id, K key, V value) {
		while (byId.size() <= id) {
			byId.add(null);
		}
		byId.set(id, value);
		ids.put(value, id);
		func_82595_a(key, value);
	}

	@Override
	public void func_82595_a(K key, V value) {
		super.func_82595_a(key, value);
		field_148758_b.put(value, key);
	}
}
