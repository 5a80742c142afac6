// Stand-in for Minecraft 1.12.2's net.minecraft.util.SoundCategory.
package net.minecraft.util;

public enum SoundCategory {
	/**
	 * These are four of the real categories; HOSTILE, AMBIENT and the rest are absent.
	 */
	MASTER, BLOCKS, NEUTRAL, PLAYERS
}
