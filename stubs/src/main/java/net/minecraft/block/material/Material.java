// Stand-in for Minecraft 1.12.2's net.minecraft.block.material.Material.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(MapColor.field_151660_b).notSolid().replaceable();
	public static final Material field_151577_b = new Material(MapColor.field_151660_b);
	public static final Material field_151578_c = new Material(MapColor.field_151660_b);
	public static final Material field_151575_d = new Material(MapColor.field_151660_b).burning();
	public static final Material field_151576_e = new Material(MapColor.field_151660_b).toolRequired();
	public static final Material field_151573_f = new Material(MapColor.field_151660_b).toolRequired();
	public static final Material field_151586_h = new Material(MapColor.field_151660_b).liquid().replaceable();
	public static final Material field_151587_i = new Material(MapColor.field_151660_b).liquid().replaceable();
	public static final Material field_151585_k = new Material(MapColor.field_151660_b).notSolid();
	public static final Material field_151580_n = new Material(MapColor.field_151660_b).burning();
	public static final Material field_151581_o = new Material(MapColor.field_151660_b).notSolid().replaceable();
	public static final Material field_151595_p = new Material(MapColor.field_151660_b);
	public static final Material field_151594_q = new Material(MapColor.field_151660_b).notSolid();
	public static final Material field_151592_s = new Material(MapColor.field_151660_b);
	public static final Material field_151588_w = new Material(MapColor.field_151660_b);
	public static final Material field_151598_x = new Material(MapColor.field_151660_b);
	public static final Material field_151597_y = new Material(MapColor.field_151660_b).notSolid().replaceable().toolRequired();
	public static final Material field_151596_z = new Material(MapColor.field_151660_b).toolRequired();
	public static final Material field_151572_C = new Material(MapColor.field_151660_b);

	private final MapColor mapColor;
	private boolean solid = true;
	private boolean liquid;
	private boolean replaceable;
	private boolean canBurn;
	private boolean requiresNoTool = true;

	public Material(MapColor color) {
		this.mapColor = color;
	}

	private Material notSolid() { this.solid = false; return this; }

	private Material liquid() { this.liquid = true; this.solid = false; return this; }

	private Material replaceable() { this.replaceable = true; return this; }

	private Material burning() { this.canBurn = true; return this; }

	private Material toolRequired() { this.requiresNoTool = false; return this; }

	public boolean func_76224_d() { return this.liquid; }

	public boolean isSolid() { return this.solid; }

	public boolean isSolid() { return this.solid; }

	public boolean func_76222_j() { return this.replaceable; }

	public boolean func_76229_l() { return this.requiresNoTool; }

	public MapColor func_151565_r() { return this.mapColor; }
}
