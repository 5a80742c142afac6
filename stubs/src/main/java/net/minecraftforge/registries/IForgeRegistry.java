// Stand-in for Forge 1.12.2's net.minecraftforge.registries.IForgeRegistry.
package net.minecraftforge.registries;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {
}
