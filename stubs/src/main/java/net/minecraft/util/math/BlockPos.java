// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.BlockPos.
package net.minecraft.util.math;

public class BlockPos extends Vec3i {
}
