/*
 * Mirrors the left fin for the right arm: three boxes sit on bipedRightArm_r1 under bipedRightArm,
 * tilted +0.4363 rad about Z with negated x placements. setRotationAngles poses bipedRightArm from
 * a ModelPlayer's field_187076_m pose and its part angles. steve, principal and bipedRightArm are
 * attached to the inherited bone, which both draw paths hand to func_78785_a. Angles and offsets
 * written to bipedRightArm persist between calls, so each call that gets past the KO check
 * rebuilds them from fixed starting values.
 */
package fr.garvania.client.model.modifications.models.fishman;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import javax.annotation.Nullable;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.MathHelper;

public class RightRayFinModel extends AbstractPlayerModificationModel
{
	private final ModelRenderer steve;
	private final ModelRenderer principal;
	private final ModelRenderer bipedRightArm;
	private final ModelRenderer bipedRightArm_r1;

	/**
	 * Construit le modèle de la modification
	 */
	public RightRayFinModel()
	{
		super();

		field_78090_t = 32;
		field_78089_u = 32;

		steve = new ModelRenderer(this);
		steve.func_78793_a(0.0F, 16.0F, 0.0F);

		principal = new ModelRenderer(this);
		principal.func_78793_a(8.0F, 24.0F, -8.0F);

		bipedRightArm = new ModelRenderer(this);
		bipedRightArm.func_78793_a(-5.0F, 2.0F, 0.0F);

		bipedRightArm_r1 = new ModelRenderer(this);
		bipedRightArm_r1.func_78793_a(-6.0F, 3.5F, 0.0F);
		bipedRightArm.func_78792_a(bipedRightArm_r1);
		this.setRotationAngle(bipedRightArm_r1, 0.0F, 0.0F, 0.4363F);
		bipedRightArm_r1.field_78804_l.add(new ModelBox(bipedRightArm_r1, 6, 0, 2.75F, -6.25F, -0.5F, 2, 9, 1, 0.0F, false));
		bipedRightArm_r1.field_78804_l.add(new ModelBox(bipedRightArm_r1, 5, 10, -0.25F, -4.25F, -0.5F, 1, 9, 1, 0.0F, false));
		bipedRightArm_r1.field_78804_l.add(new ModelBox(bipedRightArm_r1, 0, 0, 0.75F, -6.25F, -0.5F, 2, 10, 1, 0.0F, false));

		// This offset is set once here, unlike the left fin, which rewrites its field_82906_o on
		// every setRotationAngles call; nothing in this class changes it afterwards.
		bipedRightArm.field_82906_o = -0.04F;

		bone.func_78792_a(steve);
		bone.func_78792_a(principal);
		bone.func_78792_a(bipedRightArm);
	}

	/**
	 * Permet d'ajouter le modèle au joueur
	 */
	@Override
	public void func_78088_a(@Nullable Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch, float scaleFactor)
	{
		bone.func_78785_a(scaleFactor);
	}

	/**
	 * Permet d'afficher le modèle sans entité
	 */
	public void render(float scale, boolean sneaking)
	{
		func_78088_a(null, 0, 0, 0, 0, 0, scale);
	}

