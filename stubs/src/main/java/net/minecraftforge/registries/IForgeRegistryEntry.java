// Stand-in for Forge 1.12.2's net.minecraftforge.registries.IForgeRegistryEntry.
package net.minecraftforge.registries;

public interface IForgeRegistryEntry<V> {
	class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
	}
}
