// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.IProperty.
package net.minecraft.block.properties;

public interface IProperty<T extends Comparable<T>> {
}
