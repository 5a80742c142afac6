// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelBiped.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/**
 * A humanoid: head, hat, body, two arms, two legs. setRotationAngles poses it plainly: the head follows the look,
 * legs and arms swing with the walk (arms opposite the legs), sneaking bends the body forward.
 */
public class ModelBiped extends ModelBase {
	/** bipedHead */
	public ModelRenderer field_78116_c;
	/** bipedHeadwear */
	public ModelRenderer field_178720_f;
	/** bipedBody */
	public ModelRenderer field_78115_e;
	/** bipedRightArm */
	public ModelRenderer field_178723_h;
	/** bipedLeftArm */
	public ModelRenderer field_178724_i;
	/** bipedRightLeg */
	public ModelRenderer field_178721_j;
	/** bipedLeftLeg */
	public ModelRenderer field_178722_k;
	/** leftArmPose */
	public ModelBiped.ArmPose field_187075_l = ModelBiped.ArmPose.EMPTY;
	/** rightArmPose */
	public ModelBiped.ArmPose field_187076_m = ModelBiped.ArmPose.EMPTY;
	/** isSneak */
	public boolean field_78117_n;

	public ModelBiped(float modelSize) {
		this(modelSize, 0.0F, 64, 32);
	}

	public ModelBiped(float modelSize, float yOffset, int textureWidthIn, int textureHeightIn) {
		this.field_78090_t = textureWidthIn;
		this.field_78089_u = textureHeightIn;
		this.field_78116_c = part(0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize, 0.0F, 0.0F + yOffset, 0.0F);
		this.field_178720_f = part(32, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize + 0.5F, 0.0F, 0.0F + yOffset, 0.0F);
		this.field_78115_e = part(16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize, 0.0F, 0.0F + yOffset, 0.0F);
		this.field_178723_h = part(40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, modelSize, -5.0F, 2.0F + yOffset, 0.0F);
		this.field_178724_i = part(40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize, 5.0F, 2.0F + yOffset, 0.0F);
		this.field_178724_i.field_78809_i = true;
		this.field_178721_j = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, -1.9F, 12.0F + yOffset, 0.0F);
		this.field_178722_k = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, 1.9F, 12.0F + yOffset, 0.0F);
		this.field_178722_k.field_78809_i = true;
	}

	/** A part with one box, pivoted at (px, py, pz). */
	protected ModelRenderer part(int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float grow, float px, float py, float pz) {
		ModelRenderer part = new ModelRenderer(this).func_78784_a(texU, texV);
		part.func_78790_a(x, y, z, dx, dy, dz, grow);
		part.func_78793_a(px, py, pz);
		return part;
	}

	/** render: poses the parts (drawing is a no-op). */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch,
			float scale) {
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor,
			Entity entityIn) {
		float toRad = (float) (Math.PI / 180.0D);
		this.field_78116_c.field_78796_g = netHeadYaw * toRad;
		this.field_78116_c.field_78795_f = headPitch * toRad;
		float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
		this.field_178721_j.field_78795_f = swing * 1.4F;
		this.field_178722_k.field_78795_f = -swing * 1.4F;
		this.field_178723_h.field_78795_f = -swing;
		this.field_178724_i.field_78795_f = swing;
		this.field_178721_j.field_78796_g = 0.0F;
		this.field_178722_k.field_78796_g = 0.0F;
		this.field_178723_h.field_78808_h = 0.0F;
		this.field_178724_i.field_78808_h = 0.0F;
		this.field_78115_e.field_78795_f = this.field_78117_n ? 0.5F : 0.0F;
		copy(this.field_78116_c, this.field_178720_f);
	}

	/** copyModelAngles */
	public static void copy(ModelRenderer source, ModelRenderer dest) {
		dest.field_78795_f = source.field_78795_f;
		dest.field_78796_g = source.field_78796_g;
		dest.field_78808_h = source.field_78808_h;
		dest.field_78800_c = source.field_78800_c;
		dest.field_78797_d = source.field_78797_d;
		dest.field_78798_e = source.field_78798_e;
	}

	@Override
	public void func_178686_a(ModelBase model) {
		super.func_178686_a(model);
		if (model instanceof ModelBiped) {
			ModelBiped biped = (ModelBiped) model;
			this.field_187075_l = biped.field_187075_l;
			this.field_187076_m = biped.field_187076_m;
			this.field_78117_n = biped.field_78117_n;
		}
	}

	public static enum ArmPose {
		EMPTY,
		ITEM,
		BLOCK,
		BOW_AND_ARROW
	}
}
