// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.WorldInfo.
package net.minecraft.world.storage;

import net.minecraft.util.math.BlockPos;

public class WorldInfo {
	private final String levelName;
	private long totalTime;
	private long worldTime;
	private boolean raining;
	private BlockPos spawn = new BlockPos(0, 64, 0);

	public WorldInfo(String levelName) {
		this.levelName = levelName;
	}

	public String func_76065_j() { return this.levelName; }

	public long func_82573_f() { return this.totalTime; }

	public void func_82572_b(long time) { this.totalTime = time; }

	public long func_76073_f() { return this.worldTime; }

	public void func_76068_b(long time) { this.worldTime = time; }

	public boolean func_76059_o() { return this.raining; }

	public int func_76079_c() { return this.spawn.func_177958_n(); }

	public int func_76075_d() { return this.spawn.func_177956_o(); }

	public int func_76074_e() { return this.spawn.func_177952_p(); }
}
