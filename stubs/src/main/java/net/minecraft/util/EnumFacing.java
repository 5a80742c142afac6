// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumFacing.
package net.minecraft.util;

import java.util.Iterator;
import java.util.Random;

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
	public static final EnumFacing[] field_176754_o = { SOUTH, WEST, NORTH, EAST };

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

	public EnumFacing.AxisDirection func_176743_c() { return this.axisDirection; }

	public EnumFacing func_176734_d() { return values()[this.opposite]; }

	public EnumFacing func_176746_e() {
		switch (this) {
		case NORTH: return EAST;
		case EAST: return SOUTH;
		case SOUTH: return WEST;
		case WEST: return NORTH;
		default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		}
	}

	public EnumFacing func_176735_f() {
		return func_176746_e().func_176734_d();
	}

	public int func_82601_c() { return this.dx; }

	public int func_96559_d() { return this.dy; }

	public int func_82599_e() { return this.dz; }

	public EnumFacing.Axis func_176740_k() { return this.axis; }

	public float func_185119_l() { return (float) ((this.horizontalIndex & 3) * 90); }

	@Override
	public String func_176610_l() { return this.name; }

	public String func_176742_j() { return this.name; }

	@Override
	public String toString() { return this.name; }

	public static EnumFacing func_176739_a(String name) {
		if (name == null) return null;
		for (EnumFacing f : values()) {
			if (f.name.equals(name.toLowerCase())) return f;
		}
		return null;
	}

	public static EnumFacing func_82600_a(int index) {
		return values()[Math.abs(index % values().length)];
	}

	public static EnumFacing func_176731_b(int horizontalIndex) {
		return field_176754_o[Math.abs(horizontalIndex % field_176754_o.length)];
	}

	/** The horizontal facing nearest to the given yaw in degrees. */
	public static EnumFacing func_176733_a(double yaw) {
		return func_176731_b(MathHelper.func_76128_c(yaw / 90.0D + 0.5D) & 3);
	}

	public static EnumFacing func_176741_a(Random rand) {
		return values()[rand.nextInt(values().length)];
	}

	public static EnumFacing func_181076_a(EnumFacing.AxisDirection dir, EnumFacing.Axis axis) {
		for (EnumFacing f : values()) {
			if (f.axisDirection == dir && f.axis == axis) return f;
		}
		throw new IllegalArgumentException("No such direction: " + dir + " " + axis);
	}

	public static enum Axis implements Predicate<EnumFacing>, IStringSerializable {
		X("x", EnumFacing.Plane.HORIZONTAL), Y("y", EnumFacing.Plane.VERTICAL), Z("z", EnumFacing.Plane.HORIZONTAL);

		private final String name;
		private final EnumFacing.Plane plane;

		private Axis(String name, EnumFacing.Plane plane) {
			this.name = name;
			this.plane = plane;
		}

		public boolean func_176722_c() { return this.plane == EnumFacing.Plane.VERTICAL; }

		public boolean func_176720_b() { return this.plane == EnumFacing.Plane.HORIZONTAL; }

		public EnumFacing.Plane func_176716_d() { return this.plane; }

		@Override
		public boolean apply(EnumFacing facing) { return facing != null && facing.func_176740_k() == this; }

		@Override
		public String func_176610_l() { return this.name; }

		@Override
		public String toString() { return this.name; }
	}

	public static enum AxisDirection {
		POSITIVE(1), NEGATIVE(-1);

		private final int offset;

		private AxisDirection(int offset) { this.offset = offset; }

		public int func_179524_a() { return this.offset; }
	}

	public static enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
		HORIZONTAL, VERTICAL;

		public EnumFacing[] func_179516_a() {
			return this == HORIZONTAL ? new EnumFacing[] { NORTH, EAST, SOUTH, WEST } : new EnumFacing[] { UP, DOWN };
		}

		public EnumFacing func_179518_a(Random rand) {
			EnumFacing[] all = func_179516_a();
			return all[rand.nextInt(all.length)];
		}

		@Override
		public boolean apply(EnumFacing facing) { return facing != null && facing.func_176740_k().func_176716_d() == this; }

		@Override
		public Iterator<EnumFacing> iterator() { return Iterators.forArray(func_179516_a()); }
	}
}
