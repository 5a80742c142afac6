// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.Vec3d.
package net.minecraft.util.math;

public class Vec3d {
	public final double field_72450_a;
	public final double field_72448_b;
	public final double field_72449_c;

	/**
	 * Minecraft's constructor turns each -0.0 coordinate into 0.0, but this stub keeps it, so
	 * equals tells (-0.0, 0, 0) from (0, 0, 0).
	 */
	public Vec3d(double x, double y, double z) {
		this.field_72450_a = x;
		this.field_72448_b = y;
		this.field_72449_c = z;
	}

	public Vec3d func_72441_c(double x, double y, double z) {
		return new Vec3d(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z);
	}

	public Vec3d func_178787_e(Vec3d v) {
		return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public Vec3d func_178786_a(double x, double y, double z) {
		return func_72441_c(-x, -y, -z);
	}

	public Vec3d func_178788_d(Vec3d v) {
		return func_178786_a(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public Vec3d func_186678_a(double f) {
		return new Vec3d(this.field_72450_a * f, this.field_72448_b * f, this.field_72449_c * f);
	}

	public double func_72433_c() {
		return Math.sqrt(this.field_72450_a * this.field_72450_a + this.field_72448_b * this.field_72448_b + this.field_72449_c * this.field_72449_c);
	}

	public Vec3d func_72432_b() {
		double len = func_72433_c();
		return len < 1.0E-4D ? new Vec3d(0.0D, 0.0D, 0.0D) : new Vec3d(this.field_72450_a / len, this.field_72448_b / len, this.field_72449_c / len);
	}

	public Vec3d func_72431_c(Vec3d v) {
		return new Vec3d(this.field_72448_b * v.field_72449_c - this.field_72449_c * v.field_72448_b,
				this.field_72449_c * v.field_72450_a - this.field_72450_a * v.field_72449_c,
				this.field_72450_a * v.field_72448_b - this.field_72448_b * v.field_72450_a);
	}

	public double func_72436_e(Vec3d v) {
		double dx = v.field_72450_a - this.field_72450_a, dy = v.field_72448_b - this.field_72448_b, dz = v.field_72449_c - this.field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_72438_d(Vec3d v) {
		return Math.sqrt(func_72436_e(v));
	}

	/** Turns the vector about the X axis by the given angle in radians. */
	public Vec3d func_178789_a(float pitch) {
		double c = Math.cos(pitch), s = Math.sin(pitch);
		return new Vec3d(this.field_72450_a, this.field_72448_b * c + this.field_72449_c * s, this.field_72449_c * c - this.field_72448_b * s);
	}

	/** Turns the vector about the Y axis by the given angle in radians. */
	public Vec3d func_178785_b(float yaw) {
		double c = Math.cos(yaw), s = Math.sin(yaw);
		return new Vec3d(this.field_72450_a * c + this.field_72449_c * s, this.field_72448_b, this.field_72449_c * c - this.field_72450_a * s);
	}

	/** The unit look vector of the given pitch and yaw, in degrees (yaw 0 looks along +z, 90 along -x; pitch 90 looks down). */
	public static Vec3d func_189986_a(float pitch, float yaw) {
		// Minecraft works this out in floats from its sine table, so its vectors differ slightly
		// from these double results.
		double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
		return new Vec3d(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Vec3d)) return false;
		Vec3d v = (Vec3d) o;
		return Double.compare(v.field_72450_a, this.field_72450_a) == 0 && Double.compare(v.field_72448_b, this.field_72448_b) == 0
				&& Double.compare(v.field_72449_c, this.field_72449_c) == 0;
	}

	@Override
	public int hashCode() {
		// These hashes differ from Minecraft's Vec3d, which folds each coordinate to an int before
		// combining.
		long h = Double.doubleToLongBits(this.field_72450_a);
		h = h * 31 + Double.doubleToLongBits(this.field_72448_b);
		h = h * 31 + Double.doubleToLongBits(this.field_72449_c);
		return (int) (h ^ (h >>> 32));
	}

	@Override
	public String toString() {
		return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
	}
}
