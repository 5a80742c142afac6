// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumFacing.
package net.minecraft.util;

import com.google.common.base.Predicate;

import net.minecraft.util.math.MathHelper;

/** The six directions, opposites side by side; the index is the ordinal. */
public enum EnumFacing {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	/** The horizontal facings in the order of the yaw that looks along them: 0, 90, 180 and 270 degrees. */
	private static final EnumFacing[] BY_YAW = { SOUTH, WEST, NORTH, EAST };

	private final int dx;
	private final int dy;
	private final int dz;

	private EnumFacing(int dx, int dy, int dz) {
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
	}

	public int func_176745_a() {
		return this.ordinal();
	}

	/** The place in BY_YAW; -1 for up and down. */
	public int func_176736_b() {
		for (int i = 0; i < BY_YAW.length; i++) {
			if (BY_YAW[i] == this) return i;
		}
		return -1;
	}

	public EnumFacing func_176734_d() {
		return values()[this.ordinal() ^ 1];
	}

	public int func_82601_c() {
		return this.dx;
	}

	public int offsetY() {
		return this.dy;
	}

	public int func_82599_e() {
		return this.dz;
	}

	public EnumFacing.Axis func_176740_k() {
		return this.dx != 0 ? EnumFacing.Axis.X : this.dy != 0 ? EnumFacing.Axis.Y : EnumFacing.Axis.Z;
	}

	public float func_185119_l() {
		return (float) (this.func_176736_b() * 90);
	}

	public static EnumFacing func_82600_a(int index) {
		return values()[Math.abs(index % values().length)];
	}

	public static EnumFacing func_176731_b(int horizontalIndex) {
		return BY_YAW[Math.abs(horizontalIndex % BY_YAW.length)];
	}

	/** The horizontal facing nearest to the given yaw in degrees. */
	public static EnumFacing fromYaw(double yaw) {
		return func_176731_b(MathHelper.func_76128_c(yaw / 90.0D + 0.5D) & 3);
	}

	public static enum Axis {
		X, Y, Z;
	}

	public static enum Plane implements Predicate<EnumFacing> {
		HORIZONTAL;

		@Override
		public boolean apply(EnumFacing facing) {
			return facing != null && facing.func_176740_k() != EnumFacing.Axis.Y;
		}
	}
}
