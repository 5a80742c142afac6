// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.registry.EntityRegistry.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Les entités des mods : nom de registre -> classe (et l'inverse), pour les recréer. */
public class EntityRegistry {
	public static final class EntityRegistration {
		public final ResourceLocation registryName;
		public final Class<? extends Entity> entityClass;
		public final String entityName;
		public final int modId;
		public final Object mod;
		public final int trackingRange;
		public final int updateFrequency;
		public final boolean sendsVelocityUpdates;

		EntityRegistration(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod,
				int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
			this.registryName = registryName;
			this.entityClass = entityClass;
			this.entityName = entityName;
			this.modId = id;
			this.mod = mod;
			this.trackingRange = trackingRange;
			this.updateFrequency = updateFrequency;
			this.sendsVelocityUpdates = sendsVelocityUpdates;
		}
	}

	private static final Map<ResourceLocation, EntityRegistration> BY_NAME = new LinkedHashMap<ResourceLocation, EntityRegistration>();
	private static final Map<Class<? extends Entity>, EntityRegistration> BY_CLASS = new LinkedHashMap<Class<? extends Entity>, EntityRegistration>();

	public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod,
			int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		if (BY_NAME.containsKey(registryName)) {
			throw new IllegalArgumentException("Entity " + registryName + " is already registered");
		}
		EntityRegistration er = new EntityRegistration(registryName, entityClass, entityName, id, mod, trackingRange, updateFrequency, sendsVelocityUpdates);
		BY_NAME.put(registryName, er);
		BY_CLASS.put(entityClass, er);
	}

}
