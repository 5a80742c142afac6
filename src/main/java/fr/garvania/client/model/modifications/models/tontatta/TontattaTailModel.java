/*
 * Builds a large multi-part back piece on a 128x128 texture: twenty child parts, each a tilted
 * group of boxes, are fixed under bb_main, which hangs under the inherited bone.
 * renderWithRotations animates bb_main alone. It eases bb_main's X tilt toward a target chosen
 * from the entity's field_70181_x and limbSwingAmount, then adds a walk-cycle swing and a sneak
 * pose. It draws the bone and afterwards puts back bb_main's offsets and Y/Z rotation.
 * previousRotationX carries the eased tilt from one call to the next, so the tilt moves step by
 * step over successive calls; func_78088_a draws without posing.
 */
package fr.garvania.client.model.modifications.models.tontatta;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

public class TontattaTailModel extends AbstractPlayerModificationModel {
	private final ModelRenderer bb_main;
	private final ModelRenderer bipedBody_r1;
	private final ModelRenderer bipedBody_r2;
	private final ModelRenderer bipedBody_r3;
	private final ModelRenderer bipedBody_r4;
	private final ModelRenderer bipedBody_r5;
	private final ModelRenderer bipedBody_r6;
	private final ModelRenderer bipedBody_r7;
	private final ModelRenderer bipedBody_r8;
	private final ModelRenderer bipedBody_r9;
	private final ModelRenderer bipedBody_r10;
	private final ModelRenderer bipedBody_r11;
	private final ModelRenderer bipedBody_r12;
	private final ModelRenderer bipedBody_r13;
	private final ModelRenderer bipedBody_r14;
	private final ModelRenderer bipedBody_r15;
	private final ModelRenderer bipedBody_r16;
	private final ModelRenderer bipedBody_r17;
	private final ModelRenderer bipedBody_r18;
	private final ModelRenderer bipedBody_r19;
	private final ModelRenderer bipedBody_r20;


	/**
	 * Eased X tilt of bb_main with no swing or sneak added, kept between calls; it starts at 0,
	 * the resting target.
	 */
	private float previousRotationX = 0;

