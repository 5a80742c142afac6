// Stand-in for Minecraft 1.12.2's net.minecraft.block.material.MapColor.
package net.minecraft.block.material;

public class MapColor {
	public static final MapColor field_151660_b = new MapColor(0, 0);

	public final int field_76290_q;
	public final int field_76291_p;

	public MapColor(int index, int color) {
		this.field_76290_q = index;
		this.field_76291_p = color;
	}
}
