// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.MathHelper.
package net.minecraft.util.math;

public class MathHelper {
}
