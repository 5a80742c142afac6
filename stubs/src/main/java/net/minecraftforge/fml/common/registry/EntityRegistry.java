// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.registry.EntityRegistry.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Les entités des mods, par nom de registre. */
public class EntityRegistry {
	private static final Map<ResourceLocation, Class<? extends Entity>> ENTITIES = new HashMap<ResourceLocation, Class<? extends Entity>>();

	public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod,
			int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		// Keeps only the name and class; the id and tracking arguments are ignored here, though
		// Forge uses them.
		ENTITIES.put(registryName, entityClass);
	}
}
