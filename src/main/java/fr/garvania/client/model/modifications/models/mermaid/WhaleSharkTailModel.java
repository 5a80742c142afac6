/*
 * Builds a fixed-pose tail mesh out of nested ModelRenderer parts and draws it through the
 * inherited bone part. The constructor creates each part and sets its pivot relative to its
 * parent. It gives some parts a fixed rotation, fills them with textured boxes, then hangs the
 * whole tree under steve and steve under bone. Rendering only calls bone's render with the given
 * scale, which draws the tree through its children. Nothing in this class changes the angles after
 * the constructor, so the tail keeps one pose.
 */
package fr.garvania.client.model.modifications.models.mermaid;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class WhaleSharkTailModel extends AbstractPlayerModificationModel {
	/**
	 * Parts of the tail's tree, each created and parented once in the constructor; steve is the
	 * local root that every other part hangs from, directly or through intermediate groups.
	 */
	private final ModelRenderer steve;
	private final ModelRenderer group2;
	private final ModelRenderer bone3;
	private final ModelRenderer right_leg_r1;
	private final ModelRenderer bone4;
	private final ModelRenderer group3;
	private final ModelRenderer right_leg_r2;
	private final ModelRenderer group4;
	private final ModelRenderer group5;
	private final ModelRenderer right_leg_r3;
	private final ModelRenderer principal;
	private final ModelRenderer right_leg_r4;
	private final ModelRenderer bone2;
	private final ModelRenderer right_leg_r5;
	private final ModelRenderer group6;
	private final ModelRenderer right_leg_r6;
	private final ModelRenderer group7;
	private final ModelRenderer right_leg_r7;
	private final ModelRenderer group8;
	private final ModelRenderer right_leg_r8;
	private final ModelRenderer group9;
	private final ModelRenderer right_leg_r9;
	private final ModelRenderer group10;
	private final ModelRenderer right_leg_r10;
	private final ModelRenderer right_leg_r11;
	private final ModelRenderer right_leg_r12;
	private final ModelRenderer right_leg_r13;
	private final ModelRenderer right_leg_r14;
	private final ModelRenderer right_leg_r15;
	private final ModelRenderer right_leg_r16;
	private final ModelRenderer group;
	private final ModelRenderer right_leg_r17;
	private final ModelRenderer bone5;
	private final ModelRenderer left_leg_r1;

	public WhaleSharkTailModel() {
		// Texture width and height in pixels; every box's UV offset below has to fit inside this
		// 64 by 64 sheet.
		field_78090_t = 64;
		field_78089_u = 64;

		steve = new ModelRenderer(this);
		// Pivot offsets add up along the chain because each child's pivot is measured from its
		// parent's pivot. With no parent rotated, group2 sits at 0, 16 - 3.4128 = 12.5872, 5.8517
		// relative to bone.
		steve.func_78793_a(0.0F, 16.0F, 0.0F);
		

		group2 = new ModelRenderer(this);
		group2.func_78793_a(0.0F, -3.4128F, 5.8517F);
		steve.func_78792_a(group2);
		// Box arguments are texture U and V, then the corner relative to the part's pivot, then
		// integer width, height and depth, then inflation and mirroring; this one is an 8 by 8 by
		// 4 block spanning X -4 to 4.
		group2.field_78804_l.add(new ModelBox(group2, 0, 0, -4.0F, -0.9122F, -13.1267F, 8, 8, 4, 0.0F, false));

		bone3 = new ModelRenderer(this);
		bone3.func_78793_a(3.9995F, 4.5095F, -10.8517F);
		group2.func_78792_a(bone3);
		

		right_leg_r1 = new ModelRenderer(this);
		right_leg_r1.func_78793_a(7.0005F, 10.3783F, 12.75F);
		bone3.func_78792_a(right_leg_r1);
		// Angles are in radians about the part's own pivot; -0.384 tilts this small fin about 22
		// degrees around Z, and left_leg_r1 uses +0.384 with a negated X pivot to mirror it.
		setRotationAngle(right_leg_r1, 0.0F, 0.0F, -0.384F);
		// UV example: a 1 by 3 by 3 box at 32, 33 takes a strip 2*(1+3) = 8 wide and 3+3 = 6 tall,
		// so U 32 to 40 and V 33 to 39, inside the 64 sheet.
		right_leg_r1.field_78804_l.add(new ModelBox(right_leg_r1, 32, 33, -3.0F, -14.0F, -15.0F, 1, 3, 3, 0.0F, false));

		bone4 = new ModelRenderer(this);
		bone4.func_78793_a(-3.25F, 3.4128F, -11.3517F);
		group2.func_78792_a(bone4);
		

		// group3 through group10 form a chain, each parented to the one before, so a change to one
		// link's pivot or angle carries every later segment and its boxes with it.
		group3 = new ModelRenderer(this);
		group3.func_78793_a(0.0F, 5.3554F, -12.109F);
		group2.func_78792_a(group3);
		

		right_leg_r2 = new ModelRenderer(this);
		right_leg_r2.func_78793_a(8.0F, 13.7824F, 2.5074F);
		group3.func_78792_a(right_leg_r2);
		// 0.7854 radians is 45 degrees, the angle several parts here use.
		setRotationAngle(right_leg_r2, 0.7854F, 0.0F, 0.0F);
		right_leg_r2.field_78804_l.add(new ModelBox(right_leg_r2, 0, 12, -12.0F, -11.0F, 6.0F, 8, 6, 4, 0.0F, false));

		group4 = new ModelRenderer(this);
		group4.func_78793_a(0.0F, 4.0F, 5.0F);
		group3.func_78792_a(group4);
		group4.field_78804_l.add(new ModelBox(group4, 19, 17, -3.0F, -1.9426F, -1.7426F, 6, 4, 5, 0.0F, false));

		group5 = new ModelRenderer(this);
		group5.func_78793_a(0.0F, 1.0F, 1.0F);
		group4.func_78792_a(group5);
		

		right_leg_r3 = new ModelRenderer(this);
		right_leg_r3.func_78793_a(0.0F, -11.3997F, 8.1127F);
		group5.func_78792_a(right_leg_r3);
		setRotationAngle(right_leg_r3, 0.7854F, 0.0F, 0.0F);
		right_leg_r3.field_78804_l.add(new ModelBox(right_leg_r3, 20, 8, -3.0F, 1.7392F, -12.6351F, 6, 3, 4, 0.0F, false));

		principal = new ModelRenderer(this);
		principal.func_78793_a(0.0F, -1.9426F, 3.2574F);
		group5.func_78792_a(principal);
		

		right_leg_r4 = new ModelRenderer(this);
		right_leg_r4.func_78793_a(-11.0F, 10.0F, 6.0F);
		principal.func_78792_a(right_leg_r4);
		// right_leg_r4 and right_leg_r5 form a mirrored pair. Their pivots are at X -11 and 11,
		// they are rotated plus and minus 45 degrees on Z, and their box X corners of -2 and 1 put
		// each 1-wide box on its own side.
		setRotationAngle(right_leg_r4, 0.0F, 0.0F, 0.7854F);
		right_leg_r4.field_78804_l.add(new ModelBox(right_leg_r4, 6, 38, -2.0F, -13.0F, -7.0F, 1, 2, 2, 0.0F, false));

		// bone2 shares principal's pivot exactly, so the two mirrored fins turn about the same
		// point inside group5.
		bone2 = new ModelRenderer(this);
		bone2.func_78793_a(0.0F, -1.9426F, 3.2574F);
		group5.func_78792_a(bone2);
		

		right_leg_r5 = new ModelRenderer(this);
		right_leg_r5.func_78793_a(11.0F, 10.0F, 6.0F);
		bone2.func_78792_a(right_leg_r5);
		setRotationAngle(right_leg_r5, 0.0F, 0.0F, -0.7854F);
		right_leg_r5.field_78804_l.add(new ModelBox(right_leg_r5, 36, 7, 1.0F, -13.0F, -7.0F, 1, 2, 2, 0.0F, false));

		group6 = new ModelRenderer(this);
		group6.func_78793_a(0.0F, -1.3554F, 3.109F);
		group5.func_78792_a(group6);
		

		right_leg_r6 = new ModelRenderer(this);
		right_leg_r6.func_78793_a(0.0F, -10.0443F, 6.0036F);
		group6.func_78792_a(right_leg_r6);
		// Negative X angles here and in the following links bend the segments one way along the
		// chain, and each link adds to the tilt of the ones before it.
		setRotationAngle(right_leg_r6, -0.4014F, 0.0F, 0.0F);
		right_leg_r6.field_78804_l.add(new ModelBox(right_leg_r6, 0, 22, -3.0F, 6.0794F, -2.5427F, 6, 4, 3, 0.0F, false));

		group7 = new ModelRenderer(this);
		group7.func_78793_a(0.0F, -3.0007F, 1.4594F);
		group6.func_78792_a(group7);
		

		right_leg_r7 = new ModelRenderer(this);
		right_leg_r7.func_78793_a(-0.5F, -7.7936F, 4.8442F);
		group7.func_78792_a(right_leg_r7);
		setRotationAngle(right_leg_r7, -0.2182F, 0.0F, 0.0F);
		right_leg_r7.field_78804_l.add(new ModelBox(right_leg_r7, 24, 0, -2.0F, 2.9695F, -3.8229F, 5, 4, 3, 0.0F, false));

		group8 = new ModelRenderer(this);
		group8.func_78793_a(0.0F, -5.9993F, 1.5406F);
		group7.func_78792_a(group8);
		

		right_leg_r8 = new ModelRenderer(this);
		right_leg_r8.func_78793_a(0.0F, -1.7943F, 3.3036F);
		group8.func_78792_a(right_leg_r8);
		setRotationAngle(right_leg_r8, -0.4014F, 0.0F, 0.0F);
		right_leg_r8.field_78804_l.add(new ModelBox(right_leg_r8, 15, 26, -2.0F, 0.0662F, -3.1385F, 4, 4, 3, 0.0F, false));

		group9 = new ModelRenderer(this);
		group9.func_78793_a(0.0F, -3.0007F, 4.4594F);
		group8.func_78792_a(group9);
		

		right_leg_r9 = new ModelRenderer(this);
		right_leg_r9.func_78793_a(0.0F, 1.2064F, -1.1558F);
		group9.func_78792_a(right_leg_r9);
		setRotationAngle(right_leg_r9, -0.7854F, 0.0F, 0.0F);
		right_leg_r9.field_78804_l.add(new ModelBox(right_leg_r9, 10, 33, -1.0F, -2.9715F, -2.2105F, 2, 5, 2, 0.0F, false));

		group10 = new ModelRenderer(this);
		group10.func_78793_a(0.0F, 0.0F, 0.0F);
		group9.func_78792_a(group10);
		

		// The parts under group10 share nearly the same pivot and differ mainly in X rotation,
		// from -0.7854 to 0.7854, so their boxes fan out from about one point.
		right_leg_r10 = new ModelRenderer(this);
		right_leg_r10.func_78793_a(0.0F, 0.9564F, -1.1558F);
		group10.func_78792_a(right_leg_r10);
		setRotationAngle(right_leg_r10, -0.0873F, 0.0F, 0.0F);
		right_leg_r10.field_78804_l.add(new ModelBox(right_leg_r10, 0, 29, -1.0F, -4.7239F, 0.0021F, 2, 5, 3, 0.0F, false));

		right_leg_r11 = new ModelRenderer(this);
		right_leg_r11.func_78793_a(0.0F, 0.9564F, -1.1558F);
		group10.func_78792_a(right_leg_r11);
		setRotationAngle(right_leg_r11, 0.6981F, 0.0F, 0.0F);
		right_leg_r11.field_78804_l.add(new ModelBox(right_leg_r11, 0, 37, -0.5F, -0.3785F, 0.1152F, 1, 6, 2, 0.0F, false));

		right_leg_r12 = new ModelRenderer(this);
		right_leg_r12.func_78793_a(0.0F, 0.9564F, -1.1558F);
		group10.func_78792_a(right_leg_r12);
		setRotationAngle(right_leg_r12, 0.4712F, 0.0F, 0.0F);
		right_leg_r12.field_78804_l.add(new ModelBox(right_leg_r12, 37, 26, -0.5F, -0.9151F, 1.3444F, 1, 6, 2, 0.0F, false));

		right_leg_r13 = new ModelRenderer(this);
		right_leg_r13.func_78793_a(0.0F, 1.2064F, -1.1558F);
		group10.func_78792_a(right_leg_r13);
		setRotationAngle(right_leg_r13, 0.7854F, 0.0F, 0.0F);
		// A width of 0 on X makes this box a flat plane lying in Y and Z.
		right_leg_r13.field_78804_l.add(new ModelBox(right_leg_r13, 0, 2, 0.0F, 0.5469F, 0.9004F, 0, 1, 1, 0.0F, false));

		right_leg_r14 = new ModelRenderer(this);
		right_leg_r14.func_78793_a(0.0F, 0.9064F, -1.0308F);
		group10.func_78792_a(right_leg_r14);
		setRotationAngle(right_leg_r14, -0.576F, 0.0F, 0.0F);
		right_leg_r14.field_78804_l.add(new ModelBox(right_leg_r14, 36, 15, -0.5F, -13.4112F, -1.0254F, 1, 6, 1, 0.0F, false));

		right_leg_r15 = new ModelRenderer(this);
		right_leg_r15.func_78793_a(0.0F, 0.9064F, -1.0308F);
		group10.func_78792_a(right_leg_r15);
		setRotationAngle(right_leg_r15, -0.7854F, 0.0F, 0.0F);
		right_leg_r15.field_78804_l.add(new ModelBox(right_leg_r15, 26, 33, -0.5F, -13.1483F, -4.7261F, 1, 6, 2, 0.0F, false));

		right_leg_r16 = new ModelRenderer(this);
		right_leg_r16.func_78793_a(0.0F, 0.9564F, -1.1558F);
		group10.func_78792_a(right_leg_r16);
		setRotationAngle(right_leg_r16, -0.3578F, 0.0F, 0.0F);
		right_leg_r16.field_78804_l.add(new ModelBox(right_leg_r16, 29, 26, -0.5F, -8.5682F, -1.2456F, 1, 4, 3, 0.0F, false));

		// group hangs from group8 with a zero offset, so it shares group8's pivot and follows
		// group8 rather than group9.
		group = new ModelRenderer(this);
		group.func_78793_a(0.0F, 0.0F, 0.0F);
		group8.func_78792_a(group);
		

		right_leg_r17 = new ModelRenderer(this);
		right_leg_r17.func_78793_a(0.0F, -1.314F, -0.8529F);
		group.func_78792_a(right_leg_r17);
		setRotationAngle(right_leg_r17, 0.0349F, 0.0F, 0.0F);
		right_leg_r17.field_78804_l.add(new ModelBox(right_leg_r17, -1, 10, -0.5F, -0.75F, 0.0F, 1, 2, 2, 0.0F, false));

		// bone5 mirrors bone3 across X with pivot X -3.9995 instead of 3.9995, and both are
		// children of group2, not of the chain.
		bone5 = new ModelRenderer(this);
		bone5.func_78793_a(-3.9995F, 4.5095F, -10.8517F);
		group2.func_78792_a(bone5);
		

		left_leg_r1 = new ModelRenderer(this);
		left_leg_r1.func_78793_a(-7.0005F, 10.3783F, 12.75F);
		bone5.func_78792_a(left_leg_r1);
		setRotationAngle(left_leg_r1, 0.0F, 0.0F, 0.384F);
		// The box corner X of 2 mirrors right_leg_r1's -3 for a 1-wide box, so the two fins sit
		// symmetrically about their negated pivots.
		left_leg_r1.field_78804_l.add(new ModelBox(left_leg_r1, 18, 33, 2.0F, -14.0F, -15.0F, 1, 3, 3, 0.0F, false));

		// Attach the tail to the base bone that gets rendered
		bone.func_78792_a(steve);
	}


	/**
	 * Draws only through bone, which renders steve and every part beneath it at the given scale.
	 * The motion arguments are never used, so the pose does not change with movement or time.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {
		bone.func_78785_a(scale);
	}

	/**
	 * Sets the X, Y and Z angles in radians on one part. They take effect at its next render and
	 * also turn all of its children, since those are drawn inside the part's transform.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
