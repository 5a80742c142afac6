/*
 * Builds a left-arm fin from three boxes on bipedLeftArm_r1, a child of bipedLeftArm that is
 * tilted about Z. It poses bipedLeftArm with the rules of a biped left arm. principal and
 * bipedLeftArm are attached to the inherited bone, and both draw paths pass only bone to
 * func_78785_a. setRotationAngles reads the entity and a ModelPlayer's poses and part angles, then
 * overwrites bipedLeftArm's angles and offsets, which persist between calls.
 */
package fr.garvania.client.model.modifications.models.fishman;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;
import fr.garvania.common.handlers.PlayerKOHandler;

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

public class LeftRayFinModel extends AbstractPlayerModificationModel
{
	private final ModelRenderer principal;
	private final ModelRenderer bipedLeftArm;
	private final ModelRenderer bipedLeftArm_r1;

	/**
	 * Construit le modèle de la modification
	 */
	public LeftRayFinModel()
	{
		super();

		field_78090_t = 32;
		field_78089_u = 32;

		principal = new ModelRenderer(this);
		principal.func_78793_a(8.0F, 24.0F, -8.0F);

		bipedLeftArm = new ModelRenderer(this);
		bipedLeftArm.func_78793_a(5.0F, 2.0F, 0.0F);

		bipedLeftArm_r1 = new ModelRenderer(this);
		bipedLeftArm_r1.func_78793_a(6.0F, 3.5F, 0.0F);
		bipedLeftArm.func_78792_a(bipedLeftArm_r1);
		// -0.4363 rad is about -25 degrees. The boxes below sit in this tilted frame, so turning
		// bipedLeftArm moves all three as one piece.
		this.setRotationAngle(bipedLeftArm_r1, 0.0F, 0.0F, -0.4363F);
		bipedLeftArm_r1.field_78804_l.add(new ModelBox(bipedLeftArm_r1, 5, 10, -0.75F, -4.25F, -0.5F, 1, 9, 1, 0.0F, false));
		bipedLeftArm_r1.field_78804_l.add(new ModelBox(bipedLeftArm_r1, 6, 0, -4.75F, -6.25F, -0.5F, 2, 9, 1, 0.0F, false));
		bipedLeftArm_r1.field_78804_l.add(new ModelBox(bipedLeftArm_r1, 0, 0, -2.75F, -6.25F, -0.5F, 2, 10, 1, 0.0F, false));

		bone.func_78792_a(principal);
		bone.func_78792_a(bipedLeftArm);
	}

