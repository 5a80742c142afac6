// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelPlayer.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** The player model: a 64x64 biped with a second layer (wear) on limbs and body; slim arms are 3 wide. */
public class ModelPlayer extends ModelBiped {
	/** bipedLeftArmwear */
	public ModelRenderer field_178734_a;
	/** bipedRightArmwear */
	public ModelRenderer field_178732_b;
	/** bipedLeftLegwear */
	public ModelRenderer field_178733_c;
	/** bipedRightLegwear */
	public ModelRenderer field_178731_d;
	/** bipedBodyWear */
	public ModelRenderer field_178730_v;
	private final boolean smallArms;

	public ModelPlayer(float modelSize, boolean smallArmsIn) {
		super(modelSize, 0.0F, 64, 64);
		this.smallArms = smallArmsIn;
		int arm = smallArmsIn ? 3 : 4;
		this.field_178724_i = part(32, 48, -1.0F, -2.0F, -2.0F, arm, 12, 4, modelSize, 5.0F, 2.0F, 0.0F);
		this.field_178723_h = part(40, 16, smallArmsIn ? -2.0F : -3.0F, -2.0F, -2.0F, arm, 12, 4, modelSize, -5.0F, 2.0F, 0.0F);
		this.field_178722_k = part(16, 48, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, 1.9F, 12.0F, 0.0F);
		this.field_178734_a = part(48, 48, -1.0F, -2.0F, -2.0F, arm, 12, 4, modelSize + 0.25F, 5.0F, 2.0F, 0.0F);
		this.field_178732_b = part(40, 32, smallArmsIn ? -2.0F : -3.0F, -2.0F, -2.0F, arm, 12, 4, modelSize + 0.25F, -5.0F, 2.0F, 0.0F);
		this.field_178733_c = part(0, 48, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F, 1.9F, 12.0F, 0.0F);
		this.field_178731_d = part(0, 32, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F, -1.9F, 12.0F, 0.0F);
		this.field_178730_v = part(16, 32, -4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize + 0.25F, 0.0F, 0.0F, 0.0F);
	}

	/** setRotationAngles: the biped's, the wear following its limb. */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor,
			Entity entityIn) {
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
		copy(this.field_178722_k, this.field_178733_c);
		copy(this.field_178721_j, this.field_178731_d);
		copy(this.field_178724_i, this.field_178734_a);
		copy(this.field_178723_h, this.field_178732_b);
		copy(this.field_78115_e, this.field_178730_v);
	}
}
