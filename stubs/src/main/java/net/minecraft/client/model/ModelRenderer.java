// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelRenderer.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** A model part: pivot, angles, offsets and whether it is hidden. Its boxes and children are only drawn (no-op). */
public class ModelRenderer {
	/** rotationPointX, rotationPointY, rotationPointZ */
	public float field_78800_c;
	public float field_78797_d;
	public float field_78798_e;
	/** rotateAngleX, rotateAngleY, rotateAngleZ */
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	/** isHidden */
	public boolean field_78807_k;
	/** cubeList */
	public List<ModelBox> field_78804_l = new ArrayList<ModelBox>();
	/** offsetX, offsetY, offsetZ */
	public float field_82906_o;
	public float field_82908_p;
	public float field_82907_q;

	public ModelRenderer(ModelBase model) {
	}

	/** addChild: drawn with this part, so not kept. */
	public void func_78792_a(ModelRenderer renderer) {
	}

	/** addBox */
	public ModelRenderer func_78789_a(float offX, float offY, float offZ, int width, int height, int depth) {
		this.field_78804_l.add(new ModelBox(this, 0, 0, offX, offY, offZ, width, height, depth, 0.0F, false));
		return this;
	}

	/** setRotationPoint */
	public void func_78793_a(float rotationPointXIn, float rotationPointYIn, float rotationPointZIn) {
		this.field_78800_c = rotationPointXIn;
		this.field_78797_d = rotationPointYIn;
		this.field_78798_e = rotationPointZIn;
	}

	/** render: no-op. */
	public void func_78785_a(float scale) {
	}
}
