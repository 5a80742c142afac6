// Stand-in for Minecraft 1.12.2's net.minecraft.block.ITileEntityProvider.
package net.minecraft.block;

public interface ITileEntityProvider {
}
