// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.MathHelper.
package net.minecraft.util.math;

public class MathHelper {
	public static float func_76126_a(float v) { return (float) Math.sin(v); }

	public static float func_76134_b(float v) { return (float) Math.cos(v); }

	public static float func_76129_c(float v) { return (float) Math.sqrt(v); }

	public static float func_76133_a(double v) { return (float) Math.sqrt(v); }

	public static int func_76141_d(float v) {
		int i = (int) v;
		return v < i ? i - 1 : i;
	}

	public static int func_76128_c(double v) {
		int i = (int) v;
		return v < i ? i - 1 : i;
	}

	public static int func_76143_f(double v) {
		int i = (int) v;
		return v > i ? i + 1 : i;
	}

	public static int func_76123_f(float v) {
		int i = (int) v;
		return v > i ? i + 1 : i;
	}

	public static int func_76125_a(int v, int min, int max) { return v < min ? min : (v > max ? max : v); }

	public static float func_76131_a(float v, float min, float max) { return v < min ? min : (v > max ? max : v); }

	public static double func_151237_a(double v, double min, double max) { return v < min ? min : (v > max ? max : v); }

	public static double func_151238_b(double a, double b, double t) {
		return t < 0.0D ? a : (t > 1.0D ? b : a + (b - a) * t);
	}

	public static float func_76142_g(float v) {
		v = v % 360.0F;
		if (v >= 180.0F) v -= 360.0F;
		if (v < -180.0F) v += 360.0F;
		return v;
	}

	public static double func_76138_g(double v) {
		v = v % 360.0D;
		if (v >= 180.0D) v -= 360.0D;
		if (v < -180.0D) v += 360.0D;
		return v;
	}

	public static float func_76135_e(float v) { return v >= 0.0F ? v : -v; }

	public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }
}