	/**
	 * Permet d'ajouter le modèle au joueur
	 */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch, float scaleFactor)
	{
		bone.func_78785_a(scaleFactor);
	}

	/**
	 * Permet d'afficher le modèle sans entité
	 */
	public void render(float scale, boolean sneaking)
	{
		// func_78088_a ignores every argument but the scale, so the null entity and the zeros are
		// harmless. sneaking is unused, and the drawn pose is whatever setRotationAngles last
		// left.
		func_78088_a(null, 0, 0, 0, 0, 0, scale);
	}

	/**
	 * Permet l'application de l'animation de base du bras gauche
	 */
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch, float scaleFactor,
			Entity entityIn, ModelPlayer modelPlayer)
	{
		boolean isKO = entityIn instanceof EntityPlayer && PlayerKOHandler.isPlayerInKO((EntityPlayer) entityIn);

		// Returning early keeps every angle and offset from the previous call, so a KO player
		// holds the last pose.
		if (isKO) return;

		boolean isElytraFlying = entityIn instanceof EntityLivingBase && ((EntityLivingBase) entityIn).func_184599_cB() > 4;

		this.bipedLeftArm.field_82906_o = 0.04F;
		// These offsets are reset on each call because the swing branch rewrites them; without the
		// reset the arm would stay shifted once the swing ends.
		this.bipedLeftArm.field_78798_e = 0;
		this.bipedLeftArm.field_78800_c = 5;

		float partialTicks = 1.0f;
		if (isElytraFlying) {
			// The squared speed is divided by 0.2, cubed and clamped to at least 1. A squared
			// speed of 0.4 gives 2, then 8, which cuts the walk swing to an eighth. A squared
			// speed of 0.1 gives 0.125 and clamps back to 1.
			partialTicks = ((float)(entityIn.field_70159_w * entityIn.field_70159_w + entityIn.field_70181_x * entityIn.field_70181_x + entityIn.field_70179_y * entityIn.field_70179_y));
			partialTicks /= 0.2F;
			partialTicks = partialTicks * partialTicks * partialTicks;
		}
		if (partialTicks < 1.0F)
			partialTicks = 1.0F;

		// There is no phase shift here, so this swing runs half a cycle away from the right fin,
		// which adds PI.
		this.bipedLeftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 2F * limbSwingAmount * 0.5F / partialTicks;
		this.bipedLeftArm.field_78808_h = 0.0F;

		if (this.field_78093_q)
		{
			this.bipedLeftArm.field_78795_f += (-(float)Math.PI / 5F);
		}

		switch (modelPlayer.field_187075_l)
		{
		case EMPTY:
			bipedLeftArm.field_78796_g = 0.0F;
			break;
		case BLOCK:
			bipedLeftArm.field_78795_f = bipedLeftArm.field_78795_f * 0.5F - ((float)Math.PI * 0.3F);
			bipedLeftArm.field_78796_g = 0.5235988F;
			break;
		case ITEM:
			bipedLeftArm.field_78795_f = bipedLeftArm.field_78795_f * 0.5F - ((float)Math.PI * 0.1F);
			bipedLeftArm.field_78796_g = 0.0F;
			break;
		}

		EnumHandSide enumhandside = this.getMainHand(entityIn);

		// getMainHand returns RIGHT for null or non-living entities, so this branch never runs for
		// them.
		if (modelPlayer.field_78095_p > 0.0F && enumhandside == EnumHandSide.LEFT)
		{
			bipedLeftArm.field_78798_e = -MathHelper.func_76126_a(modelPlayer.field_78115_e.field_78796_g) * 5.0F;
			bipedLeftArm.field_78800_c = MathHelper.func_76134_b(modelPlayer.field_78115_e.field_78796_g) * 5.0F;
			bipedLeftArm.field_78796_g += modelPlayer.field_78115_e.field_78796_g;

			float f6 = 1.0F - modelPlayer.field_78095_p;
			f6 *= f6;
			f6 *= f6;
			// f6 = 1 - (1 - p)^4. For field_78095_p 0.5, 0.5 squared twice is 0.0625, so f6 is
			// 0.9375 and f7 = sin(0.9375 PI) is about 0.195, which lowers X by about 0.234 plus
			// f9.
			f6 = 1.0F - f6;
			float f7 = MathHelper.func_76126_a(f6 * (float)Math.PI);
			float f9 = MathHelper.func_76126_a(modelPlayer.field_78095_p * (float)Math.PI) * -(modelPlayer.field_78116_c.field_78795_f - 0.7F) * 0.75F;
			bipedLeftArm.field_78795_f = (float)((double)bipedLeftArm.field_78795_f - ((double)f7 * 1.2D + (double)f9));
			bipedLeftArm.field_78796_g += modelPlayer.field_78115_e.field_78796_g * 2.0F;
			bipedLeftArm.field_78808_h += MathHelper.func_76126_a(modelPlayer.field_78095_p * (float)Math.PI) * -0.4F;
		}

		if (modelPlayer.field_78117_n)
		{
			bipedLeftArm.field_78795_f += 0.4F;
		}

		// At ageInTicks 0 the cosine is 1 and the sine 0, so Z drops by 0.1 and X is unchanged.
		// The right fin adds these terms instead of subtracting them.
		bipedLeftArm.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
		bipedLeftArm.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;

		// This block runs last, so a bow pose replaces X and Y outright. field_187076_m, the pose
		// the right fin switches on, is checked first and gives 0.4 more Y than this arm's own bow
		// pose.
		if (modelPlayer.field_187076_m == ModelBiped.ArmPose.BOW_AND_ARROW)
		{
			bipedLeftArm.field_78796_g = 0.1F + modelPlayer.field_78116_c.field_78796_g + 0.4F;
			bipedLeftArm.field_78795_f = -((float)Math.PI / 2F) + modelPlayer.field_78116_c.field_78795_f;
		}
		else if (modelPlayer.field_187075_l == ModelBiped.ArmPose.BOW_AND_ARROW)
		{
			bipedLeftArm.field_78796_g = 0.1F + modelPlayer.field_78116_c.field_78796_g;
			bipedLeftArm.field_78795_f = -((float)Math.PI / 2F) + modelPlayer.field_78116_c.field_78795_f;
		}
	}

	protected EnumHandSide getMainHand(Entity entityIn)
	{
		if (entityIn instanceof EntityLivingBase)
		{
			EntityLivingBase entitylivingbase = (EntityLivingBase)entityIn;
			EnumHandSide enumhandside = entitylivingbase.func_184591_cq();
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
