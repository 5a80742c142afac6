// Stand-in for Minecraft 1.12.2's net.minecraft.world.IBlockAccess.
package net.minecraft.world;

public interface IBlockAccess {
}
