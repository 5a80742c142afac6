/*
 * Builds a fixed shark-tail model in the constructor and draws it in func_78088_a. Every part is a
 * ModelRenderer passed to func_78792_a of bb_main, either directly or through one intermediate
 * renderer, and func_78088_a draws only bb_main, so the whole tree is reached from that root. Each
 * angle is written once through setRotationAngle, and nothing else in this class changes any
 * angle, so the shape never animates and is the same for every entity and frame.
 */
package fr.garvania.client.model.modifications.models.mermaid;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class SharkTailSwimModel extends ModelBase {
	/**
	 * Root of the tree and the only renderer func_78088_a draws directly; a part that is never
	 * chained under it through func_78792_a is never drawn.
	 */
	private final ModelRenderer bb_main;
	private final ModelRenderer bb_main_r1;
	private final ModelRenderer bb_main_r2;
	/**
	 * Each pair below follows one pattern: the parent, such as right_leg_r1, gets a position and
	 * rotation but no boxes, and its single _r1 child carries the boxes. Each box therefore sits
	 * under two stacked rotations.
	 */
	private final ModelRenderer right_leg_r1;
	private final ModelRenderer right_leg_r1_r1;
	private final ModelRenderer right_leg_r2;
	private final ModelRenderer right_leg_r2_r1;
	private final ModelRenderer left_leg_r1;
	private final ModelRenderer left_leg_r1_r1;
	private final ModelRenderer left_leg_r2;
	private final ModelRenderer left_leg_r2_r1;
	private final ModelRenderer right_leg_r3;
	private final ModelRenderer right_leg_r3_r1;
	private final ModelRenderer right_leg_r4;
	private final ModelRenderer right_leg_r4_r1;
	private final ModelRenderer right_leg_r5;
	private final ModelRenderer right_leg_r5_r1;
	private final ModelRenderer right_leg_r6;
	private final ModelRenderer right_leg_r6_r1;
	private final ModelRenderer right_leg_r7;
	private final ModelRenderer right_leg_r7_r1;
	private final ModelRenderer right_leg_r8;
	private final ModelRenderer right_leg_r8_r1;
	private final ModelRenderer right_leg_r9;
	private final ModelRenderer right_leg_r9_r1;
	private final ModelRenderer right_leg_r10;
	private final ModelRenderer right_leg_r10_r1;
	private final ModelRenderer right_leg_r11;
	private final ModelRenderer right_leg_r11_r1;

	public SharkTailSwimModel() {
		field_78090_t = 64;
		field_78089_u = 64;

		bb_main = new ModelRenderer(this);
		bb_main.func_78793_a(0.0F, 24.0F, 0.0F);
		// Relative to the root, this 8x8x4 box spans y from -12.5 to -4.5 and z from -7.25 to
		// -3.25.
		bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 0, -4.0F, -12.5F, -7.25F, 8, 8, 4, 0.0F, false));

		bb_main_r1 = new ModelRenderer(this);
		bb_main_r1.func_78793_a(0.0F, 8.2585F, 2.5769F);
		bb_main.func_78792_a(bb_main_r1);
		// -1.5708 is about -π/2, a quarter turn about x.
		setRotationAngle(bb_main_r1, -1.5708F, 0.0F, 0.0F);
		bb_main_r1.field_78804_l.add(new ModelBox(bb_main_r1, 0, 12, -0.5F, 3.9263F, -6.06F, 1, 3, 1, 0.0F, false));
		bb_main_r1.field_78804_l.add(new ModelBox(bb_main_r1, 17, 17, -3.0F, 6.2013F, -9.56F, 6, 4, 5, 0.0F, false));

		bb_main_r2 = new ModelRenderer(this);
		bb_main_r2.func_78793_a(0.0F, 15.9003F, -9.0058F);
		bb_main.func_78792_a(bb_main_r2);
		// 3.1416 is about π, a half turn about x, which flips this part upside down.
		setRotationAngle(bb_main_r2, 3.1416F, 0.0F, 0.0F);
		bb_main_r2.field_78804_l.add(new ModelBox(bb_main_r2, 0, 29, -1.5F, 2.2011F, -4.8588F, 3, 5, 2, 0.0F, false));

		right_leg_r1 = new ModelRenderer(this);
		right_leg_r1.func_78793_a(-4.5F, -1.5459F, -3.3536F);
		bb_main.func_78792_a(right_leg_r1);
		// Mirror of left_leg_r2: x is -4.5 here and 4.5 there, and the y and z angles have
		// opposite signs. Edits to one side need the matching negated edit on the other.
		setRotationAngle(right_leg_r1, 1.3766F, -0.1001F, -0.4702F);


		right_leg_r1_r1 = new ModelRenderer(this);
		right_leg_r1_r1.func_78793_a(3.6722F, -2.4369F, -2.6914F);
		right_leg_r1.func_78792_a(right_leg_r1_r1);
		setRotationAngle(right_leg_r1_r1, -1.0462F, 0.2728F, 0.4674F);
		// This box spans x from -5.4053 to -2.4053, three units wide. The last argument is true
		// here but false on the left copy.
		right_leg_r1_r1.field_78804_l.add(new ModelBox(right_leg_r1_r1, 10, 29, -5.4053F, -1.5001F, 1.5329F, 3, 3, 1, 0.0F, true));

		right_leg_r2 = new ModelRenderer(this);
		right_leg_r2.func_78793_a(0.0F, -16.8994F, 11.412F);
		bb_main.func_78792_a(right_leg_r2);
		setRotationAngle(right_leg_r2, -1.0472F, 0.0F, 0.0F);


		right_leg_r2_r1 = new ModelRenderer(this);
		right_leg_r2_r1.func_78793_a(0.0F, 33.0735F, 19.6592F);
		right_leg_r2.func_78792_a(right_leg_r2_r1);
		// -1.6581 is about -95°. The same child angle is reused by every _r1 child from
		// right_leg_r2_r1 through right_leg_r7_r1.
		setRotationAngle(right_leg_r2_r1, -1.6581F, 0.0F, 0.0F);
		right_leg_r2_r1.field_78804_l.add(new ModelBox(right_leg_r2_r1, 0, 0, -0.5F, -3.7123F, -4.0104F, 1, 3, 1, 0.0F, false));

		left_leg_r1 = new ModelRenderer(this);
		left_leg_r1.func_78793_a(0.0F, -4.5F, 0.25F);
		bb_main.func_78792_a(left_leg_r1);
		setRotationAngle(left_leg_r1, -0.3927F, 0.0F, 0.0F);


		left_leg_r1_r1 = new ModelRenderer(this);
		left_leg_r1_r1.func_78793_a(0.0F, 1.9751F, 7.6663F);
		left_leg_r1.func_78792_a(left_leg_r1_r1);
		setRotationAngle(left_leg_r1_r1, -1.5708F, 0.0F, 0.0F);
		left_leg_r1_r1.field_78804_l.add(new ModelBox(left_leg_r1_r1, 0, 22, -0.5F, 6.5972F, 4.8353F, 1, 3, 1, 0.0F, false));

		left_leg_r2 = new ModelRenderer(this);
		left_leg_r2.func_78793_a(4.5F, -1.5459F, -3.3536F);
		bb_main.func_78792_a(left_leg_r2);
		// Same values as right_leg_r1, with x, y angle and z angle negated.
		setRotationAngle(left_leg_r2, 1.3766F, 0.1001F, 0.4702F);


		left_leg_r2_r1 = new ModelRenderer(this);
		left_leg_r2_r1.func_78793_a(-3.6722F, -2.4369F, -2.6914F);
		left_leg_r2.func_78792_a(left_leg_r2_r1);
		setRotationAngle(left_leg_r2_r1, -1.0462F, -0.2728F, -0.4674F);
		// Spans x from 2.4053 to 5.4053, the reflection of the right box's -5.4053 to -2.4053
		// across x = 0.
		left_leg_r2_r1.field_78804_l.add(new ModelBox(left_leg_r2_r1, 10, 29, 2.4053F, -1.5001F, 1.5329F, 3, 3, 1, 0.0F, false));

		right_leg_r3 = new ModelRenderer(this);
		right_leg_r3.func_78793_a(0.0F, -11.6963F, 11.4804F);
		bb_main.func_78792_a(right_leg_r3);
		setRotationAngle(right_leg_r3, -1.0036F, 0.0F, 0.0F);


		right_leg_r3_r1 = new ModelRenderer(this);
		right_leg_r3_r1.func_78793_a(0.0F, 31.1612F, 13.7739F);
		right_leg_r3.func_78792_a(right_leg_r3_r1);
		setRotationAngle(right_leg_r3_r1, -1.6581F, 0.0F, 0.0F);
		right_leg_r3_r1.field_78804_l.add(new ModelBox(right_leg_r3_r1, 31, 13, -0.5F, 0.1466F, 0.0749F, 1, 1, 3, 0.0F, false));

		right_leg_r4 = new ModelRenderer(this);
		right_leg_r4.func_78793_a(0.0F, -10.7904F, 10.8093F);
		bb_main.func_78792_a(right_leg_r4);
		setRotationAngle(right_leg_r4, -0.5672F, 0.0F, 0.0F);


		right_leg_r4_r1 = new ModelRenderer(this);
		right_leg_r4_r1.func_78793_a(0.0F, 32.9381F, -0.6089F);
		right_leg_r4.func_78792_a(right_leg_r4_r1);
		setRotationAngle(right_leg_r4_r1, -1.6581F, 0.0F, 0.0F);
		right_leg_r4_r1.field_78804_l.add(new ModelBox(right_leg_r4_r1, 27, 0, -0.5F, 1.402F, -2.2593F, 1, 1, 5, 0.0F, false));

		right_leg_r5 = new ModelRenderer(this);
		// All angles in this pair are about x only, and such a rotation leaves x unchanged. The
		// 0.55 here and the -0.55 on the child therefore cancel, putting the box back on the x = 0
		// centre plane.
		right_leg_r5.func_78793_a(0.55F, -18.5052F, 14.6486F);
		bb_main.func_78792_a(right_leg_r5);
		setRotationAngle(right_leg_r5, -1.0472F, 0.0F, 0.0F);


		right_leg_r5_r1 = new ModelRenderer(this);
		right_leg_r5_r1.func_78793_a(-0.55F, 36.6794F, 19.4316F);
		right_leg_r5.func_78792_a(right_leg_r5_r1);
		setRotationAngle(right_leg_r5_r1, -1.6581F, 0.0F, 0.0F);
		right_leg_r5_r1.field_78804_l.add(new ModelBox(right_leg_r5_r1, 26, 33, -0.5F, -8.8182F, -4.5328F, 1, 9, 1, 0.0F, false));

		right_leg_r6 = new ModelRenderer(this);
		right_leg_r6.func_78793_a(0.0F, -18.0132F, 13.4225F);
		bb_main.func_78792_a(right_leg_r6);
		setRotationAngle(right_leg_r6, -0.7854F, 0.0F, 0.0F);


		right_leg_r6_r1 = new ModelRenderer(this);
		right_leg_r6_r1.func_78793_a(0.0F, 39.244F, 9.7952F);
		right_leg_r6.func_78792_a(right_leg_r6_r1);
		setRotationAngle(right_leg_r6_r1, -1.6581F, 0.0F, 0.0F);
		right_leg_r6_r1.field_78804_l.add(new ModelBox(right_leg_r6_r1, 10, 34, -0.5F, -7.5982F, -2.6367F, 1, 6, 1, 0.0F, false));
		// Width 0 makes this a flat plane, one unit by one unit, with no thickness in x.
		right_leg_r6_r1.field_78804_l.add(new ModelBox(right_leg_r6_r1, 18, 13, 0.0F, -6.6354F, -1.6363F, 0, 1, 1, 0.0F, false));

		right_leg_r7 = new ModelRenderer(this);
		right_leg_r7.func_78793_a(0.0F, -14.0858F, 10.9363F);
		bb_main.func_78792_a(right_leg_r7);
		setRotationAngle(right_leg_r7, -0.1745F, 0.0F, 0.0F);


		right_leg_r7_r1 = new ModelRenderer(this);
		right_leg_r7_r1.func_78793_a(0.0F, 33.4652F, -12.7203F);
		right_leg_r7.func_78792_a(right_leg_r7_r1);
		setRotationAngle(right_leg_r7_r1, -1.6581F, 0.0F, 0.0F);
		right_leg_r7_r1.field_78804_l.add(new ModelBox(right_leg_r7_r1, 31, 30, -0.5F, -3.3604F, -3.0537F, 1, 5, 3, 0.0F, false));

		right_leg_r8 = new ModelRenderer(this);
		right_leg_r8.func_78793_a(-1.0F, -11.0F, 6.75F);
		bb_main.func_78792_a(right_leg_r8);
		setRotationAngle(right_leg_r8, -0.576F, 0.0F, 0.0F);


		right_leg_r8_r1 = new ModelRenderer(this);
		right_leg_r8_r1.func_78793_a(1.0F, 31.9389F, 0.7968F);
		right_leg_r8.func_78792_a(right_leg_r8_r1);
		// Both angles are about x, so they add: -0.576 + -2.5307 = -3.1067, almost a half turn.
		setRotationAngle(right_leg_r8_r1, -2.5307F, 0.0F, 0.0F);
		right_leg_r8_r1.field_78804_l.add(new ModelBox(right_leg_r8_r1, 34, 6, -1.0F, -0.4143F, -5.8429F, 2, 5, 2, 0.0F, false));

		right_leg_r9 = new ModelRenderer(this);
		// Pivot x 12 and child x -12 cancel for the same reason as in right_leg_r5, leaving the
		// box centred on x = 0.
		right_leg_r9.func_78793_a(12.0F, -9.75F, 17.5F);
		bb_main.func_78792_a(right_leg_r9);
		setRotationAngle(right_leg_r9, -0.4014F, 0.0F, 0.0F);


		right_leg_r9_r1 = new ModelRenderer(this);
		right_leg_r9_r1.func_78793_a(-12.0F, 30.9649F, -8.9477F);
		right_leg_r9.func_78792_a(right_leg_r9_r1);
		// Net angle -0.4014 + -2.7053 = -3.1067, the same total as right_leg_r8 reaches by a
		// different split.
		setRotationAngle(right_leg_r9_r1, -2.7053F, 0.0F, 0.0F);
		right_leg_r9_r1.field_78804_l.add(new ModelBox(right_leg_r9_r1, 20, 26, -2.0F, 5.1897F, 0.6779F, 4, 4, 3, 0.0F, false));

		right_leg_r10 = new ModelRenderer(this);
		right_leg_r10.func_78793_a(8.5F, 7.0F, -3.0F);
		bb_main.func_78792_a(right_leg_r10);
		// Parent +0.7854 and child -0.7854 sum to zero, so this 7x6x5 box ends up unrotated
		// relative to bb_main. Only the pivot offsets change where it sits.
		setRotationAngle(right_leg_r10, 0.7854F, 0.0F, 0.0F);


		right_leg_r10_r1 = new ModelRenderer(this);
		right_leg_r10_r1.func_78793_a(-8.5F, -6.186F, 18.1829F);
		right_leg_r10.func_78792_a(right_leg_r10_r1);
		setRotationAngle(right_leg_r10_r1, -0.7854F, 0.0F, 0.0F);
		right_leg_r10_r1.field_78804_l.add(new ModelBox(right_leg_r10_r1, 0, 42, -3.5F, 4.186F, -13.1829F, 7, 6, 5, 0.0F, false));

		right_leg_r11 = new ModelRenderer(this);
		right_leg_r11.func_78793_a(12.5F, -2.75F, 15.75F);
		bb_main.func_78792_a(right_leg_r11);
		// Net angle 0.7854 + -2.3562 = -1.5708, a quarter turn. The x offsets 12.5 and -12.5
		// cancel.
		setRotationAngle(right_leg_r11, 0.7854F, 0.0F, 0.0F);


		right_leg_r11_r1 = new ModelRenderer(this);
		right_leg_r11_r1.func_78793_a(-12.5F, -10.2963F, -20.0658F);
		right_leg_r11.func_78792_a(right_leg_r11_r1);
		setRotationAngle(right_leg_r11_r1, -2.3562F, 0.0F, 0.0F);
		right_leg_r11_r1.field_78804_l.add(new ModelBox(right_leg_r11_r1, 0, 22, -2.5F, -1.5F, -1.0F, 5, 3, 4, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Only scale is used. The entity, limb, age and head arguments are ignored, which is why
		// the model looks the same whatever entity or frame it is drawn for.
		bb_main.func_78785_a(scale);
	}

	/**
	 * Only stores the three floats, so calling it before or after boxes are added leaves the same
	 * values stored. Any later call replaces the pose set in the constructor.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
