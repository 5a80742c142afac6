// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelBase.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public abstract class ModelBase {
	/** swingProgress */
	public float field_78095_p;
	/** isRiding */
	public boolean field_78093_q;
	/** textureWidth, textureHeight (drawing only) */
	public int field_78090_t;
	public int field_78089_u;

	/** render: no-op. */
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch,
			float scale) {
	}

	/** setRotationAngles */
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor,
			Entity entityIn) {
	}

	/** setLivingAnimations */
	public void func_78086_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime) {
	}

	/** setModelAttributes */
	public void func_178686_a(ModelBase model) {
		this.field_78095_p = model.field_78095_p;
		// Minecraft also copies isChild, which this stub lacks.
		this.field_78093_q = model.field_78093_q;
	}
}
