/*
 * Builds a fixed tail mesh of textured boxes for a player modification and draws it. The
 * constructor creates each ModelRenderer part, places it with func_78793_a relative to its parent,
 * tilts some through setRotationAngle, gives some one box, and nests each with func_78792_a, so
 * that Queue heads a single chain reaching down to hexadecagon_r10. Queue is then hung under the
 * inherited bone. func_78088_a renders only bone, so the tail is drawn through that parent in the
 * pose set here, and none of the animation arguments are read.
 */
package fr.garvania.client.model.modifications.models.mermaid;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class SeaHorseTailModel extends AbstractPlayerModificationModel {
	/**
	 * Each field holds one part of the chain. Of the parts named group, all but group8 carry no
	 * box and only add a further offset for the parts beneath them, so moving one shifts
	 * everything nested below it.
	 */
	private final ModelRenderer Queue;
	private final ModelRenderer hexadecagon_r1;
	private final ModelRenderer group2;
	private final ModelRenderer hexadecagon_r2;
	private final ModelRenderer group3;
	private final ModelRenderer group4;
	private final ModelRenderer hexadecagon_r3;
	private final ModelRenderer group5;
	private final ModelRenderer group6;
	private final ModelRenderer group7;
	private final ModelRenderer hexadecagon_r4;
	private final ModelRenderer group8;
	private final ModelRenderer group9;
	private final ModelRenderer hexadecagon_r5;
	private final ModelRenderer group10;
	private final ModelRenderer hexadecagon_r6;
	private final ModelRenderer group11;
	private final ModelRenderer hexadecagon_r7;
	private final ModelRenderer group12;
	private final ModelRenderer group13;
	private final ModelRenderer hexadecagon_r8;
	private final ModelRenderer group14;
	private final ModelRenderer hexadecagon_r9;
	private final ModelRenderer group;
	private final ModelRenderer hexadecagon_r10;

	public SeaHorseTailModel() {
		// Texture offsets passed to each ModelBox, such as 0,10 or 24,4, index into a 64 by 64
		// sheet.
		field_78090_t = 64;
		field_78089_u = 64;

		Queue = new ModelRenderer(this);
		// The root pivot sits 16 units down on the y axis, and every child offset below is added
		// on top of it.
		Queue.func_78793_a(0.0F, 16.0F, 0.0F);
		

		hexadecagon_r1 = new ModelRenderer(this);
		hexadecagon_r1.func_78793_a(0.0F, -6.851F, -5.6383F);
		Queue.func_78792_a(hexadecagon_r1);
		// Angles are in radians, so 0.0349 is about 2 degrees. Every part here tilts only about
		// the x axis.
		setRotationAngle(hexadecagon_r1, 0.0349F, 0.0F, 0.0F);
		// The box spans x from -4 to 4 (origin -4, width 8), centred on the pivot. The final 0.0F
		// and false mean no inflation and no mirroring.
		hexadecagon_r1.field_78804_l.add(new ModelBox(hexadecagon_r1, 0, 10, -4.0F, 0.5F, -2.0F, 8, 3, 4, 0.0F, false));

		group2 = new ModelRenderer(this);
		group2.func_78793_a(0.0F, 2.5297F, -6.6602F);
		Queue.func_78792_a(group2);
		

		hexadecagon_r2 = new ModelRenderer(this);
		hexadecagon_r2.func_78793_a(0.0F, -7.628F, 1.6484F);
		group2.func_78792_a(hexadecagon_r2);
		setRotationAngle(hexadecagon_r2, 0.5672F, 0.0F, 0.0F);
		hexadecagon_r2.field_78804_l.add(new ModelBox(hexadecagon_r2, 0, 0, -4.0F, 0.5F, -3.0F, 8, 5, 4, 0.0F, false));

		group3 = new ModelRenderer(this);
		// The +16.18 on x here is cancelled by group4's -16.18, so parts below group4 sit back at
		// x 0 relative to group2.
		group3.func_78793_a(16.18F, 0.0F, 0.0F);
		group2.func_78792_a(group3);
		

		group4 = new ModelRenderer(this);
		group4.func_78793_a(-16.18F, -1.0F, 4.0F);
		group3.func_78792_a(group4);
		

		hexadecagon_r3 = new ModelRenderer(this);
		hexadecagon_r3.func_78793_a(0.0F, -3.4668F, -1.1576F);
		group4.func_78792_a(hexadecagon_r3);
		setRotationAngle(hexadecagon_r3, -0.0436F, 0.0F, 0.0F);
		hexadecagon_r3.field_78804_l.add(new ModelBox(hexadecagon_r3, 0, 17, -4.0F, -0.0629F, -0.4071F, 8, 6, 3, 0.0F, false));

		group5 = new ModelRenderer(this);
		group5.func_78793_a(0.0F, 2.0F, 0.0F);
		group4.func_78792_a(group5);
		

		group6 = new ModelRenderer(this);
		group6.func_78793_a(0.0F, 1.0F, 0.0F);
		group5.func_78792_a(group6);
		

		group7 = new ModelRenderer(this);
		group7.func_78793_a(0.0F, 2.0F, -1.0F);
		group6.func_78792_a(group7);
		

		hexadecagon_r4 = new ModelRenderer(this);
		hexadecagon_r4.func_78793_a(0.0F, -0.2582F, -0.6277F);
		group7.func_78792_a(hexadecagon_r4);
		setRotationAngle(hexadecagon_r4, 0.8639F, 0.0F, 0.0F);
		hexadecagon_r4.field_78804_l.add(new ModelBox(hexadecagon_r4, 19, 12, -3.0F, -2.0F, -1.5F, 6, 3, 5, 0.0F, false));

		group8 = new ModelRenderer(this);
		group8.func_78793_a(0.0F, 1.0F, -2.0F);
		group7.func_78792_a(group8);
		group8.field_78804_l.add(new ModelBox(group8, 22, 20, -3.0F, -1.5297F, -2.8398F, 6, 2, 3, 0.0F, false));

		group9 = new ModelRenderer(this);
		group9.func_78793_a(0.0F, 0.0F, -2.0F);
		group8.func_78792_a(group9);
		

		hexadecagon_r5 = new ModelRenderer(this);
		// The large x offset is balanced by the box origin: 16 plus -19 starts the box at x -3,
		// and width 6 ends it at 3, keeping it centred like the upper segments.
		hexadecagon_r5.func_78793_a(16.0F, -4.7797F, -0.5898F);
		group9.func_78792_a(hexadecagon_r5);
		setRotationAngle(hexadecagon_r5, -0.4014F, 0.0F, 0.0F);
		hexadecagon_r5.field_78804_l.add(new ModelBox(hexadecagon_r5, 21, 7, -19.0F, 3.0F, -1.0F, 6, 2, 3, 0.0F, false));

		group10 = new ModelRenderer(this);
		group10.func_78793_a(0.0F, -1.0F, -2.0F);
		group9.func_78792_a(group10);
		

		hexadecagon_r6 = new ModelRenderer(this);
		// The same balance works with halves: 15.5 plus -18 gives -2.5, and width 5 reaches 2.5.
		hexadecagon_r6.func_78793_a(15.5F, -3.7797F, 1.4102F);
		group10.func_78792_a(hexadecagon_r6);
		// 0.7854 is about 45 degrees, and hexadecagon_r9 uses the opposite tilt.
		setRotationAngle(hexadecagon_r6, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r6.field_78804_l.add(new ModelBox(hexadecagon_r6, 20, 0, -18.0F, -1.0F, -5.0F, 5, 2, 2, 0.0F, false));

		group11 = new ModelRenderer(this);
		group11.func_78793_a(0.0F, -1.0F, 0.0F);
		group10.func_78792_a(group11);
		

		hexadecagon_r7 = new ModelRenderer(this);
		hexadecagon_r7.func_78793_a(0.0F, -1.2812F, -2.2985F);
		group11.func_78792_a(hexadecagon_r7);
		setRotationAngle(hexadecagon_r7, 0.2094F, 0.0F, 0.0F);
		hexadecagon_r7.field_78804_l.add(new ModelBox(hexadecagon_r7, 0, 26, -2.0F, -1.0F, -1.0F, 4, 2, 2, 0.0F, false));

		group12 = new ModelRenderer(this);
		group12.func_78793_a(0.0F, -2.0F, -1.0F);
		group11.func_78792_a(group12);
		

		group13 = new ModelRenderer(this);
		group13.func_78793_a(0.0F, -1.0F, 0.0F);
		group12.func_78792_a(group13);
		

		hexadecagon_r8 = new ModelRenderer(this);
		hexadecagon_r8.func_78793_a(0.0F, -0.0267F, -0.8523F);
		group13.func_78792_a(hexadecagon_r8);
		setRotationAngle(hexadecagon_r8, -0.2269F, 0.0F, 0.0F);
		hexadecagon_r8.field_78804_l.add(new ModelBox(hexadecagon_r8, 20, 25, -2.0F, -1.0F, -1.5F, 4, 2, 2, 0.0F, false));

		group14 = new ModelRenderer(this);
		group14.func_78793_a(0.0F, 0.4703F, -0.3398F);
		group13.func_78792_a(group14);
		

		hexadecagon_r9 = new ModelRenderer(this);
		// 15.5 plus -17 gives -1.5, and width 3 reaches 1.5, so this segment stays centred.
		hexadecagon_r9.func_78793_a(15.5F, -0.725F, 2.9F);
		group14.func_78792_a(hexadecagon_r9);
		setRotationAngle(hexadecagon_r9, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r9.field_78804_l.add(new ModelBox(hexadecagon_r9, 24, 4, -17.0F, 1.0F, -4.0F, 3, 1, 2, 0.0F, false));

		group = new ModelRenderer(this);
		group.func_78793_a(0.0F, -1.0F, 0.0F);
		group14.func_78792_a(group);
		

		hexadecagon_r10 = new ModelRenderer(this);
		// 16 plus -17 gives -1, and width 2 reaches 1, for the smallest and last box of the chain.
		hexadecagon_r10.func_78793_a(16.0F, 0.95F, 3.0F);
		group.func_78792_a(hexadecagon_r10);
		setRotationAngle(hexadecagon_r10, 0.384F, 0.0F, 0.0F);
		hexadecagon_r10.field_78804_l.add(new ModelBox(hexadecagon_r10, 12, 26, -17.0F, -4.0F, -2.0F, 2, 2, 1, 0.0F, false));

		// func_78088_a renders only bone, so the tail appears on screen only through this
		// attachment.
		this.bone.func_78792_a(Queue);
	}

	/**
	 * Animation arguments are ignored. scale is passed straight to bone, which draws its children,
	 * including Queue, at that scale.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		bone.func_78785_a(scale);
	}

	/**
	 * All three angles are overwritten, so a part given 0 on y and z loses any yaw or roll it had.
	 * Values are in radians.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
