/*
 * Builds the standing goldfish tail: a body block with two side fins, plus a chain of tail
 * segments. The constructor creates four top-level parts (Aileron, Queue, principal, bone2) and
 * nests the tail segments inside Queue level by level, so each pivot is relative to its parent. It
 * then attaches the four parts to the inherited bone renderer. Rendering draws only bone, so every
 * part follows bone's transform, and this class changes no pose after construction.
 */
package fr.garvania.client.model.modifications.models.mermaid;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class GoldFishTailModel extends AbstractPlayerModificationModel {
    private final ModelRenderer Aileron;
    private final ModelRenderer Queue;
    private final ModelRenderer right_leg_r1;
    private final ModelRenderer group2;
    private final ModelRenderer group3;
    private final ModelRenderer group4;
    private final ModelRenderer right_leg_r2;
    private final ModelRenderer group5;
    private final ModelRenderer right_leg_r3;
    private final ModelRenderer group6;
    private final ModelRenderer right_leg_r4;
    private final ModelRenderer group7;
    private final ModelRenderer right_leg_r5;
    private final ModelRenderer group8;
    private final ModelRenderer group9;
    private final ModelRenderer principal;
    private final ModelRenderer right_leg_r6;
    private final ModelRenderer bone2;
    private final ModelRenderer left_leg_r1;

    public GoldFishTailModel() {
        // All boxes share this 64x64 sheet, and each UV origin plus its unwrapped size must fit.
        // For example, the 7x6x4 box at 0,24 spans 2*(7+4)=22 wide and 4+6=10 tall.
        field_78090_t = 64;
        field_78089_u = 64;

        Aileron = new ModelRenderer(this);
        Aileron.func_78793_a(0.0F, 5.5872F, -3.1483F);


        Queue = new ModelRenderer(this);
        Queue.func_78793_a(0.0F, 18.9903F, -5.0161F);


        // Child pivots add onto parent pivots. This one sits at Queue's (0, 18.9903, -5.0161) plus
        // (8, 13.0097, 2.0161), which is (8, 32, -3) in bone space, and its π/4 X tilt turns both
        // of its boxes.
        right_leg_r1 = new ModelRenderer(this);
        right_leg_r1.func_78793_a(8.0F, 13.0097F, 2.0161F);
        Queue.func_78792_a(right_leg_r1);
        setRotationAngle(right_leg_r1, 0.7854F, 0.0F, 0.0F);
        // A width of 0 makes this a flat plane lying in YZ instead of a solid box.
        right_leg_r1.field_78804_l.add(new ModelBox(right_leg_r1, 0, 31, -8.0F, -11.0F, 3.0F, 0, 4, 3, 0.0F, false));
        right_leg_r1.field_78804_l.add(new ModelBox(right_leg_r1, 0, 24, -11.5F, -11.0F, 6.0F, 7, 6, 4, 0.0F, false));

        // group2 through group9 form a strict parent chain, so moving or rotating one segment
        // carries every later segment with it. group4's absolute pivot, for example, is Queue +
        // (0,3,3) + (0,0,4) + (0,-2,2) = (0, 19.9903, 3.9839).
        group2 = new ModelRenderer(this);
        group2.func_78793_a(0.0F, 3.0F, 3.0F);
        Queue.func_78792_a(group2);
        group2.field_78804_l.add(new ModelBox(group2, 21, 1, -3.0F, -1.4903F, 0.0161F, 6, 4, 5, 0.0F, false));

        group3 = new ModelRenderer(this);
        group3.func_78793_a(0.0F, 0.0F, 4.0F);
        group2.func_78792_a(group3);


        group4 = new ModelRenderer(this);
        group4.func_78793_a(0.0F, -2.0F, 2.0F);
        group3.func_78792_a(group4);


        right_leg_r2 = new ModelRenderer(this);
        right_leg_r2.func_78793_a(0.0F, 0.9482F, -0.1758F);
        group4.func_78792_a(right_leg_r2);
        setRotationAngle(right_leg_r2, -1.0996F, 0.0F, 0.0F);
        right_leg_r2.field_78804_l.add(new ModelBox(right_leg_r2, 23, 14, -2.5F, -3.0F, -1.25F, 5, 5, 4, 0.0F, false));

        group5 = new ModelRenderer(this);
        group5.func_78793_a(0.0F, -2.0F, 1.0F);
        group4.func_78792_a(group5);


        right_leg_r3 = new ModelRenderer(this);
        right_leg_r3.func_78793_a(0.0F, 1.2597F, 3.2661F);
        group5.func_78792_a(right_leg_r3);
        setRotationAngle(right_leg_r3, -0.48F, 0.0F, 0.0F);
        right_leg_r3.field_78804_l.add(new ModelBox(right_leg_r3, 19, 31, -2.0F, -2.0F, -3.0F, 4, 4, 3, 0.0F, false));

        group6 = new ModelRenderer(this);
        group6.func_78793_a(0.0F, -4.0F, 0.0F);
        group5.func_78792_a(group6);


        right_leg_r4 = new ModelRenderer(this);
        right_leg_r4.func_78793_a(0.0F, 4.6738F, 3.8532F);
        group6.func_78792_a(right_leg_r4);
        setRotationAngle(right_leg_r4, 2.6529F, 0.0F, 0.0F);
        right_leg_r4.field_78804_l.add(new ModelBox(right_leg_r4, 0, 16, 0.0F, -2.25F, -1.75F, 0, 3, 2, 0.0F, false));

        group7 = new ModelRenderer(this);
        group7.func_78793_a(0.0F, -3.0F, 2.0F);
        group6.func_78792_a(group7);


        right_leg_r5 = new ModelRenderer(this);
        right_leg_r5.func_78793_a(13.0F, 3.0097F, 14.5161F);
        group7.func_78792_a(right_leg_r5);
        setRotationAngle(right_leg_r5, -0.7854F, 0.0F, 0.0F);
        right_leg_r5.field_78804_l.add(new ModelBox(right_leg_r5, 33, 31, -14.5F, 8.0F, -9.0F, 3, 4, 2, 0.0F, false));

        // group8 holds a 4x1x3 block and a 10x0x6 box; the zero height makes the second one a
        // horizontal sheet.
        group8 = new ModelRenderer(this);
        group8.func_78793_a(0.0F, -1.75F, 1.5963F);
        group7.func_78792_a(group8);
        group8.field_78804_l.add(new ModelBox(group8, 24, 10, -2.0F, 4.0097F, 1.1698F, 4, 1, 3, 0.0F, false));
        group8.field_78804_l.add(new ModelBox(group8, 0, 0, -5.0F, 4.5097F, 4.1698F, 10, 0, 6, 0.0F, false));

        group9 = new ModelRenderer(this);
        group9.func_78793_a(0.0F, 0.0097F, 0.6698F);
        group8.func_78792_a(group9);


        // principal and bone2 mirror each other across X = 0. Their fins land at (-4, 16, -9) and
        // (4, 16, -9) with opposite yaws of +0.2182 and -0.2182 rad, about 12.5° each.
        principal = new ModelRenderer(this);
        principal.func_78793_a(8.0F, 24.0F, -8.0F);
        principal.field_78804_l.add(new ModelBox(principal, 0, 6, -12.0F, -11.0F, 1.0F, 8, 8, 4, 0.0F, false));
        principal.field_78804_l.add(new ModelBox(principal, 0, 18, -12.5F, -11.25F, 0.5F, 9, 1, 5, 0.0F, false));

        right_leg_r6 = new ModelRenderer(this);
        right_leg_r6.func_78793_a(-12.0F, -8.0F, -1.0F);
        principal.func_78792_a(right_leg_r6);
        setRotationAngle(right_leg_r6, 0.0F, 0.2182F, 0.0F);
        right_leg_r6.field_78804_l.add(new ModelBox(right_leg_r6, 6, 32, 0.0F, -3.0F, 0.0F, 0, 6, 2, 0.0F, false));

        bone2 = new ModelRenderer(this);
        bone2.func_78793_a(-8.0F, 24.0F, -8.0F);


        left_leg_r1 = new ModelRenderer(this);
        left_leg_r1.func_78793_a(12.0F, -8.0F, -1.0F);
        bone2.func_78792_a(left_leg_r1);
        setRotationAngle(left_leg_r1, 0.0F, -0.2182F, 0.0F);
        left_leg_r1.field_78804_l.add(new ModelBox(left_leg_r1, 0, 0, 0.0F, -3.0F, 0.0F, 0, 6, 2, 0.0F, false));

        // The parts must be attached to bone because the render method draws only bone; any part
        // not added here would never appear.
        bone.func_78792_a(Aileron);
        bone.func_78792_a(Queue);
        bone.func_78792_a(principal);
        bone.func_78792_a(bone2);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        bone.func_78785_a(scale);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
