// Stand-in for Minecraft 1.12.2's net.minecraft.world.IWorldNameable.
package net.minecraft.world;

public interface IWorldNameable {
}
