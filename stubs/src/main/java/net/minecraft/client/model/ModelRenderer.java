// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelRenderer.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** A model part: its boxes, children, pivot, angles, offsets and visibility. Rendering is a no-op. */
public class ModelRenderer {
	/** textureWidth, textureHeight */
	public float field_78801_a;
	public float field_78799_b;
	private int textureOffsetX;
	private int textureOffsetY;
	/** rotationPointX, rotationPointY, rotationPointZ */
	public float field_78800_c;
	public float field_78797_d;
	public float field_78798_e;
	/** rotateAngleX, rotateAngleY, rotateAngleZ */
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	/** mirror */
	public boolean field_78809_i;
	/** showModel */
	public boolean field_78806_j = true;
	/** isHidden */
	public boolean field_78807_k;
	/** cubeList */
	public List<ModelBox> field_78804_l = new ArrayList<ModelBox>();
	/** childModels */
	public List<ModelRenderer> field_78805_m;
	/** offsetX, offsetY, offsetZ */
	public float field_82906_o;
	public float field_82908_p;
	public float field_82907_q;

	public ModelRenderer(ModelBase model) {
		model.field_78092_r.add(this);
		this.func_78787_b(model.field_78090_t, model.field_78089_u);
	}

	/** addChild */
	public void func_78792_a(ModelRenderer renderer) {
		if (this.field_78805_m == null) {
			this.field_78805_m = new ArrayList<ModelRenderer>();
		}
		this.field_78805_m.add(renderer);
	}

	/** setTextureOffset */
	public ModelRenderer func_78784_a(int x, int y) {
		this.textureOffsetX = x;
		this.textureOffsetY = y;
		return this;
	}

	/** addBox */
	public ModelRenderer func_78789_a(float offX, float offY, float offZ, int width, int height, int depth) {
		this.field_78804_l.add(new ModelBox(this, this.textureOffsetX, this.textureOffsetY, offX, offY, offZ, width, height, depth, 0.0F));
		return this;
	}

	/** addBox with a grow size */
	public void func_78790_a(float offX, float offY, float offZ, int width, int height, int depth, float scaleFactor) {
		this.field_78804_l.add(new ModelBox(this, this.textureOffsetX, this.textureOffsetY, offX, offY, offZ, width, height, depth, scaleFactor));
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

	/** setTextureSize */
	public ModelRenderer func_78787_b(int textureWidthIn, int textureHeightIn) {
		this.field_78801_a = (float) textureWidthIn;
		this.field_78799_b = (float) textureHeightIn;
		return this;
	}
}
