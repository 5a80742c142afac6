// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumFacing.
package net.minecraft.util;

public enum EnumFacing implements IStringSerializable {
	DOWN, UP, NORTH, SOUTH, WEST, EAST;

	public static enum Axis implements IStringSerializable { X, Y, Z }

	public static enum AxisDirection { POSITIVE, NEGATIVE }

	public static enum Plane { HORIZONTAL, VERTICAL }
}
