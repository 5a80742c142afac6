// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.AxisAlignedBB.
package net.minecraft.util.math;

public class AxisAlignedBB {
}
