/*
 * Builds a fixed tree of ModelRenderer parts and draws it by rendering a single root. The
 * constructor creates each part, gives it a pivot with func_78793_a, hangs it under its parent
 * with func_78792_a, sometimes sets three angles through setRotationAngle, and adds at most one
 * ModelBox. Nothing changes the parts after construction. Most boxes sit inside a child of an
 * angled helper part, so a box's final orientation comes from two stacked angles. The draw method
 * ignores the entity and motion arguments and passes only scale on to the root.
 */
package fr.garvania.client.model.modifications.models.mermaid;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class WhaleSharkTailSwimModel extends ModelBase {
	/**
	 * Each field holds one part of the tree. All are final and assigned once in the constructor,
	 * and only steve is read outside it, in the draw method.
	 */
	private final ModelRenderer steve;
	private final ModelRenderer group2;
	private final ModelRenderer bone3;
	private final ModelRenderer right_leg_r1;
	private final ModelRenderer right_leg_r1_r1;
	private final ModelRenderer bone4;
	private final ModelRenderer group3;
	private final ModelRenderer right_leg_r2;
	private final ModelRenderer right_leg_r2_r1;
	private final ModelRenderer group4;
	private final ModelRenderer group4_r1;
	private final ModelRenderer group5;
	private final ModelRenderer right_leg_r3;
	private final ModelRenderer right_leg_r3_r1;
	private final ModelRenderer bone;
	private final ModelRenderer right_leg_r4;
	private final ModelRenderer right_leg_r4_r1;
	private final ModelRenderer bone2;
	private final ModelRenderer right_leg_r5;
	private final ModelRenderer right_leg_r5_r1;
	private final ModelRenderer group6;
	private final ModelRenderer right_leg_r6;
	private final ModelRenderer right_leg_r6_r1;
	private final ModelRenderer group7;
	private final ModelRenderer right_leg_r7;
	private final ModelRenderer right_leg_r7_r1;
	private final ModelRenderer group8;
	private final ModelRenderer right_leg_r8;
	private final ModelRenderer right_leg_r8_r1;
	private final ModelRenderer group9;
	private final ModelRenderer right_leg_r9;
	private final ModelRenderer right_leg_r9_r1;
	private final ModelRenderer group10;
	private final ModelRenderer right_leg_r10;
	private final ModelRenderer right_leg_r10_r1;
	private final ModelRenderer right_leg_r11;
	private final ModelRenderer right_leg_r11_r1;
	private final ModelRenderer right_leg_r12;
	private final ModelRenderer right_leg_r12_r1;
	private final ModelRenderer right_leg_r13;
	private final ModelRenderer right_leg_r13_r1;
	private final ModelRenderer right_leg_r14;
	private final ModelRenderer right_leg_r14_r1;
	private final ModelRenderer right_leg_r15;
	private final ModelRenderer right_leg_r15_r1;
	private final ModelRenderer right_leg_r16;
	private final ModelRenderer right_leg_r16_r1;
	private final ModelRenderer group;
	private final ModelRenderer right_leg_r17;
	private final ModelRenderer right_leg_r17_r1;
	private final ModelRenderer bone5;
	private final ModelRenderer left_leg_r1;
	private final ModelRenderer left_leg_r1_r1;

	public WhaleSharkTailSwimModel() {
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		// Root of the tree, with pivot (0, 16, 0) and no box of its own. Every other part is
		// reached from here through a chain of func_78792_a calls, so parts must be attached
		// before rendering.
		steve = new ModelRenderer(this);
		steve.func_78793_a(0.0F, 16.0F, 0.0F);
		

		// First child of the root and carrier of the largest box, 8 by 8 by 4. Every other part
		// below is attached to group2 or to one of its descendants, so moving group2's pivot
		// shifts the whole model.
		group2 = new ModelRenderer(this);
		group2.func_78793_a(0.0F, -3.4128F, 5.8517F);
		steve.func_78792_a(group2);
		group2.field_78804_l.add(new ModelBox(group2, 0, 0, -4.0F, -0.9122F, -13.1267F, 8, 8, 4, 0.0F, false));

		// bone3 and bone5 form a mirrored pair: their pivots differ only in the sign of x, 3.9995
		// against -3.9995.
		bone3 = new ModelRenderer(this);
		bone3.func_78793_a(3.9995F, 4.5095F, -10.8517F);
		group2.func_78792_a(bone3);
		

		right_leg_r1 = new ModelRenderer(this);
		right_leg_r1.func_78793_a(7.0005F, 10.3783F, 12.75F);
		bone3.func_78792_a(right_leg_r1);
		// Only the z angle is set here. The child adds its own three angles, so the box's final
		// orientation combines both parts' angles.
		setRotationAngle(right_leg_r1, 0.0F, 0.0F, -0.384F);
		

		right_leg_r1_r1 = new ModelRenderer(this);
		right_leg_r1_r1.func_78793_a(-6.2079F, -13.9982F, -13.5F);
		right_leg_r1.func_78792_a(right_leg_r1_r1);
		setRotationAngle(right_leg_r1_r1, -1.5237F, -0.3836F, 0.3664F);
		// The box spans x from 3.2079 to 4.2079 in its part's frame. The left-side box added to
		// left_leg_r1_r1 spans -4.2079 to -3.2079, which is the exact mirror.
		right_leg_r1_r1.field_78804_l.add(new ModelBox(right_leg_r1_r1, 32, 33, 3.2079F, -0.0018F, -1.5F, 1, 3, 3, 0.0F, false));

		bone4 = new ModelRenderer(this);
		bone4.func_78793_a(-3.25F, 3.4128F, -11.3517F);
		group2.func_78792_a(bone4);
		

		group3 = new ModelRenderer(this);
		group3.func_78793_a(0.0F, 5.3554F, -12.109F);
		group2.func_78792_a(group3);
		

		right_leg_r2 = new ModelRenderer(this);
		right_leg_r2.func_78793_a(8.0F, 13.7824F, 2.5074F);
		group3.func_78792_a(right_leg_r2);
		// The x angle 0.7854 here and -0.7854 on the child are about the same axis and sum to
		// zero, so the child's box keeps group3's orientation while this part's pivot still moves
		// where it lands.
		setRotationAngle(right_leg_r2, 0.7854F, 0.0F, 0.0F);
		

		right_leg_r2_r1 = new ModelRenderer(this);
		right_leg_r2_r1.func_78793_a(-8.0F, -7.9576F, 20.8696F);
		right_leg_r2.func_78792_a(right_leg_r2_r1);
		setRotationAngle(right_leg_r2_r1, -0.7854F, 0.0F, 0.0F);
		right_leg_r2_r1.field_78804_l.add(new ModelBox(right_leg_r2_r1, 0, 12, -4.0F, 7.9576F, -12.8696F, 8, 6, 4, 0.0F, false));

		group4 = new ModelRenderer(this);
		group4.func_78793_a(0.0F, 4.0F, 5.0F);
		group3.func_78792_a(group4);
		

		group4_r1 = new ModelRenderer(this);
		group4_r1.func_78793_a(0.0F, 12.3484F, 5.543F);
		group4.func_78792_a(group4_r1);
		// This part applies a single x angle of -1.5708 directly to its box, without the two-level
		// helper used elsewhere.
		setRotationAngle(group4_r1, -1.5708F, 0.0F, 0.0F);
		group4_r1.field_78804_l.add(new ModelBox(group4_r1, 19, 17, -3.0F, 7.9204F, -10.3992F, 6, 4, 5, 0.0F, false));

		group5 = new ModelRenderer(this);
		group5.func_78793_a(0.0F, 1.0F, 1.0F);
		group4.func_78792_a(group5);
		

		right_leg_r3 = new ModelRenderer(this);
		right_leg_r3.func_78793_a(0.0F, -11.3997F, 8.1127F);
		group5.func_78792_a(right_leg_r3);
		// The 0.7854 here plus the child's -2.3562 gives a net x angle of -1.5708, the same as
		// group4_r1's, so the two boxes line up in orientation.
		setRotationAngle(right_leg_r3, 0.7854F, 0.0F, 0.0F);
		

		right_leg_r3_r1 = new ModelRenderer(this);
		right_leg_r3_r1.func_78793_a(0.0F, 15.1028F, -18.7207F);
		right_leg_r3.func_78792_a(right_leg_r3_r1);
		setRotationAngle(right_leg_r3_r1, -2.3562F, 0.0F, 0.0F);
		right_leg_r3_r1.field_78804_l.add(new ModelBox(right_leg_r3_r1, 20, 8, -3.0F, 9.571F, -7.4747F, 6, 3, 4, 0.0F, false));

		// bone and bone2 share the pivot (0, -1.9426, 3.2574) under group5. Their children
		// right_leg_r4 and right_leg_r5 are mirrored: x positions of -11 and 11, z angles of
		// 0.7854 and -0.7854, and the grandchildren's y and z angles negated.
		bone = new ModelRenderer(this);
		bone.func_78793_a(0.0F, -1.9426F, 3.2574F);
		group5.func_78792_a(bone);
		

		right_leg_r4 = new ModelRenderer(this);
		right_leg_r4.func_78793_a(-11.0F, 10.0F, 6.0F);
		bone.func_78792_a(right_leg_r4);
		setRotationAngle(right_leg_r4, 0.0F, 0.0F, 0.7854F);
		

		right_leg_r4_r1 = new ModelRenderer(this);
		right_leg_r4_r1.func_78793_a(7.1974F, -8.359F, -15.1097F);
		right_leg_r4.func_78792_a(right_leg_r4_r1);
		setRotationAngle(right_leg_r4_r1, -1.267F, 0.762F, -0.5722F);
		// This 1-wide box spans x from -3.0282 to -2.0282. Its counterpart on right_leg_r5_r1
		// spans 2.0282 to 3.0282.
		right_leg_r4_r1.field_78804_l.add(new ModelBox(right_leg_r4_r1, 6, 38, -3.0282F, 1.5282F, -1.0F, 1, 2, 2, 0.0F, false));

		bone2 = new ModelRenderer(this);
		bone2.func_78793_a(0.0F, -1.9426F, 3.2574F);
		group5.func_78792_a(bone2);
		

		right_leg_r5 = new ModelRenderer(this);
		right_leg_r5.func_78793_a(11.0F, 10.0F, 6.0F);
		bone2.func_78792_a(right_leg_r5);
		setRotationAngle(right_leg_r5, 0.0F, 0.0F, -0.7854F);
		

		right_leg_r5_r1 = new ModelRenderer(this);
		right_leg_r5_r1.func_78793_a(-7.1974F, -8.359F, -15.1097F);
		right_leg_r5.func_78792_a(right_leg_r5_r1);
		setRotationAngle(right_leg_r5_r1, -1.267F, -0.762F, 0.5722F);
		right_leg_r5_r1.field_78804_l.add(new ModelBox(right_leg_r5_r1, 36, 7, 2.0282F, 1.5282F, -1.0F, 1, 2, 2, 0.0F, false));

		// group6 through group10 form a nested chain, and none of these groups is given an angle
		// here, so their pivots simply add up. For group7, starting from steve, y is 16 - 3.4128 +
		// 5.3554 + 4 + 1 - 1.3554 - 3.0007 = 18.5865, and z is 5.8517 - 12.109 + 5 + 1 + 3.109 +
		// 1.4594 = 4.3111.
		group6 = new ModelRenderer(this);
		group6.func_78793_a(0.0F, -1.3554F, 3.109F);
		group5.func_78792_a(group6);
		

		right_leg_r6 = new ModelRenderer(this);
		right_leg_r6.func_78793_a(0.0F, -10.0443F, 6.0036F);
		group6.func_78792_a(right_leg_r6);
		setRotationAngle(right_leg_r6, -0.4014F, 0.0F, 0.0F);
		

		right_leg_r6_r1 = new ModelRenderer(this);
		right_leg_r6_r1.func_78793_a(0.0F, 33.2848F, 2.0476F);
		right_leg_r6.func_78792_a(right_leg_r6_r1);
		setRotationAngle(right_leg_r6_r1, -2.7053F, 0.0F, 0.0F);
		right_leg_r6_r1.field_78804_l.add(new ModelBox(right_leg_r6_r1, 0, 22, -3.0F, 8.1195F, 1.7409F, 6, 4, 3, 0.0F, false));

		group7 = new ModelRenderer(this);
		group7.func_78793_a(0.0F, -3.0007F, 1.4594F);
		group6.func_78792_a(group7);
		

		right_leg_r7 = new ModelRenderer(this);
		right_leg_r7.func_78793_a(-0.5F, -7.7936F, 4.8442F);
		group7.func_78792_a(right_leg_r7);
		setRotationAngle(right_leg_r7, -0.2182F, 0.0F, 0.0F);
		

		right_leg_r7_r1 = new ModelRenderer(this);
		right_leg_r7_r1.func_78793_a(0.5F, 33.2271F, -4.9801F);
		right_leg_r7.func_78792_a(right_leg_r7_r1);
		setRotationAngle(right_leg_r7_r1, -2.9671F, 0.0F, 0.0F);
		right_leg_r7_r1.field_78804_l.add(new ModelBox(right_leg_r7_r1, 24, 0, -2.5F, 4.0128F, 1.6052F, 5, 4, 3, 0.0F, false));

		group8 = new ModelRenderer(this);
		group8.func_78793_a(0.0F, -5.9993F, 1.5406F);
		group7.func_78792_a(group8);
		

		right_leg_r8 = new ModelRenderer(this);
		right_leg_r8.func_78793_a(0.0F, -1.7943F, 3.3036F);
		group8.func_78792_a(right_leg_r8);
		setRotationAngle(right_leg_r8, -0.4014F, 0.0F, 0.0F);
		

		right_leg_r8_r1 = new ModelRenderer(this);
		right_leg_r8_r1.func_78793_a(0.0F, 33.5783F, 1.1564F);
		right_leg_r8.func_78792_a(right_leg_r8_r1);
		setRotationAngle(right_leg_r8_r1, -2.9671F, 0.0F, 0.0F);
		right_leg_r8_r1.field_78804_l.add(new ModelBox(right_leg_r8_r1, 15, 26, -2.0F, 0.085F, 2.3871F, 4, 4, 3, 0.0F, false));

		// group9 hangs under group8, so any change to group6, group7 or group8's pivot also moves
		// group9, group10 and all their children.
		group9 = new ModelRenderer(this);
		group9.func_78793_a(0.0F, -3.0007F, 4.4594F);
		group8.func_78792_a(group9);
		

		right_leg_r9 = new ModelRenderer(this);
		right_leg_r9.func_78793_a(0.0F, 1.2064F, -1.1558F);
		group9.func_78792_a(right_leg_r9);
		setRotationAngle(right_leg_r9, -0.7854F, 0.0F, 0.0F);
		

		right_leg_r9_r1 = new ModelRenderer(this);
		right_leg_r9_r1.func_78793_a(0.0F, 30.6997F, 13.6517F);
		right_leg_r9.func_78792_a(right_leg_r9_r1);
		setRotationAngle(right_leg_r9_r1, -2.618F, 0.0F, 0.0F);
		right_leg_r9_r1.field_78804_l.add(new ModelBox(right_leg_r9_r1, 10, 33, -1.0F, -3.1461F, 3.2992F, 2, 5, 2, 0.0F, false));

		// Zero pivot, so group10 adds no offset. It only collects the parts that follow under
		// group9's frame.
		group10 = new ModelRenderer(this);
		group10.func_78793_a(0.0F, 0.0F, 0.0F);
		group9.func_78792_a(group10);
		

		// right_leg_r10 through right_leg_r16 are siblings under group10, with pivots near (0,
		// 0.95, -1.15). They differ mainly in their own x angle, from -0.7854 up to 0.7854, which
		// fans their boxes around that point. All except right_leg_r13 give their child the same
		// -1.7017 x angle.
		right_leg_r10 = new ModelRenderer(this);
		right_leg_r10.func_78793_a(0.0F, 0.9564F, -1.1558F);
		group10.func_78792_a(right_leg_r10);
		setRotationAngle(right_leg_r10, -0.0873F, 0.0F, 0.0F);
		

		right_leg_r10_r1 = new ModelRenderer(this);
		right_leg_r10_r1.func_78793_a(0.0F, 32.5418F, -9.2528F);
		right_leg_r10.func_78792_a(right_leg_r10_r1);
		setRotationAngle(right_leg_r10_r1, -1.7017F, 0.0F, 0.0F);
		right_leg_r10_r1.field_78804_l.add(new ModelBox(right_leg_r10_r1, 0, 29, -1.0F, 2.0222F, 1.5255F, 2, 5, 3, 0.0F, false));

		right_leg_r11 = new ModelRenderer(this);
		right_leg_r11.func_78793_a(0.0F, 0.9564F, -1.1558F);
		group10.func_78792_a(right_leg_r11);
		setRotationAngle(right_leg_r11, 0.6981F, 0.0F, 0.0F);
		

		right_leg_r11_r1 = new ModelRenderer(this);
		right_leg_r11_r1.func_78793_a(0.0F, 16.4678F, -29.5533F);
		right_leg_r11.func_78792_a(right_leg_r11_r1);
		setRotationAngle(right_leg_r11_r1, -1.7017F, 0.0F, 0.0F);
		right_leg_r11_r1.field_78804_l.add(new ModelBox(right_leg_r11_r1, 0, 37, -0.5F, 5.5397F, -3.6071F, 1, 6, 2, 0.0F, false));

		right_leg_r12 = new ModelRenderer(this);
		right_leg_r12.func_78793_a(0.0F, 0.9564F, -1.1558F);
		group10.func_78792_a(right_leg_r12);
		setRotationAngle(right_leg_r12, 0.4712F, 0.0F, 0.0F);
		

		right_leg_r12_r1 = new ModelRenderer(this);
		right_leg_r12_r1.func_78793_a(0.0F, 22.694F, -25.0912F);
		right_leg_r12.func_78792_a(right_leg_r12_r1);
		setRotationAngle(right_leg_r12_r1, -1.7017F, 0.0F, 0.0F);
		right_leg_r12_r1.field_78804_l.add(new ModelBox(right_leg_r12_r1, 37, 26, -0.5F, 5.6662F, -0.9537F, 1, 6, 2, 0.0F, false));

		// Unlike its siblings, this part pairs the 0.7854 x angle with a child angle of -2.618,
		// and uses pivot y 1.2064 instead of 0.9564 or 0.9064.
		right_leg_r13 = new ModelRenderer(this);
		right_leg_r13.func_78793_a(0.0F, 1.2064F, -1.1558F);
		group10.func_78792_a(right_leg_r13);
		setRotationAngle(right_leg_r13, 0.7854F, 0.0F, 0.0F);
		

		right_leg_r13_r1 = new ModelRenderer(this);
		right_leg_r13_r1.func_78793_a(0.0F, 13.6516F, -30.6998F);
		right_leg_r13.func_78792_a(right_leg_r13_r1);
		setRotationAngle(right_leg_r13_r1, -2.618F, 0.0F, 0.0F);
		right_leg_r13_r1.field_78804_l.add(new ModelBox(right_leg_r13_r1, 0, 2, 0.0F, 6.1566F, 0.975F, 0, 1, 1, 0.0F, false));

		right_leg_r14 = new ModelRenderer(this);
		right_leg_r14.func_78793_a(0.0F, 0.9064F, -1.0308F);
		group10.func_78792_a(right_leg_r14);
		setRotationAngle(right_leg_r14, -0.576F, 0.0F, 0.0F);
		

		right_leg_r14_r1 = new ModelRenderer(this);
		right_leg_r14_r1.func_78793_a(0.0F, 33.1866F, 7.0304F);
		right_leg_r14.func_78792_a(right_leg_r14_r1);
		setRotationAngle(right_leg_r14_r1, -1.7017F, 0.0F, 0.0F);
		right_leg_r14_r1.field_78804_l.add(new ModelBox(right_leg_r14_r1, 36, 15, -0.5F, -8.3269F, 3.5528F, 1, 6, 1, 0.0F, false));

		right_leg_r15 = new ModelRenderer(this);
		right_leg_r15.func_78793_a(0.0F, 0.9064F, -1.0308F);
		group10.func_78792_a(right_leg_r15);
		setRotationAngle(right_leg_r15, -0.7854F, 0.0F, 0.0F);
		

		right_leg_r15_r1 = new ModelRenderer(this);
		right_leg_r15_r1.func_78793_a(0.0F, 31.0002F, 13.7754F);
		right_leg_r15.func_78792_a(right_leg_r15_r1);
		setRotationAngle(right_leg_r15_r1, -1.7017F, 0.0F, 0.0F);
		right_leg_r15_r1.field_78804_l.add(new ModelBox(right_leg_r15_r1, 26, 33, -0.5F, -9.1476F, 0.8068F, 1, 6, 2, 0.0F, false));

		right_leg_r16 = new ModelRenderer(this);
		right_leg_r16.func_78793_a(0.0F, 0.9564F, -1.1558F);
		group10.func_78792_a(right_leg_r16);
		setRotationAngle(right_leg_r16, -0.3578F, 0.0F, 0.0F);
		

		right_leg_r16_r1 = new ModelRenderer(this);
		right_leg_r16_r1.func_78793_a(0.0F, 33.831F, -0.2207F);
		right_leg_r16.func_78792_a(right_leg_r16_r1);
		setRotationAngle(right_leg_r16_r1, -1.7017F, 0.0F, 0.0F);
		right_leg_r16_r1.field_78804_l.add(new ModelBox(right_leg_r16_r1, 29, 26, -0.5F, -2.5012F, 2.0215F, 1, 4, 3, 0.0F, false));

		// Zero-pivot group attached to group8 as a sibling of group9. Its child right_leg_r17
		// follows group8's frame, not group9's, so group9's offsets do not reach it.
		group = new ModelRenderer(this);
		group.func_78793_a(0.0F, 0.0F, 0.0F);
		group8.func_78792_a(group);
		

		right_leg_r17 = new ModelRenderer(this);
		right_leg_r17.func_78793_a(0.0F, -1.314F, -0.8529F);
		group.func_78792_a(right_leg_r17);
		setRotationAngle(right_leg_r17, 0.0349F, 0.0F, 0.0F);
		

		right_leg_r17_r1 = new ModelRenderer(this);
		right_leg_r17_r1.func_78793_a(0.0F, 30.5865F, -8.971F);
		right_leg_r17.func_78792_a(right_leg_r17_r1);
		setRotationAngle(right_leg_r17_r1, -2.9671F, 0.0F, 0.0F);
		right_leg_r17_r1.field_78804_l.add(new ModelBox(right_leg_r17_r1, -1, 10, -0.5F, 1.9793F, 0.82F, 1, 2, 2, 0.0F, false));

		// Mirror of bone3, with the pivot x negated. Its child left_leg_r1 also negates
		// right_leg_r1's x pivot and z angle.
		bone5 = new ModelRenderer(this);
		bone5.func_78793_a(-3.9995F, 4.5095F, -10.8517F);
		group2.func_78792_a(bone5);
		

		left_leg_r1 = new ModelRenderer(this);
		left_leg_r1.func_78793_a(-7.0005F, 10.3783F, 12.75F);
		bone5.func_78792_a(left_leg_r1);
		setRotationAngle(left_leg_r1, 0.0F, 0.0F, 0.384F);
		

		left_leg_r1_r1 = new ModelRenderer(this);
		left_leg_r1_r1.func_78793_a(6.2079F, -13.9982F, -13.5F);
		left_leg_r1.func_78792_a(left_leg_r1_r1);
		// Compared with right_leg_r1_r1, the x angle -1.5237 is kept while the y and z angles
		// change sign, which is what mirroring across x requires.
		setRotationAngle(left_leg_r1_r1, -1.5237F, 0.3836F, -0.3664F);
		left_leg_r1_r1.field_78804_l.add(new ModelBox(left_leg_r1_r1, 18, 33, -4.2079F, -0.0018F, -1.5F, 1, 3, 3, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Only the root is passed to func_78785_a, together with scale. The other six arguments
		// are unused, so the model looks the same whatever the entity or its motion.
		steve.func_78785_a(scale);
	}
	/**
	 * Overwrites all three angle fields at once, so passing 0 for an axis clears any earlier angle
	 * on it. Here it is called only from the constructor, before the first render.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
