// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.Vec3i.
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {
	public int compareTo(Vec3i o) { return 0; }
}
