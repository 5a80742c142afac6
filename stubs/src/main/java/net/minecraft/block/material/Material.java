// Stand-in for Minecraft 1.12.2's net.minecraft.block.material.Material.
package net.minecraft.block.material;

/** What a block is made of: whether it is solid (it bears and stops entities) and whether it is a liquid. */
public class Material {
	public static final Material field_151573_f = new Material(true, false);
	public static final Material field_151575_d = new Material(true, false);
	public static final Material field_151576_e = new Material(true, false);
	public static final Material field_151585_k = new Material(false, false);
	public static final Material field_151586_h = new Material(false, true);

	private final boolean solid;
	private final boolean liquid;

	public Material(boolean solid, boolean liquid) {
		this.solid = solid;
		this.liquid = liquid;
	}

	public boolean func_76224_d() {
		return this.liquid;
	}

	public boolean isSolid() {
		return this.solid;
	}
}