	public TontattaTailModel() {
		field_78090_t = 128;
		field_78089_u = 128;

		// Pivot at y 24; children use negative y to sit above it, e.g. r6 at -13 ends up at 11
		// relative to bb_main's parent.
		bb_main = new ModelRenderer(this);
		bb_main.func_78793_a(0.0F, 24.0F, 0.0F);


		bipedBody_r1 = new ModelRenderer(this);
		bipedBody_r1.func_78793_a(0.0F, -18.6276F, 24.1914F);
		bb_main.func_78792_a(bipedBody_r1);
		setRotationAngle(bipedBody_r1, 0.5236F, 0.0F, 0.0F);
		bipedBody_r1.field_78804_l.add(new ModelBox(bipedBody_r1, 76, 30, -2.5F, -3.0F, -3.0F, 5, 6, 4, 0.0F, false));

		bipedBody_r2 = new ModelRenderer(this);
		bipedBody_r2.func_78793_a(-1.25F, -9.7425F, 18.4442F);
		bb_main.func_78792_a(bipedBody_r2);
		setRotationAngle(bipedBody_r2, -0.0436F, 0.0F, 0.0F);
		bipedBody_r2.field_78804_l.add(new ModelBox(bipedBody_r2, 48, 38, -2.25F, -1.0F, -2.5F, 4, 2, 5, 0.0F, false));

		// The side parts come in mirrored sets: r3, r10, r13 and r14 sit at positive x, and r4,
		// r11, r12 and r18 sit at negative x with the Y and Z angles negated.
		bipedBody_r3 = new ModelRenderer(this);
		bipedBody_r3.func_78793_a(5.5F, -13.3198F, 21.7006F);
		bb_main.func_78792_a(bipedBody_r3);
		setRotationAngle(bipedBody_r3, 0.3348F, 0.4149F, 0.1393F);
		bipedBody_r3.field_78804_l.add(new ModelBox(bipedBody_r3, 16, 73, -1.0F, -5.3F, -1.975F, 2, 4, 4, 0.0F, false));

		bipedBody_r4 = new ModelRenderer(this);
		bipedBody_r4.func_78793_a(-5.3446F, -19.0872F, 19.8443F);
		bb_main.func_78792_a(bipedBody_r4);
		setRotationAngle(bipedBody_r4, 0.3348F, -0.4149F, -0.1393F);
		bipedBody_r4.field_78804_l.add(new ModelBox(bipedBody_r4, 0, 26, -1.0F, -2.0F, -2.0F, 2, 4, 4, 0.0F, false));

		bipedBody_r5 = new ModelRenderer(this);
		bipedBody_r5.func_78793_a(0.0F, -22.3455F, 18.1188F);
		bb_main.func_78792_a(bipedBody_r5);
		setRotationAngle(bipedBody_r5, 0.7418F, 0.0F, 0.0F);
		bipedBody_r5.field_78804_l.add(new ModelBox(bipedBody_r5, 16, 66, -1.5F, -1.0F, -2.5F, 3, 2, 5, 0.0F, false));

		// The largest part: a 13x14x12 core spanning z -2.25 to 9.75, with an 11x12 plate flush
		// against its front (from -3.25) and a 4-deep one against its back (from 9.75), all tilted
		// 0.3054 rad.
		bipedBody_r6 = new ModelRenderer(this);
		bipedBody_r6.func_78793_a(0.0F, -13.0F, 10.5F);
		bb_main.func_78792_a(bipedBody_r6);
		setRotationAngle(bipedBody_r6, 0.3054F, 0.0F, 0.0F);
		bipedBody_r6.field_78804_l.add(new ModelBox(bipedBody_r6, 0, 0, -6.5F, -8.25F, -2.25F, 13, 14, 12, 0.0F, false));
		bipedBody_r6.field_78804_l.add(new ModelBox(bipedBody_r6, 50, 0, -5.5F, -7.25F, -3.25F, 11, 12, 1, 0.0F, false));
		bipedBody_r6.field_78804_l.add(new ModelBox(bipedBody_r6, 46, 22, -5.5F, -7.25F, 9.75F, 11, 12, 4, 0.0F, false));

		bipedBody_r7 = new ModelRenderer(this);
		bipedBody_r7.func_78793_a(-1.25F, -11.7425F, 20.4442F);
		bb_main.func_78792_a(bipedBody_r7);
		setRotationAngle(bipedBody_r7, -0.0436F, 0.0F, 0.0F);
		bipedBody_r7.field_78804_l.add(new ModelBox(bipedBody_r7, 50, 13, -1.25F, -1.0F, -2.5F, 4, 2, 5, 0.0F, false));

		bipedBody_r8 = new ModelRenderer(this);
		bipedBody_r8.func_78793_a(-3.5F, -7.9925F, 12.9442F);
		bb_main.func_78792_a(bipedBody_r8);
		setRotationAngle(bipedBody_r8, -0.0436F, 0.0F, 0.0F);
		bipedBody_r8.field_78804_l.add(new ModelBox(bipedBody_r8, 64, 40, -2.0F, -1.0F, -2.5F, 4, 2, 5, 0.0F, false));

		bipedBody_r9 = new ModelRenderer(this);
		bipedBody_r9.func_78793_a(3.5F, -7.9925F, 13.4442F);
		bb_main.func_78792_a(bipedBody_r9);
		setRotationAngle(bipedBody_r9, -0.0436F, 0.0F, 0.0F);
		bipedBody_r9.field_78804_l.add(new ModelBox(bipedBody_r9, 63, 15, -2.0F, -1.0F, -2.5F, 4, 2, 5, 0.0F, false));

		bipedBody_r10 = new ModelRenderer(this);
		bipedBody_r10.func_78793_a(6.4F, -13.3198F, 17.7006F);
		bb_main.func_78792_a(bipedBody_r10);
		setRotationAngle(bipedBody_r10, 0.3348F, 0.4149F, 0.1393F);
		bipedBody_r10.field_78804_l.add(new ModelBox(bipedBody_r10, 38, 0, -1.0F, -5.1F, -2.0F, 2, 4, 4, 0.0F, false));

		bipedBody_r11 = new ModelRenderer(this);
		bipedBody_r11.func_78793_a(-6.3446F, -16.8372F, 9.8443F);
		bb_main.func_78792_a(bipedBody_r11);
		setRotationAngle(bipedBody_r11, 0.3348F, -0.4149F, -0.1393F);
		bipedBody_r11.field_78804_l.add(new ModelBox(bipedBody_r11, 0, 0, -1.0F, -2.4F, -2.0F, 2, 4, 4, 0.0F, false));

		bipedBody_r12 = new ModelRenderer(this);
		bipedBody_r12.func_78793_a(-6.3446F, -11.0872F, 12.0943F);
		bb_main.func_78792_a(bipedBody_r12);
		setRotationAngle(bipedBody_r12, 0.3348F, -0.4149F, -0.1393F);
		bipedBody_r12.field_78804_l.add(new ModelBox(bipedBody_r12, 76, 22, -1.0F, -2.55F, -2.0F, 2, 4, 4, 0.0F, false));

		bipedBody_r13 = new ModelRenderer(this);
		bipedBody_r13.func_78793_a(6.4F, -15.3198F, 10.7006F);
		bb_main.func_78792_a(bipedBody_r13);
		setRotationAngle(bipedBody_r13, 0.3348F, 0.4149F, 0.1393F);
		bipedBody_r13.field_78804_l.add(new ModelBox(bipedBody_r13, 74, 0, -1.0F, -5.1F, -2.0F, 2, 4, 4, 0.0F, false));

		bipedBody_r14 = new ModelRenderer(this);
		bipedBody_r14.func_78793_a(6.3F, -8.3198F, 13.7006F);
		bb_main.func_78792_a(bipedBody_r14);
		setRotationAngle(bipedBody_r14, 0.3348F, 0.4149F, 0.1393F);
		bipedBody_r14.field_78804_l.add(new ModelBox(bipedBody_r14, 28, 74, -1.0F, -4.65F, -2.0F, 2, 4, 4, 0.0F, false));

		bipedBody_r15 = new ModelRenderer(this);
		bipedBody_r15.func_78793_a(0.0F, -22.3455F, 14.1188F);
		bb_main.func_78792_a(bipedBody_r15);
		setRotationAngle(bipedBody_r15, 0.7418F, 0.0F, 0.0F);
		bipedBody_r15.field_78804_l.add(new ModelBox(bipedBody_r15, 69, 8, -1.5F, -1.0F, -2.5F, 3, 2, 5, 0.0F, false));

		bipedBody_r16 = new ModelRenderer(this);
		bipedBody_r16.func_78793_a(-3.0F, -20.8455F, 8.6188F);
		bb_main.func_78792_a(bipedBody_r16);
		setRotationAngle(bipedBody_r16, 0.7418F, 0.0F, 0.0F);
		bipedBody_r16.field_78804_l.add(new ModelBox(bipedBody_r16, 66, 57, -1.5F, -0.725F, -2.7F, 3, 2, 5, 0.0F, false));

		bipedBody_r17 = new ModelRenderer(this);
		bipedBody_r17.func_78793_a(3.25F, -21.3455F, 9.1188F);
		bb_main.func_78792_a(bipedBody_r17);
		setRotationAngle(bipedBody_r17, 0.7418F, 0.0F, 0.0F);
		bipedBody_r17.field_78804_l.add(new ModelBox(bipedBody_r17, 68, 47, -1.75F, -1.0F, -2.5F, 3, 2, 5, 0.0F, false));

		bipedBody_r18 = new ModelRenderer(this);
		bipedBody_r18.func_78793_a(-6.3446F, -17.0872F, 15.8443F);
		bb_main.func_78792_a(bipedBody_r18);
		setRotationAngle(bipedBody_r18, 0.3348F, -0.4149F, -0.1393F);
		bipedBody_r18.field_78804_l.add(new ModelBox(bipedBody_r18, 70, 71, -1.0F, -1.95F, -2.0F, 2, 4, 4, 0.0F, false));

		bipedBody_r19 = new ModelRenderer(this);
		bipedBody_r19.func_78793_a(0.0F, -12.5F, 6.5F);
		bb_main.func_78792_a(bipedBody_r19);
		setRotationAngle(bipedBody_r19, 0.1745F, 0.0F, 0.0F);
		bipedBody_r19.field_78804_l.add(new ModelBox(bipedBody_r19, 0, 50, -4.0F, -4.5F, -3.5F, 8, 8, 5, 0.0F, false));

		bipedBody_r20 = new ModelRenderer(this);
		bipedBody_r20.func_78793_a(0.0F, -11.575F, 1.9F);
		bb_main.func_78792_a(bipedBody_r20);
		setRotationAngle(bipedBody_r20, 0.1309F, 0.0F, 0.0F);
		bipedBody_r20.field_78804_l.add(new ModelBox(bipedBody_r20, 70, 64, -2.0F, -2.0F, -1.5F, 4, 4, 3, 0.0F, false));

		bone.func_78792_a(bb_main);
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
		// Draws at scale f5 with whatever pose bb_main last had; none of the other arguments are
		// used.
		bone.func_78785_a(f5);
	}

