// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.WorldInfo.
package net.minecraft.world.storage;

public class WorldInfo {
	private final String levelName;

	/**
	 * Forge's WorldInfo has no name-only constructor.
	 */
	public WorldInfo(String levelName) {
		this.levelName = levelName;
	}

	public String func_76065_j() {
		return this.levelName;
	}
}
