// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.registry.EntityRegistry.
package net.minecraftforge.fml.common.registry;

public class EntityRegistry {
}
