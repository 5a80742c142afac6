// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.IProperty.
package net.minecraft.block.properties;

import java.util.Collection;

/** A property of block states: the values it may take, the first one a new block's. */
public interface IProperty<T extends Comparable<T>> {
	Collection<T> allowedValues();
}
