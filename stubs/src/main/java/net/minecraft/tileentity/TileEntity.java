// Stand-in for Minecraft 1.12.2's net.minecraft.tileentity.TileEntity.
package net.minecraft.tileentity;

public abstract class TileEntity {
}
