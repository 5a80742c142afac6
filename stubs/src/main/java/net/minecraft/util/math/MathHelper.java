// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.MathHelper.
package net.minecraft.util.math;

public class MathHelper {
	/**
	 * Minecraft reads sine and cosine from a lookup table, approximately; this stub computes them
	 * exactly.
	 */
	public static float func_76126_a(float v) { return (float) Math.sin(v); }

	public static float func_76134_b(float v) { return (float) Math.cos(v); }

	public static float func_76129_c(float v) { return (float) Math.sqrt(v); }

	public static int func_76128_c(double v) {
		int i = (int) v;
		return v < i ? i - 1 : i;
	}

	public static int func_76143_f(double v) {
		int i = (int) v;
		return v > i ? i + 1 : i;
	}

	public static float func_76131_a(float v, float min, float max) { return v < min ? min : (v > max ? max : v); }

	public static double func_151237_a(double v, double min, double max) { return v < min ? min : (v > max ? max : v); }

	public static float func_76142_g(float v) {
		v = v % 360.0F;
		if (v >= 180.0F) v -= 360.0F;
		if (v < -180.0F) v += 360.0F;
		return v;
	}

}
