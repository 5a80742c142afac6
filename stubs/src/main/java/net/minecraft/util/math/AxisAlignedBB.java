// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.AxisAlignedBB.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB {
	public final double field_72340_a;
	public final double field_72338_b;
	public final double field_72339_c;
	public final double field_72336_d;
	public final double field_72337_e;
	public final double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	public AxisAlignedBB(BlockPos pos) {
		this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
	}

	/** Stretches the box towards the sign of each component. */
	public AxisAlignedBB func_72321_a(double x, double y, double z) {
		double x1 = this.field_72340_a, y1 = this.field_72338_b, z1 = this.field_72339_c;
		double x2 = this.field_72336_d, y2 = this.field_72337_e, z2 = this.field_72334_f;
		if (x < 0) x1 += x; else x2 += x;
		if (y < 0) y1 += y; else y2 += y;
		if (z < 0) z1 += z; else z2 += z;
		return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
	}

	/** Grows the box on every side. */
	public AxisAlignedBB func_72314_b(double x, double y, double z) {
		return new AxisAlignedBB(this.field_72340_a - x, this.field_72338_b - y, this.field_72339_c - z,
				this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
	}

	public AxisAlignedBB func_186662_g(double v) {
		return func_72314_b(v, v, v);
	}

	public AxisAlignedBB func_72317_d(double x, double y, double z) {
		return new AxisAlignedBB(this.field_72340_a + x, this.field_72338_b + y, this.field_72339_c + z,
				this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
	}

	public AxisAlignedBB offset(BlockPos pos) {
		return func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public boolean func_186668_a(double x1, double y1, double z1, double x2, double y2, double z2) {
		return this.field_72340_a < x2 && this.field_72336_d > x1 && this.field_72338_b < y2 && this.field_72337_e > y1
				&& this.field_72339_c < z2 && this.field_72334_f > z1;
	}

	public boolean func_72326_a(AxisAlignedBB o) {
		return func_186668_a(o.field_72340_a, o.field_72338_b, o.field_72339_c, o.field_72336_d, o.field_72337_e, o.field_72334_f);
	}

	public boolean func_72318_a(Vec3d v) {
		return v.field_72450_a > this.field_72340_a && v.field_72450_a < this.field_72336_d && v.field_72448_b > this.field_72338_b
				&& v.field_72448_b < this.field_72337_e && v.field_72449_c > this.field_72339_c && v.field_72449_c < this.field_72334_f;
	}

	/** The first point where the segment from a to b enters the box, with the face it crosses; null if it misses. */
	public RayTraceResult func_72327_a(Vec3d a, Vec3d b) {
		double[] lo = { this.field_72340_a, this.field_72338_b, this.field_72339_c };
		double[] hi = { this.field_72336_d, this.field_72337_e, this.field_72334_f };
		double[] p = { a.field_72450_a, a.field_72448_b, a.field_72449_c };
		double[] d = { b.field_72450_a - p[0], b.field_72448_b - p[1], b.field_72449_c - p[2] };
		EnumFacing[] lowFace = { EnumFacing.WEST, EnumFacing.DOWN, EnumFacing.NORTH };
		EnumFacing[] highFace = { EnumFacing.EAST, EnumFacing.UP, EnumFacing.SOUTH };
		double best = Double.MAX_VALUE;
		EnumFacing side = null;
		for (int axis = 0; axis < 3; axis++) {
			if (Math.abs(d[axis]) < 1.0E-7D) continue;
			for (int k = 0; k < 2; k++) {
				double plane = k == 0 ? lo[axis] : hi[axis];
				double t = (plane - p[axis]) / d[axis];
				if (t < 0.0D || t > 1.0D || t >= best) continue;
				boolean inside = true;
				for (int o = 0; o < 3; o++) {
					if (o == axis) continue;
					double c = p[o] + d[o] * t;
					if (c < lo[o] - 1.0E-7D || c > hi[o] + 1.0E-7D) { inside = false; break; }
				}
				if (inside) {
					best = t;
					side = k == 0 ? lowFace[axis] : highFace[axis];
				}
			}
		}
		if (side == null) return null;
		return new RayTraceResult(new Vec3d(p[0] + d[0] * best, p[1] + d[1] * best, p[2] + d[2] * best), side);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof AxisAlignedBB)) return false;
		AxisAlignedBB b = (AxisAlignedBB) o;
		return b.field_72340_a == this.field_72340_a && b.field_72338_b == this.field_72338_b && b.field_72339_c == this.field_72339_c
				&& b.field_72336_d == this.field_72336_d && b.field_72337_e == this.field_72337_e && b.field_72334_f == this.field_72334_f;
	}

	@Override
	public int hashCode() {
		long h = Double.doubleToLongBits(this.field_72340_a);
		h = 31 * h + Double.doubleToLongBits(this.field_72338_b);
		h = 31 * h + Double.doubleToLongBits(this.field_72339_c);
		h = 31 * h + Double.doubleToLongBits(this.field_72336_d);
		h = 31 * h + Double.doubleToLongBits(this.field_72337_e);
		h = 31 * h + Double.doubleToLongBits(this.field_72334_f);
		return (int) (h ^ (h >>> 32));
	}

	@Override
	public String toString() {
		return "box[" + this.field_72340_a + ", " + this.field_72338_b + ", " + this.field_72339_c + " -> " + this.field_72336_d + ", "
				+ this.field_72337_e + ", " + this.field_72334_f + "]";
	}
}
