/*
 * Builds the swimming pose of the goldfish tail as a standalone ModelBase with the same parts as
 * the standing tail. The difference is that each tail segment's boxes move into an extra _r1 child
 * that carries a further X rotation. Nothing is gathered under a single root: four top-level
 * renderers remain, Aileron, Queue, bone and bone2, and the render method draws each one along
 * with its children. No angle changes after construction, so the pose is fixed.
 */
package fr.garvania.client.model.modifications.models.mermaid;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class GoldFishTailSwimModel extends ModelBase {
    private final ModelRenderer Aileron;
    private final ModelRenderer Queue;
    private final ModelRenderer right_leg_r1;
    private final ModelRenderer right_leg_r1_r1;
    private final ModelRenderer group2;
    private final ModelRenderer group2_r1;
    private final ModelRenderer group3;
    private final ModelRenderer group4;
    private final ModelRenderer right_leg_r2;
    private final ModelRenderer right_leg_r2_r1;
    private final ModelRenderer group5;
    private final ModelRenderer right_leg_r3;
    private final ModelRenderer right_leg_r3_r1;
    private final ModelRenderer group6;
    private final ModelRenderer right_leg_r4;
    private final ModelRenderer right_leg_r4_r1;
    private final ModelRenderer group7;
    private final ModelRenderer right_leg_r5;
    private final ModelRenderer right_leg_r5_r1;
    private final ModelRenderer group8;
    private final ModelRenderer group8_r1;
    private final ModelRenderer group9;
    /**
     * Declared here because this class extends ModelBase directly; in this model bone is the body
     * block with the right side fin, not a shared root.
     */
    private final ModelRenderer bone;
    private final ModelRenderer right_leg_r6;
    private final ModelRenderer bone2;
    private final ModelRenderer left_leg_r1;

    public GoldFishTailSwimModel() {
        field_78090_t = 64;
        field_78089_u = 64;

        Aileron = new ModelRenderer(this);
        Aileron.func_78793_a(0.0F, 5.5872F, -3.1483F);


        Queue = new ModelRenderer(this);
        Queue.func_78793_a(0.0F, 18.9903F, -5.0161F);


        right_leg_r1 = new ModelRenderer(this);
        // Only the zero-width fin plane stays on right_leg_r1. The larger box moves to a child
        // that rotates by -0.7854 and undoes the π/4 tilt, so that box ends up with no net X
        // rotation while still following the parent's pivot chain.
        right_leg_r1.func_78793_a(8.0F, 13.0097F, 2.0161F);
        Queue.func_78792_a(right_leg_r1);
        setRotationAngle(right_leg_r1, 0.7854F, 0.0F, 0.0F);
        right_leg_r1.field_78804_l.add(new ModelBox(right_leg_r1, 0, 31, -8.0F, -11.0F, 3.0F, 0, 4, 3, 0.0F, false));

        right_leg_r1_r1 = new ModelRenderer(this);
        right_leg_r1_r1.func_78793_a(-8.0F, -3.182F, 16.4402F);
        right_leg_r1.func_78792_a(right_leg_r1_r1);
        setRotationAngle(right_leg_r1_r1, -0.7854F, 0.0F, 0.0F);
        right_leg_r1_r1.field_78804_l.add(new ModelBox(right_leg_r1_r1, 0, 24, -3.5F, 1.182F, -13.4402F, 7, 6, 4, 0.0F, false));

        group2 = new ModelRenderer(this);
        group2.func_78793_a(0.0F, 3.0F, 3.0F);
        Queue.func_78792_a(group2);


        // group2_r1 turns its box by -1.5708 rad (-90°) about X, and its pivot, offset 12.3721
        // along Y from group2, moves the turned box to its new place.
        group2_r1 = new ModelRenderer(this);
        group2_r1.func_78793_a(0.0F, 12.3721F, 1.6285F);
        group2.func_78792_a(group2_r1);
        setRotationAngle(group2_r1, -1.5708F, 0.0F, 0.0F);
        group2_r1.field_78804_l.add(new ModelBox(group2_r1, 21, 1, -3.0F, 2.375F, -10.125F, 6, 4, 5, 0.0F, false));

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


        // All rotations in this chain are about X and the intermediate groups have none, so the
        // angles simply add: -1.0996 + -2.0071 = -3.1067 rad. That is nearly a half-turn, so this
        // box is almost flipped end over end.
        right_leg_r2_r1 = new ModelRenderer(this);
        right_leg_r2_r1.func_78793_a(0.0F, 10.2625F, 12.1347F);
        right_leg_r2.func_78792_a(right_leg_r2_r1);
        setRotationAngle(right_leg_r2_r1, -2.0071F, 0.0F, 0.0F);
        right_leg_r2_r1.field_78804_l.add(new ModelBox(right_leg_r2_r1, 23, 14, -2.5F, 4.3413F, 2.8646F, 5, 5, 4, 0.0F, false));

        group5 = new ModelRenderer(this);
        group5.func_78793_a(0.0F, -2.0F, 1.0F);
        group4.func_78792_a(group5);


        right_leg_r3 = new ModelRenderer(this);
        right_leg_r3.func_78793_a(0.0F, 1.2597F, 3.2661F);
        group5.func_78792_a(right_leg_r3);
        setRotationAngle(right_leg_r3, -0.48F, 0.0F, 0.0F);


        // Here -0.48 + -2.6616 = -3.1416 rad, a half-turn of π; the large 22.7974 pivot offset
        // places the flipped box back along the tail.
        right_leg_r3_r1 = new ModelRenderer(this);
        right_leg_r3_r1.func_78793_a(0.0F, 22.7974F, -0.891F);
        right_leg_r3.func_78792_a(right_leg_r3_r1);
        setRotationAngle(right_leg_r3_r1, -2.6616F, 0.0F, 0.0F);
        right_leg_r3_r1.field_78804_l.add(new ModelBox(right_leg_r3_r1, 19, 31, -2.0F, 3.1538F, 0.6716F, 4, 4, 3, 0.0F, false));

        group6 = new ModelRenderer(this);
        group6.func_78793_a(0.0F, -4.0F, 0.0F);
        group5.func_78792_a(group6);


        right_leg_r4 = new ModelRenderer(this);
        right_leg_r4.func_78793_a(0.0F, 4.6738F, 3.8532F);
        group6.func_78792_a(right_leg_r4);
        setRotationAngle(right_leg_r4, 2.6529F, 0.0F, 0.0F);


        // This child cancels almost all of the parent's tilt: 2.6529 - 2.6616 = -0.0087 rad. The
        // small fin plane ends up nearly unrotated after moving by the -23.5972 pivot.
        right_leg_r4_r1 = new ModelRenderer(this);
        right_leg_r4_r1.func_78793_a(0.0F, -23.5972F, 0.9362F);
        right_leg_r4.func_78792_a(right_leg_r4_r1);
        setRotationAngle(right_leg_r4_r1, -2.6616F, 0.0F, 0.0F);
        right_leg_r4_r1.field_78804_l.add(new ModelBox(right_leg_r4_r1, 0, 16, 0.0F, -6.5787F, -5.7096F, 0, 3, 2, 0.0F, false));

        group7 = new ModelRenderer(this);
        group7.func_78793_a(0.0F, -3.0F, 2.0F);
        group6.func_78792_a(group7);


        right_leg_r5 = new ModelRenderer(this);
        right_leg_r5.func_78793_a(13.0F, 3.0097F, 14.5161F);
        group7.func_78792_a(right_leg_r5);
        setRotationAngle(right_leg_r5, -0.7854F, 0.0F, 0.0F);


        // The net tilt is -0.7854 + -2.3998 = -3.1852 rad, slightly past a half-turn. The child's
        // -13 on X cancels the parent's +13, so the box is centred on X = 0 again.
        right_leg_r5_r1 = new ModelRenderer(this);
        right_leg_r5_r1.func_78793_a(-13.0F, 39.9797F, -1.9397F);
        right_leg_r5.func_78792_a(right_leg_r5_r1);
        setRotationAngle(right_leg_r5_r1, -2.3998F, 0.0F, 0.0F);
        right_leg_r5_r1.field_78804_l.add(new ModelBox(right_leg_r5_r1, 33, 31, -1.5F, 2.0545F, -2.8351F, 3, 4, 2, 0.0F, false));

        group8 = new ModelRenderer(this);
        group8.func_78793_a(0.0F, -1.75F, 1.5963F);
        group7.func_78792_a(group8);


        // Both boxes of the standing group8 move here and tilt -1.6144 rad (about -92.5°) about X,
        // which turns the 10x0x6 sheet close to vertical.
        group8_r1 = new ModelRenderer(this);
        group8_r1.func_78793_a(0.0F, 32.1086F, -15.073F);
        group8.func_78792_a(group8_r1);
        setRotationAngle(group8_r1, -1.6144F, 0.0F, 0.0F);
        group8_r1.field_78804_l.add(new ModelBox(group8_r1, 0, 0, -5.0F, 0.0F, -0.75F, 10, 0, 6, 0.0F, false));
        group8_r1.field_78804_l.add(new ModelBox(group8_r1, 24, 10, -2.0F, -0.5F, -3.75F, 4, 1, 3, 0.0F, false));

        group9 = new ModelRenderer(this);
        group9.func_78793_a(0.0F, 0.0097F, 0.6698F);
        group8.func_78792_a(group9);


        // The body block and side fins match the standing model: bone at (8, 24, -8) with
        // right_leg_r6, and bone2 at (-8, 24, -8) with left_leg_r1, with mirrored yaws of ±0.2182
        // rad.
        bone = new ModelRenderer(this);
        bone.func_78793_a(8.0F, 24.0F, -8.0F);
        bone.field_78804_l.add(new ModelBox(bone, 0, 6, -12.0F, -11.0F, 1.0F, 8, 8, 4, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 0, 18, -12.5F, -11.25F, 0.5F, 9, 1, 5, 0.0F, false));

        right_leg_r6 = new ModelRenderer(this);
        right_leg_r6.func_78793_a(-12.0F, -8.0F, -1.0F);
        bone.func_78792_a(right_leg_r6);
        setRotationAngle(right_leg_r6, 0.0F, 0.2182F, 0.0F);
        right_leg_r6.field_78804_l.add(new ModelBox(right_leg_r6, 6, 32, 0.0F, -3.0F, 0.0F, 0, 6, 2, 0.0F, false));

        bone2 = new ModelRenderer(this);
        bone2.func_78793_a(-8.0F, 24.0F, -8.0F);


        left_leg_r1 = new ModelRenderer(this);
        left_leg_r1.func_78793_a(12.0F, -8.0F, -1.0F);
        bone2.func_78792_a(left_leg_r1);
        setRotationAngle(left_leg_r1, 0.0F, -0.2182F, 0.0F);
        left_leg_r1.field_78804_l.add(new ModelBox(left_leg_r1, 0, 0, 0.0F, -3.0F, 0.0F, 0, 6, 2, 0.0F, false));
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Each top-level renderer must be drawn here because none is a child of another. Dropping
        // Queue would hide every tail segment, and dropping bone or bone2 would hide the body and
        // one side fin.
        Aileron.func_78785_a(scale);
        Queue.func_78785_a(scale);
        bone.func_78785_a(scale);
        bone2.func_78785_a(scale);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