	/**
	 * Sets all three angles at once; in this class it is called only from the constructor to fix
	 * each part's tilt.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	public void renderWithRotations(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn, float scale, boolean sneak) {
		// Start from the base rotation reached on the previous frame
		bb_main.field_78795_f = previousRotationX;
		final float oldRotateAngleX = previousRotationX;
		// Y/Z rotation and the three offsets are saved so the sneak offsets, which are added
		// rather than assigned, can be undone after drawing; X needs no saving because each call
		// rebuilds it from previousRotationX.
		final float oldRotateAngleY = bb_main.field_78796_g;
		final float oldRotateAngleZ = bb_main.field_78808_h;
		final float oldOffsetX = bb_main.field_82906_o;
		final float oldOffsetY = bb_main.field_82908_p;
		final float oldOffsetZ = bb_main.field_82907_q;
		// Targets for the X tilt in radians: 0.313 when field_70181_x is below -0.1, 0.15 while
		// limbSwingAmount exceeds 0.1, and 0 otherwise; 1.4 scales the walk swing.
		final float elytraTailRotation = 0.313f;
		final float runningRotation = 0.15f;
		final float walkingRotation = 0f;
		final float swingingTailModifier = 1.4f;

		// Branch order sets priority, so this test wins over movement. Here the tilt climbs 0.05
		// per call and is clamped once at or past 0.313: starting from 0 it reads 0.05, 0.10 up to
		// 0.35 over seven calls and is set to 0.313 on the eighth.
		if (entityIn.field_70181_x < -0.1) {
			if (bb_main.field_78795_f >= elytraTailRotation) {
				bb_main.field_78795_f = elytraTailRotation;
			} else {
				bb_main.field_78795_f += 0.05f;
			}
		} else if (limbSwingAmount > 0.1) {
			// The tilt steps 0.05 per call toward 0.15; coming down from 0.313 it reads 0.263,
			// then 0.213, then 0.163, which is within 0.05 and is set to 0.15 in that same call.
			if (bb_main.field_78795_f > runningRotation) {
				bb_main.field_78795_f -= 0.05f;
			} else if (bb_main.field_78795_f < runningRotation) {
				bb_main.field_78795_f += 0.05f;
			}
			if (bb_main.field_78795_f - runningRotation < 0.05f) {
				bb_main.field_78795_f = runningRotation;
			}
		} else {
			// Here the tilt eases back toward 0 in 0.05 steps and is set to 0 once it is less than
			// 0.05 above it.
			if (bb_main.field_78795_f > walkingRotation) {
				bb_main.field_78795_f -= 0.05f;
			} else if (bb_main.field_78795_f < walkingRotation) {
				bb_main.field_78795_f += 0.05f;
			}
			if (bb_main.field_78795_f - walkingRotation < 0.05f) {
				bb_main.field_78795_f = walkingRotation;
			}
		}
		//At this point we apply the swing to the tail (on top of the wanted rotation)
		previousRotationX = bb_main.field_78795_f;
		// previousRotationX is saved just before this, so the swing and sneak tilt never enter the
		// next call's starting value. The swing peaks at 1.4 / 8 = 0.175 rad when limbSwingAmount
		// is 1, 0.0875 at 0.5, and is 0 when it is 0; 0.6662 scales how fast the cosine cycles
		// with limbSwing.
		bb_main.field_78795_f += MathHelper.func_76134_b(limbSwing * 0.6662F) * swingingTailModifier * limbSwingAmount / 8;

		// Sneak adds 0.5 rad of tilt and shifts the offsets by 0.3 in z and -0.25 in y, on top of
		// the saved offsets; the restore after drawing keeps these shifts from building up frame
		// after frame.
		if (sneak) {
			bb_main.field_78800_c = 0;
			bb_main.field_78795_f += 0.5f;
			bb_main.field_82907_q += 0.3f;
			bb_main.field_82908_p += -0.25f;
		} else {
			bb_main.field_78800_c = 0;
			bb_main.field_78795_f += 0f;
			bb_main.field_82907_q += 0;
			bb_main.field_82908_p += 0;
		}

		// Draws the bone with bb_main in its posed state, before any of the saved values are put
		// back.
		bone.func_78785_a(scale);
		//At this point we restore the previous values to not affect further rendering;
		bb_main.field_78796_g = oldRotateAngleY;
		bb_main.field_78808_h = oldRotateAngleZ;
		bb_main.field_82906_o = oldOffsetX;
		bb_main.field_82908_p = oldOffsetY;
		bb_main.field_82907_q = oldOffsetZ;
	}
}
