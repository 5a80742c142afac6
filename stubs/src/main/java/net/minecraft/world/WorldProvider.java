// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldProvider.
package net.minecraft.world;

public class WorldProvider {
	private int dimension;

	/** Forge: the dimension id (0 = overworld). */
	public int getDimension() {
		return this.dimension;
	}

	/** Forge. */
	public void setDimension(int dimension) {
		this.dimension = dimension;
	}

	/** 0 = full moon, counting the nights of an eight-day cycle. */
	public int func_76559_b(long worldTime) {
		return (int) (worldTime / 24000L % 8L + 8L) % 8;
	}

}
