// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.Vec3d.
package net.minecraft.util.math;

public class Vec3d {
}
