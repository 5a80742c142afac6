// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.RayTraceResult.
package net.minecraft.util.math;

public class RayTraceResult {
	public static enum Type { MISS, BLOCK, ENTITY }
}
