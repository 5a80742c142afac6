// Stand-in for Minecraft 1.12.2's net.minecraft.network.datasync.DataSerializer.
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
}
