/*
 * Builds a small head attachment on a 64x64 texture: a box on the head part plus three tilted
 * child parts, all hung under the inherited bone, so drawing the bone draws the whole set.
 * func_78087_a poses the head part from the entity's look and func_78088_a only draws, so the pose
 * must be set before drawing. A player that PlayerKOHandler reports as KO keeps a straight head.
 */
package fr.garvania.client.model.modifications.models.minks.rodent;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class RodentHeadModel extends AbstractPlayerModificationModel {
	private final ModelRenderer bipedHead;
	private final ModelRenderer bipedHead_r1;
	private final ModelRenderer bipedHead_r2;
	private final ModelRenderer bipedHead_r3;

	public RodentHeadModel() {
		field_78090_t = 64;
		field_78089_u = 64;

		bipedHead = new ModelRenderer(this);
		bipedHead.func_78793_a(0.0F, 0.0F, 0.0F);
		bipedHead.field_78804_l.add(new ModelBox(bipedHead, 20, 16, -1.0F, -3.0F, -5.75F, 2, 1, 1, 0.0F, false));

		// r1 and r3 are a mirrored pair: pivots at x = 3.5 and -3.5, boxes spanning -2..1 and
		// -1..2, Z tilts of +0.1309 and -0.1309 rad (about 7.5 degrees), and the same texture
		// corner; r1 sets the mirror flag so its texture is flipped.
		bipedHead_r1 = new ModelRenderer(this);
		bipedHead_r1.func_78793_a(3.5F, -10.75F, -0.5F);
		bipedHead.func_78792_a(bipedHead_r1);
		setRotationAngle(bipedHead_r1, 0.0000F, 0.0000F, 0.1309F);
		bipedHead_r1.field_78804_l.add(new ModelBox(bipedHead_r1, 0, 0, -2.0F, -3.0F, -0.5F, 3, 6, 1, 0.0F, true));

		bipedHead_r2 = new ModelRenderer(this);
		bipedHead_r2.func_78793_a(0.0F, -1.5F, -4.5F);
		bipedHead.func_78792_a(bipedHead_r2);
		setRotationAngle(bipedHead_r2, 0.1309F, 0.0000F, 0.0000F);
		bipedHead_r2.field_78804_l.add(new ModelBox(bipedHead_r2, 32, 6, -2.0F, -1.5F, -1.0F, 4, 3, 2, 0.0F, false));

		bipedHead_r3 = new ModelRenderer(this);
		bipedHead_r3.func_78793_a(-3.5F, -10.75F, -0.5F);
		bipedHead.func_78792_a(bipedHead_r3);
		setRotationAngle(bipedHead_r3, 0.0000F, 0.0000F, -0.1309F);
		bipedHead_r3.field_78804_l.add(new ModelBox(bipedHead_r3, 0, 0, -1.0F, -3.0F, -0.5F, 3, 6, 1, 0.0F, false));

		bone.func_78792_a(bipedHead);
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
		bone.func_78785_a(f5);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
		final boolean playerInKO = entityIn instanceof EntityPlayer && PlayerKOHandler.isPlayerInKO((EntityPlayer) entityIn);

		// Yaw and pitch are zeroed before the KO check, so a KO'd player shows a straight head
		// rather than keeping the last frame's pose.
		bipedHead.field_78796_g = 0;
		bipedHead.field_78795_f = 0;

		if (playerInKO)
			return;

		// When func_184599_cB() exceeds 4, pitch is fixed at -pi/4 instead of following headPitch;
		// yaw follows netHeadYaw in both cases, e.g. 90 becomes about 1.571 rad.
		final boolean isInElytra = entityIn instanceof EntityLivingBase && ((EntityLivingBase) entityIn).func_184599_cB() > 4;

		bipedHead.field_78796_g = netHeadYaw * 0.017453292F; // Degree to radian conversion;
		if (isInElytra)
			bipedHead.field_78795_f = -0.7853982f;// -45 degree (-pi/4)
		else
			bipedHead.field_78795_f = headPitch * 0.017453292F;
	}
}
