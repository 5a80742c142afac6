// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumFacing.
package net.minecraft.util;

import java.util.Iterator;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

import net.minecraft.util.math.MathHelper;

public enum EnumFacing implements IStringSerializable {
	DOWN(0, 1, -1, "down", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.Y, 0, -1, 0),
	UP(1, 0, -1, "up", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.Y, 0, 1, 0),
	NORTH(2, 3, 2, "north", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.Z, 0, 0, -1),
	SOUTH(3, 2, 0, "south", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.Z, 0, 0, 1),
	WEST(4, 5, 1, "west", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.X, -1, 0, 0),
	EAST(5, 4, 3, "east", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.X, 1, 0, 0);

	/** Horizontal facings by horizontal index: south, west, north, east. */
	public static final EnumFacing[] BY_YAW = { SOUTH, WEST, NORTH, EAST };

	private final int index;
	private final int opposite;
	private final int horizontalIndex;
	private final String name;
	private final EnumFacing.AxisDirection axisDirection;
	private final EnumFacing.Axis axis;
	private final int dx;
	private final int dy;
	private final int dz;

	private EnumFacing(int index, int opposite, int horizontalIndex, String name, EnumFacing.AxisDirection dir, EnumFacing.Axis axis,
			int dx, int dy, int dz) {
		this.index = index;
		this.opposite = opposite;
		this.horizontalIndex = horizontalIndex;
		this.name = name;
		this.axisDirection = dir;
		this.axis = axis;
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
	}

	public int func_176745_a() { return this.index; }

	public int func_176736_b() { return this.horizontalIndex; }

	public EnumFacing func_176734_d() { return values()[this.opposite]; }

	public int func_82601_c() { return this.dx; }

	public int func_96559_d() { return this.dy; }

	public int func_82599_e() { return this.dz; }

	public EnumFacing.Axis func_176740_k() { return this.axis; }

	public float func_185119_l() { return (float) ((this.horizontalIndex & 3) * 90); }

	@Override
	public String func_176610_l() { return this.name; }

	@Override
	public String toString() { return this.name; }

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

	public static enum Axis implements Predicate<EnumFacing>, IStringSerializable {
		X("x", EnumFacing.Plane.HORIZONTAL), Y("y", EnumFacing.Plane.VERTICAL), Z("z", EnumFacing.Plane.HORIZONTAL);

		private final String name;
		private final EnumFacing.Plane plane;

		private Axis(String name, EnumFacing.Plane plane) {
			this.name = name;
			this.plane = plane;
		}

		public EnumFacing.Plane func_176716_d() { return this.plane; }

		@Override
		public boolean apply(EnumFacing facing) { return facing != null && facing.func_176740_k() == this; }

		@Override
		public String func_176610_l() { return this.name; }

		@Override
		public String toString() { return this.name; }
	}

	public static enum AxisDirection {
		POSITIVE, NEGATIVE;
	}

	public static enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
		HORIZONTAL, VERTICAL;

		public EnumFacing[] func_179516_a() {
			return this == HORIZONTAL ? new EnumFacing[] { NORTH, EAST, SOUTH, WEST } : new EnumFacing[] { UP, DOWN };
		}

		@Override
		public boolean apply(EnumFacing facing) { return facing != null && facing.func_176740_k().func_176716_d() == this; }

		@Override
		public Iterator<EnumFacing> iterator() { return Iterators.forArray(func_179516_a()); }
	}
}
