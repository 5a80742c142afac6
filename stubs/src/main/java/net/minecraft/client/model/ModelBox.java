// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelBox.
package net.minecraft.client.model;

/** A cuboid of a model part: its corners (grown by delta) and texture offset. */
public class ModelBox {
	/** posX1, posY1, posZ1 */
	public final float field_78252_a;
	public final float field_78250_b;
	public final float field_78251_c;
	/** posX2, posY2, posZ2 */
	public final float field_78248_d;
	public final float field_78249_e;
	public final float field_78246_f;
	private final int texU;
	private final int texV;
	private final boolean mirror;

	public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta) {
		this(renderer, texU, texV, x, y, z, dx, dy, dz, delta, renderer.field_78809_i);
	}

	public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta, boolean mirror) {
		this.texU = texU;
		this.texV = texV;
		this.mirror = mirror;
		this.field_78252_a = x - delta;
		this.field_78250_b = y - delta;
		this.field_78251_c = z - delta;
		this.field_78248_d = x + dx + delta;
		this.field_78249_e = y + dy + delta;
		this.field_78246_f = z + dz + delta;
	}
}
