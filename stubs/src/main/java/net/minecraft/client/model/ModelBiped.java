// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelBiped.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** A humanoid: head, hat, body, two arms, two legs. Posing turns the head (and hat) to the look. */
public class ModelBiped extends ModelBase {
	/** bipedHead */
	public ModelRenderer field_78116_c = new ModelRenderer(this);
	/** bipedHeadwear */
	public ModelRenderer field_178720_f = new ModelRenderer(this);
	/** bipedBody */
	public ModelRenderer field_78115_e = new ModelRenderer(this);
	/** bipedRightArm */
	public ModelRenderer field_178723_h = new ModelRenderer(this);
	/** bipedLeftArm */
	public ModelRenderer field_178724_i = new ModelRenderer(this);
	/** bipedRightLeg */
	public ModelRenderer field_178721_j = new ModelRenderer(this);
	/** bipedLeftLeg */
	public ModelRenderer field_178722_k = new ModelRenderer(this);
	/** leftArmPose */
	public ModelBiped.ArmPose field_187075_l = ModelBiped.ArmPose.EMPTY;
	/** rightArmPose */
	public ModelBiped.ArmPose field_187076_m = ModelBiped.ArmPose.EMPTY;
	/** isSneak */
	public boolean field_78117_n;

	public ModelBiped(float modelSize) {
	}

	public ModelBiped(float modelSize, float yOffset, int textureWidthIn, int textureHeightIn) {
		this.field_78090_t = textureWidthIn;
		this.field_78089_u = textureHeightIn;
	}

	/** render: poses the parts (drawing is a no-op). */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch,
			float scale) {
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
	}

	/** setRotationAngles: the head and hat turn to the look (degrees to radians). */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor,
			Entity entityIn) {
		this.field_78116_c.field_78796_g = this.field_178720_f.field_78796_g = (float) Math.toRadians(netHeadYaw);
		this.field_78116_c.field_78795_f = this.field_178720_f.field_78795_f = (float) Math.toRadians(headPitch);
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
