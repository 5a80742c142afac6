// Stand-in for Forge 1.12.2's net.minecraftforge.common.util.INBTSerializable.
package net.minecraftforge.common.util;

public interface INBTSerializable<T> {
}
