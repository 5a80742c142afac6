/*
 * Builds the swimming pose of the mermaid tail from the same box sizes and texture offsets as
 * MermaidTailModel, and draws it from its own root bone. Each of the static model's ten rotated
 * pieces becomes a pair here. The outer part keeps the static pivot and angle but holds no box,
 * while an inner child with its own pivot and angle holds the box, so the two rotations combine
 * into a new pose. As in the static model, all angles are fixed in the constructor and render only
 * passes the scale down the tree. Unlike it, this class extends ModelBase directly, and its root
 * is not attached to any inherited bone.
 */
package fr.garvania.client.model.modifications.models.mermaid;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class MermaidTailSwimModel extends ModelBase {
    /**
     * Root part, with its pivot at (0, 12, -5) like the static model's principal; every other
     * field descends from it.
     */
    private final ModelRenderer bone;
    private final ModelRenderer bone_r1;
    private final ModelRenderer bone_r2;
    private final ModelRenderer bone_r3;
    private final ModelRenderer right_leg_r1;
    private final ModelRenderer right_leg_r1_r1;
    private final ModelRenderer Petite_r1;
    private final ModelRenderer Petite_r1_r1;
    private final ModelRenderer Petite_r2;
    private final ModelRenderer Petite_r2_r1;
    private final ModelRenderer Grande_r1;
    private final ModelRenderer Grande_r1_r1;
    private final ModelRenderer right_leg_r2;
    private final ModelRenderer right_leg_r2_r1;
    private final ModelRenderer right_leg_r3;
    private final ModelRenderer right_leg_r3_r1;
    private final ModelRenderer right_leg_r4;
    private final ModelRenderer right_leg_r4_r1;
    private final ModelRenderer right_leg_r5;
    private final ModelRenderer right_leg_r5_r1;
    private final ModelRenderer right_leg_r6;
    private final ModelRenderer right_leg_r6_r1;
    private final ModelRenderer Grande_r2;
    private final ModelRenderer Grande_r2_r1;

    public MermaidTailSwimModel() {
        // Same 64x64 sheet size as the static model, so each box's U,V offset here matches its
        // twin there.
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        this.bone = new ModelRenderer(this);
        this.bone.func_78793_a(0.0F, 12.0F, -5.0F);
        this.bone.field_78804_l.add(new ModelBox(this.bone, 0, 6, -4.0F, 0.0F, -2.0F, 8, 8, 4, 0.0F, false));
        // Only the two hip boxes stay on the root. The static root's other four boxes move into
        // bone_r1 to bone_r3 so they can be turned.
        this.bone.field_78804_l.add(new ModelBox(this.bone, 0, 18, -4.5F, -0.5F, -2.5F, 9, 1, 5, 0.0F, false));

        this.bone_r1 = new ModelRenderer(this);
        this.bone_r1.func_78793_a(0.0F, 33.5826F, 0.3845F);
        this.bone.func_78792_a(this.bone_r1);
        // -1.5708 is -pi/2, a quarter turn about x for the flat 10x6 fin and the 4x1x3 box, whose
        // pivot is pushed down to y 33.58 in the root's space so both sit far below the hip.
        this.setRotationAngle(this.bone_r1, -1.5708F, 0.0F, 0.0F);
        this.bone_r1.field_78804_l.add(new ModelBox(this.bone_r1, 0, 0, -5.0F, 0.125F, -1.25F, 10, 0, 6, 0.0F, false));
        this.bone_r1.field_78804_l.add(new ModelBox(this.bone_r1, 19, 31, -2.0F, -0.625F, -3.25F, 4, 1, 3, 0.0F, false));

        this.bone_r2 = new ModelRenderer(this);
        this.bone_r2.func_78793_a(0.0F, 26.483F, -3.9968F);
        this.bone.func_78792_a(this.bone_r2);
        // 3.1416 is pi, a half turn about x that turns the 3x4x2 box upside down around a pivot
        // about 26.5 units below the root.
        this.setRotationAngle(this.bone_r2, 3.1416F, 0.0F, 0.0F);
        this.bone_r2.field_78804_l.add(new ModelBox(this.bone_r2, 31, 33, -1.5F, 1.2636F, -5.7028F, 3, 4, 2, 0.0F, false));

        this.bone_r3 = new ModelRenderer(this);
        this.bone_r3.func_78793_a(0.0F, 19.9123F, 7.7283F);
        this.bone.func_78792_a(this.bone_r3);
        this.setRotationAngle(this.bone_r3, -1.5708F, 0.0F, 0.0F);
        this.bone_r3.field_78804_l.add(new ModelBox(this.bone_r3, 21, 1, -3.0F, 5.4604F, -8.7896F, 6, 4, 5, 0.0F, false));

        this.right_leg_r1 = new ModelRenderer(this);
        this.right_leg_r1.func_78793_a(0.0F, 3.75F, 10.4F);
        this.bone.func_78792_a(this.right_leg_r1);
        // The outer part keeps the static model's pivot and -0.4014 tilt but has no boxes, so only
        // its child draws anything.
        this.setRotationAngle(this.right_leg_r1, -0.4014F, 0.0F, 0.0F);

        this.right_leg_r1_r1 = new ModelRenderer(this);
        this.right_leg_r1_r1.func_78793_a(0.0F, 25.3629F, 2.2742F);
        this.right_leg_r1.func_78792_a(this.right_leg_r1_r1);
        // Parent and child both turn only about x, so the angles add: -0.4014 + -2.7053 = -3.1067,
        // close to a half turn, which flips this box to hang downward.
        this.setRotationAngle(this.right_leg_r1_r1, -2.7053F, 0.0F, 0.0F);
        this.right_leg_r1_r1.field_78804_l.add(new ModelBox(this.right_leg_r1_r1, 22, 24, -2.0F, 5.1765F, 0.6738F, 4, 4, 3, 0.0F, false));

        this.Petite_r1 = new ModelRenderer(this);
        this.Petite_r1.func_78793_a(3.5355F, 6.0F, 2.1612F);
        this.bone.func_78792_a(this.Petite_r1);
        this.setRotationAngle(this.Petite_r1, 0.0F, -0.7854F, 0.0F);

        this.Petite_r1_r1 = new ModelRenderer(this);
        this.Petite_r1_r1.func_78793_a(-2.5F, 0.0F, 2.5F);
        this.Petite_r1.func_78792_a(this.Petite_r1_r1);
        // This child turns on all three axes inside a parent already turned 45 degrees about y, so
        // the angles do not simply add; Petite_r2_r1 negates the y and z values to keep the two
        // small fins mirror images.
        this.setRotationAngle(this.Petite_r1_r1, -0.3038F, 0.0469F, 0.3038F);
        this.Petite_r1_r1.field_78804_l.add(new ModelBox(this.Petite_r1_r1, 21, 21, 1.0F, 0.0F, -3.5F, 3, 0, 2, 0.0F, false));

        this.Petite_r2 = new ModelRenderer(this);
        this.Petite_r2.func_78793_a(-3.5355F, 6.0F, 2.1612F);
        this.bone.func_78792_a(this.Petite_r2);
        this.setRotationAngle(this.Petite_r2, 0.0F, 0.7854F, 0.0F);

        this.Petite_r2_r1 = new ModelRenderer(this);
        this.Petite_r2_r1.func_78793_a(2.5F, 0.0F, 2.5F);
        this.Petite_r2.func_78792_a(this.Petite_r2_r1);
        this.setRotationAngle(this.Petite_r2_r1, -0.3038F, -0.0469F, -0.3038F);
        this.Petite_r2_r1.field_78804_l.add(new ModelBox(this.Petite_r2_r1, 16, 24, -4.0F, 0.0F, -3.5F, 3, 0, 2, 0.0F, false));

        this.Grande_r1 = new ModelRenderer(this);
        this.Grande_r1.func_78793_a(0.0F, 3.75F, 11.0F);
        this.bone.func_78792_a(this.Grande_r1);
        this.setRotationAngle(this.Grande_r1, 0.0F, -0.7854F, 0.0F);

        this.Grande_r1_r1 = new ModelRenderer(this);
        this.Grande_r1_r1.func_78793_a(-6.0F, -0.75F, -6.0F);
        this.Grande_r1.func_78792_a(this.Grande_r1_r1);
        // A small tilt of -0.1231 about x and +0.1231 about z, applied inside Grande_r1's 45
        // degree y turn; Grande_r2_r1 negates the y and z parts to mirror it.
        this.setRotationAngle(this.Grande_r1_r1, -0.1231F, 0.0076F, 0.1231F);
        this.Grande_r1_r1.field_78804_l.add(new ModelBox(this.Grande_r1_r1, 28, 10, 0.0F, 0.0F, -4.0F, 4, 0, 4, 0.0F, false));

        this.right_leg_r2 = new ModelRenderer(this);
        this.right_leg_r2.func_78793_a(0.0F, 1.75F, 11.65F);
        this.bone.func_78792_a(this.right_leg_r2);
        this.setRotationAngle(this.right_leg_r2, -1.0472F, 0.0F, 0.0F);

        this.right_leg_r2_r1 = new ModelRenderer(this);
        this.right_leg_r2_r1.func_78793_a(0.0F, 26.3808F, 19.3585F);
        this.right_leg_r2.func_78792_a(this.right_leg_r2_r1);
        // The x-only angles add to -1.0472 + -2.0944 = -3.1416, exactly a half turn; right_leg_r4
        // repeats the same pair of angles.
        this.setRotationAngle(this.right_leg_r2_r1, -2.0944F, 0.0F, 0.0F);
        this.right_leg_r2_r1.field_78804_l.add(new ModelBox(this.right_leg_r2_r1, 0, 0, 0.0F, 1.0309F, -5.4543F, 0, 3, 2, 0.0F, false));

        this.right_leg_r3 = new ModelRenderer(this);
        this.right_leg_r3.func_78793_a(0.0F, 3.75F, 10.15F);
        this.bone.func_78792_a(this.right_leg_r3);
        this.setRotationAngle(this.right_leg_r3, -0.6196F, 0.0F, 0.0F);

        this.right_leg_r3_r1 = new ModelRenderer(this);
        this.right_leg_r3_r1.func_78793_a(0.0F, 28.6649F, 2.0991F);
        this.right_leg_r3.func_78792_a(this.right_leg_r3_r1);
        // The x-only angles add to -0.6196 + -2.5307 = -3.1503, just past a half turn.
        this.setRotationAngle(this.right_leg_r3_r1, -2.5307F, 0.0F, 0.0F);
        this.right_leg_r3_r1.field_78804_l.add(new ModelBox(this.right_leg_r3_r1, 33, 21, -1.5F, 0.4032F, -6.4311F, 3, 4, 2, 0.0F, false));

        this.right_leg_r4 = new ModelRenderer(this);
        this.right_leg_r4.func_78793_a(0.0F, 3.75F, 10.15F);
        this.bone.func_78792_a(this.right_leg_r4);
        this.setRotationAngle(this.right_leg_r4, -1.0472F, 0.0F, 0.0F);

        this.right_leg_r4_r1 = new ModelRenderer(this);
        this.right_leg_r4_r1.func_78793_a(0.0F, 24.0817F, 18.3764F);
        this.right_leg_r4.func_78792_a(this.right_leg_r4_r1);
        this.setRotationAngle(this.right_leg_r4_r1, -2.0944F, 0.0F, 0.0F);
        this.right_leg_r4_r1.field_78804_l.add(new ModelBox(this.right_leg_r4_r1, 0, 34, -1.0F, 0.5799F, -3.4723F, 2, 4, 2, 0.0F, false));

        this.right_leg_r5 = new ModelRenderer(this);
        this.right_leg_r5.func_78793_a(0.0F, 3.75F, 10.4F);
        this.bone.func_78792_a(this.right_leg_r5);
        this.setRotationAngle(this.right_leg_r5, 0.7854F, 0.0F, 0.0F);

        this.right_leg_r5_r1 = new ModelRenderer(this);
        this.right_leg_r5_r1.func_78793_a(0.0F, 11.1712F, -15.7133F);
        this.right_leg_r5.func_78792_a(this.right_leg_r5_r1);
        // The x-only angles add to 0.7854 + -2.3562 = -1.5708, a net quarter turn back about x.
        this.setRotationAngle(this.right_leg_r5_r1, -2.3562F, 0.0F, 0.0F);
        this.right_leg_r5_r1.field_78804_l.add(new ModelBox(this.right_leg_r5_r1, 23, 14, -2.5F, 5.6519F, -6.7962F, 5, 3, 4, 0.0F, false));

        this.right_leg_r6 = new ModelRenderer(this);
        this.right_leg_r6.func_78793_a(0.0F, 3.75F, 10.0F);
        this.bone.func_78792_a(this.right_leg_r6);
        this.setRotationAngle(this.right_leg_r6, 0.7854F, 0.0F, 0.0F);

        this.right_leg_r6_r1 = new ModelRenderer(this);
        this.right_leg_r6_r1.func_78793_a(0.0F, 0.4493F, 0.9779F);
        this.right_leg_r6.func_78792_a(this.right_leg_r6_r1);
        // 0.7854 and -0.7854 cancel, so this 7x6x4 box ends with no net x rotation and is placed
        // only by the pivots and its corner offsets.
        this.setRotationAngle(this.right_leg_r6_r1, -0.7854F, 0.0F, 0.0F);
        this.right_leg_r6_r1.field_78804_l.add(new ModelBox(this.right_leg_r6_r1, 0, 24, -3.5F, 2.3007F, -13.2279F, 7, 6, 4, 0.0F, false));

        this.Grande_r2 = new ModelRenderer(this);
        this.Grande_r2.func_78793_a(0.0F, 3.75F, 11.0F);
        this.bone.func_78792_a(this.Grande_r2);
        this.setRotationAngle(this.Grande_r2, 0.0F, 0.7854F, 0.0F);

        this.Grande_r2_r1 = new ModelRenderer(this);
        this.Grande_r2_r1.func_78793_a(6.0F, -0.75F, -6.0F);
        this.Grande_r2.func_78792_a(this.Grande_r2_r1);
        this.setRotationAngle(this.Grande_r2_r1, -0.1231F, -0.0076F, -0.1231F);
        this.Grande_r2_r1.field_78804_l.add(new ModelBox(this.Grande_r2_r1, 20, 10, -4.0F, 0.0F, -4.0F, 4, 0, 4, 0.0F, false));
    }

    /**
     * Renders from bone itself, which reaches every part above through the child links; the entity
     * and motion arguments are unused.
     */
    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.bone.func_78785_a(scale);
    }

    /**
     * Same helper as in MermaidTailModel: it sets the three rotation fields in radians and is
     * called once per part during construction.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
