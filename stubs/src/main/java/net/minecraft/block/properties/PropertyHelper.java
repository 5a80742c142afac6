// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyHelper.
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
}
