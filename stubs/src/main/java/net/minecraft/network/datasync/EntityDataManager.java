// Stand-in for Minecraft 1.12.2's net.minecraft.network.datasync.EntityDataManager.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

/** The values of an entity's data keys. */
public class EntityDataManager {

	private final Map<DataParameter<?>, Object> entries = new HashMap<DataParameter<?>, Object>();

	/** createKey */
	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
		return new DataParameter<T>();
	}

	/** register */
	public <T> void func_187214_a(DataParameter<T> key, T value) {
		this.entries.put(key, value);
	}

	/** get */
	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key) {
		return (T) this.entries.get(key);
	}

	/** set */
	public <T> void func_187227_b(DataParameter<T> key, T value) {
		// Unlike Minecraft, setting marks nothing dirty and calls no entity update hook.
		this.entries.put(key, value);
	}
}
