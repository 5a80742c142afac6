// Stand-in for Minecraft 1.12.2's net.minecraft.network.datasync.DataSerializer.
package net.minecraft.network.datasync;

/** No client reads the entity data here: a serializer only gives a key its value type. */
public interface DataSerializer<T> {
}
