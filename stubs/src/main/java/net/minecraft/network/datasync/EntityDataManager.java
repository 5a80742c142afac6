// Stand-in for Minecraft 1.12.2's net.minecraft.network.datasync.EntityDataManager.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager {

	private static final Map<Class<? extends Entity>, Integer> NEXT_ID_MAP = new HashMap<Class<? extends Entity>, Integer>();

	private final Entity entity;
	private final Map<Integer, Object> entries = new HashMap<Integer, Object>();
	private boolean dirty;

	public EntityDataManager(Entity entity) {
		this.entity = entity;
	}

	/** createKey: ids continue after those of the superclasses. */
	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
		int id;
		if (NEXT_ID_MAP.containsKey(clazz)) {
			id = NEXT_ID_MAP.get(clazz) + 1;
		} else {
			int last = 0;
			Class<?> c = clazz;
			while (c != Entity.class && c != null) {
				c = c.getSuperclass();
				if (NEXT_ID_MAP.containsKey(c)) {
					last = NEXT_ID_MAP.get(c) + 1;
					break;
				}
			}
			id = last;
		}
		NEXT_ID_MAP.put(clazz, id);
		return serializer.func_187161_a(id);
	}

	/** register */
	public <T> void func_187214_a(DataParameter<T> key, T value) {
		int id = key.func_187155_a();
		if (this.entries.containsKey(id)) {
			throw new IllegalArgumentException("Duplicate id value for " + id + "!");
		}
		this.entries.put(id, value);
	}

	/** get */
	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key) {
		if (!this.entries.containsKey(key.func_187155_a())) {
			throw new IllegalArgumentException("Unknown data parameter " + key.func_187155_a() + " for " + this.entity);
		}
		return (T) this.entries.get(key.func_187155_a());
	}

	/** set */
	public <T> void func_187227_b(DataParameter<T> key, T value) {
		Object old = this.func_187225_a(key);
		if (old == null ? value != null : !old.equals(value)) {
			this.entries.put(key.func_187155_a(), key.func_187156_b().func_192717_a(value));
			this.dirty = true;
		}
	}
}