	/**
	 * Permet l'application de l'animation de base du bras droit
	 */
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch, float scaleFactor,
			Entity entityIn, ModelPlayer modelPlayer)
	{
		boolean isKO = entityIn instanceof EntityPlayer && PlayerKOHandler.isPlayerInKO((EntityPlayer) entityIn);

		// A KO player skips all posing, so bipedRightArm keeps the angles and offsets from the
		// last call that got past this check.
		if (isKO) return;

		boolean isElytraFlying = entityIn instanceof EntityLivingBase && ((EntityLivingBase) entityIn).func_184599_cB() > 4;

		this.bipedRightArm.field_78798_e = 0;
		// These two offsets must be restored on each call because the swing branch moves them
		// around field_78115_e's Y rotation.
		this.bipedRightArm.field_78800_c = -5;

		float partialTicks = 1.0f;
		if (isElytraFlying) {
			partialTicks = ((float)(entityIn.field_70159_w * entityIn.field_70159_w + entityIn.field_70181_x * entityIn.field_70181_x + entityIn.field_70179_y * entityIn.field_70179_y));
			partialTicks /= 0.2F;
			partialTicks = partialTicks * partialTicks * partialTicks;
		}
		// Clamping to 1 means the divisor can only damp the swing. Standing still, or any squared
		// speed under 0.2, leaves it at 1.
		if (partialTicks < 1.0F)
			partialTicks = 1.0F;

		// Adding PI inverts the cosine. At limbSwing 0 with limbSwingAmount 1, the X rotation is
		// cos(PI) * 2 * 1 * 0.5 = -1 rad, while the left fin gets +1.
		this.bipedRightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 2F * limbSwingAmount * 0.5F / partialTicks;

		if (this.field_78093_q)
		{
			this.bipedRightArm.field_78795_f += (-(float)Math.PI / 5F);
		}

		// Y and Z are zeroed before the switch so that poses outside its three cases, and the
		// swing branch's += steps, start from zero.
		this.bipedRightArm.field_78796_g = 0.0F;
		this.bipedRightArm.field_78808_h = 0.0F;

		switch (modelPlayer.field_187076_m)
		{
		case EMPTY:
			bipedRightArm.field_78796_g = 0.0F;
			break;
		case BLOCK:
			bipedRightArm.field_78795_f = bipedRightArm.field_78795_f * 0.5F - ((float)Math.PI * 0.3F);
			bipedRightArm.field_78796_g = -0.5235988F;
			break;
		case ITEM:
			bipedRightArm.field_78795_f = bipedRightArm.field_78795_f * 0.5F - ((float)Math.PI * 0.1F);
			bipedRightArm.field_78796_g = 0.0F;
			break;
		}

		EnumHandSide enumhandside = this.getMainHand(entityIn);

		if (modelPlayer.field_78095_p > 0.0F && enumhandside == EnumHandSide.RIGHT)
		{
			// With y as field_78115_e's Y rotation, the offsets trace a circle of radius 5. At y =
			// 0 they are 0 and -5, the same as the reset values, so the arm moves only as y
			// changes.
			bipedRightArm.field_78798_e = MathHelper.func_76126_a(modelPlayer.field_78115_e.field_78796_g) * 5.0F;
			bipedRightArm.field_78800_c = -MathHelper.func_76134_b(modelPlayer.field_78115_e.field_78796_g) * 5.0F;
			bipedRightArm.field_78796_g += modelPlayer.field_78115_e.field_78796_g;

			float f9 = 1.0F - modelPlayer.field_78095_p;
			f9 *= f9;
			f9 *= f9;
			// f9 = 1 - (1 - p)^4 rises toward 1. f7 = sin(f9 PI) peaks where f9 is 0.5, at
			// field_78095_p of about 0.16, and falls back to 0 at 1.
			f9 = 1.0F - f9;
			float f7 = MathHelper.func_76126_a(f9 * (float)Math.PI);
			float f10 = MathHelper.func_76126_a(modelPlayer.field_78095_p * (float)Math.PI) * -(modelPlayer.field_78116_c.field_78795_f - 0.7F) * 0.75F;
			bipedRightArm.field_78795_f = (float)((double)bipedRightArm.field_78795_f - ((double)f7 * 1.2D + (double)f10));
			bipedRightArm.field_78796_g += modelPlayer.field_78115_e.field_78796_g * 2.0F;
			bipedRightArm.field_78808_h += MathHelper.func_76126_a(modelPlayer.field_78095_p * (float)Math.PI) * -0.4F;
		}

		if (modelPlayer.field_78117_n)
		{
			bipedRightArm.field_78795_f += 0.4F;
		}

		// The sway terms the left fin subtracts are added here, so the two fins drift in opposite
		// directions.
		bipedRightArm.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
		bipedRightArm.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;

		// This arm's own bow pose is checked first and uses -0.1 Y. If only the left pose is a
		// bow, Y turns 0.4 further, to -0.5 from field_78116_c's Y rotation.
		if (modelPlayer.field_187076_m == ModelBiped.ArmPose.BOW_AND_ARROW)
		{
			bipedRightArm.field_78796_g = -0.1F + modelPlayer.field_78116_c.field_78796_g;
			bipedRightArm.field_78795_f = -((float)Math.PI / 2F) + modelPlayer.field_78116_c.field_78795_f;
		}
		else if (modelPlayer.field_187075_l == ModelBiped.ArmPose.BOW_AND_ARROW)
		{
			bipedRightArm.field_78796_g = -0.1F + modelPlayer.field_78116_c.field_78796_g - 0.4F;
			bipedRightArm.field_78795_f = -((float)Math.PI / 2F) + modelPlayer.field_78116_c.field_78795_f;
		}
	}

	protected EnumHandSide getMainHand(Entity entityIn)
	{
		if (entityIn instanceof EntityLivingBase)
		{
			EntityLivingBase entitylivingbase = (EntityLivingBase)entityIn;
			EnumHandSide enumhandside = entitylivingbase.func_184591_cq();
			// Keeps the func_184591_cq side when field_184622_au is MAIN_HAND and otherwise uses
			// the func_188468_a result. Null and non-living entities get RIGHT, which lets this
			// arm's swing branch run for them.
			return entitylivingbase.field_184622_au == EnumHand.MAIN_HAND ? enumhandside : enumhandside.func_188468_a();
		}
		else
		{
			return EnumHandSide.RIGHT;
		}
	}

	/**
	 * Défini la rotation
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
