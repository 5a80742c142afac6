// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumHandSide.
package net.minecraft.util;

public enum EnumHandSide {
	LEFT, RIGHT;

	/** opposite */
	public EnumHandSide func_188468_a() {
		return this == LEFT ? RIGHT : LEFT;
	}
}
