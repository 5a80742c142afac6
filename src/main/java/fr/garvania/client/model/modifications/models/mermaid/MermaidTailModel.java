/*
 * Builds a fixed mermaid-tail mesh out of Minecraft ModelRenderer parts and draws it when the
 * model is rendered. The constructor creates one root part, principal, and fills it with six
 * boxes. It then attaches ten rotated child parts that each hold one box, and finally hangs
 * principal under the inherited bone. Rotations are set once through setRotationAngle and never
 * changed afterward, so the render call ignores every entity and animation argument and only
 * passes the scale down the part tree.
 */
package fr.garvania.client.model.modifications.models.mermaid;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class MermaidTailModel extends AbstractPlayerModificationModel {
    /**
     * Root part with its pivot at (0, 12, -5); every other field below is its child, so moving or
     * turning it carries the whole tail.
     */
    private final ModelRenderer principal;
    private final ModelRenderer right_leg_r1;
    private final ModelRenderer Petite_r1;
    private final ModelRenderer Petite_r2;
    private final ModelRenderer Grande_r1;
    private final ModelRenderer right_leg_r2;
    private final ModelRenderer right_leg_r3;
    private final ModelRenderer right_leg_r4;
    private final ModelRenderer right_leg_r5;
    private final ModelRenderer right_leg_r6;
    private final ModelRenderer Grande_r2;

    public MermaidTailModel() {
        // Texture sheet size in pixels; the two integers after the owner in each ModelBox are the
        // U,V offset into this 64x64 sheet, so changing the size without changing the texture
        // shifts every box's mapping.
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        this.principal = new ModelRenderer(this);
        this.principal.func_78793_a(0.0F, 12.0F, -5.0F);
        // ModelBox arguments are owner, texture U and V, corner x, y, z relative to the pivot,
        // size in x, y, z, inflation and mirror flag; this 8x8x4 box spans x -4..4, y 0..8 and z
        // -2..2 around principal's pivot.
        this.principal.field_78804_l.add(new ModelBox(this.principal, 0, 6, -4.0F, 0.0F, -2.0F, 8, 8, 4, 0.0F, false));
        this.principal.field_78804_l.add(new ModelBox(this.principal, 21, 1, -3.0F, 8.0F, 2.4F, 6, 4, 5, 0.0F, false));
        this.principal.field_78804_l.add(new ModelBox(this.principal, 31, 33, -1.5F, 2.0F, 9.15F, 3, 4, 2, 0.0F, false));
        this.principal.field_78804_l.add(new ModelBox(this.principal, 19, 31, -2.0F, -3.0F, 15.15F, 4, 1, 3, 0.0F, false));
        // A height of 0 makes this a flat 10x6 plane rather than a solid; the other zero-size
        // boxes below are flat in the same way.
        this.principal.field_78804_l.add(new ModelBox(this.principal, 0, 0, -5.0F, -2.25F, 17.15F, 10, 0, 6, 0.0F, false));
        this.principal.field_78804_l.add(new ModelBox(this.principal, 0, 18, -4.5F, -0.5F, -2.5F, 9, 1, 5, 0.0F, false));

        this.right_leg_r1 = new ModelRenderer(this);
        // The pivot is given in principal's space, and the box below is offset from it and turned
        // about it, so changing the pivot moves the hinge point and not just the box.
        this.right_leg_r1.func_78793_a(0.0F, 3.75F, 10.4F);
        this.principal.func_78792_a(this.right_leg_r1);
        // Angles are radians: -0.4014 about x tilts this piece back by roughly 23 degrees.
        this.setRotationAngle(this.right_leg_r1, -0.4014F, 0.0F, 0.0F);
        this.right_leg_r1.field_78804_l.add(new ModelBox(this.right_leg_r1, 22, 24, -2.0F, 1.0F, -1.0F, 4, 4, 3, 0.0F, false));

        this.Petite_r1 = new ModelRenderer(this);
        this.Petite_r1.func_78793_a(3.5355F, 6.0F, 2.1612F);
        this.principal.func_78792_a(this.Petite_r1);
        // 0.7854 is pi/4, a 45 degree turn about y; Petite_r2 mirrors this fin with a negated x
        // pivot and the opposite angle.
        this.setRotationAngle(this.Petite_r1, 0.0F, -0.7854F, 0.0F);
        this.Petite_r1.field_78804_l.add(new ModelBox(this.Petite_r1, 21, 21, -1.5F, 0.0F, -1.0F, 3, 0, 2, 0.0F, false));

        this.Petite_r2 = new ModelRenderer(this);
        this.Petite_r2.func_78793_a(-3.5355F, 6.0F, 2.1612F);
        this.principal.func_78792_a(this.Petite_r2);
        this.setRotationAngle(this.Petite_r2, 0.0F, 0.7854F, 0.0F);
        this.Petite_r2.field_78804_l.add(new ModelBox(this.Petite_r2, 16, 24, -1.5F, 0.0F, -1.0F, 3, 0, 2, 0.0F, false));

        this.Grande_r1 = new ModelRenderer(this);
        this.Grande_r1.func_78793_a(0.0F, 3.75F, 11.0F);
        this.principal.func_78792_a(this.Grande_r1);
        this.setRotationAngle(this.Grande_r1, 0.0F, -0.7854F, 0.0F);
        this.Grande_r1.field_78804_l.add(new ModelBox(this.Grande_r1, 28, 10, -6.0F, -0.75F, -10.0F, 4, 0, 4, 0.0F, false));

        this.right_leg_r2 = new ModelRenderer(this);
        this.right_leg_r2.func_78793_a(0.0F, 1.75F, 11.65F);
        this.principal.func_78792_a(this.right_leg_r2);
        // -1.0472 is -pi/3, a 60 degree tilt about x; right_leg_r4 uses the same angle from a
        // nearby pivot.
        this.setRotationAngle(this.right_leg_r2, -1.0472F, 0.0F, 0.0F);
        this.right_leg_r2.field_78804_l.add(new ModelBox(this.right_leg_r2, 0, 0, 0.0F, -5.0F, -4.75F, 0, 3, 2, 0.0F, false));

        this.right_leg_r3 = new ModelRenderer(this);
        this.right_leg_r3.func_78793_a(0.0F, 3.75F, 10.15F);
        this.principal.func_78792_a(this.right_leg_r3);
        this.setRotationAngle(this.right_leg_r3, -0.6196F, 0.0F, 0.0F);
        this.right_leg_r3.field_78804_l.add(new ModelBox(this.right_leg_r3, 33, 21, -1.5F, -4.75F, -1.75F, 3, 4, 2, 0.0F, false));

        this.right_leg_r4 = new ModelRenderer(this);
        this.right_leg_r4.func_78793_a(0.0F, 3.75F, 10.15F);
        this.principal.func_78792_a(this.right_leg_r4);
        this.setRotationAngle(this.right_leg_r4, -1.0472F, 0.0F, 0.0F);
        this.right_leg_r4.field_78804_l.add(new ModelBox(this.right_leg_r4, 0, 34, -1.0F, -7.75F, -3.75F, 2, 4, 2, 0.0F, false));

        this.right_leg_r5 = new ModelRenderer(this);
        this.right_leg_r5.func_78793_a(0.0F, 3.75F, 10.4F);
        this.principal.func_78792_a(this.right_leg_r5);
        // right_leg_r5 and right_leg_r6 both tilt forward by pi/4 about x from pivots half a unit
        // apart in z.
        this.setRotationAngle(this.right_leg_r5, 0.7854F, 0.0F, 0.0F);
        this.right_leg_r5.field_78804_l.add(new ModelBox(this.right_leg_r5, 23, 14, -2.5F, 0.75F, -7.75F, 5, 3, 4, 0.0F, false));

        this.right_leg_r6 = new ModelRenderer(this);
        this.right_leg_r6.func_78793_a(0.0F, 3.75F, 10.0F);
        this.principal.func_78792_a(this.right_leg_r6);
        this.setRotationAngle(this.right_leg_r6, 0.7854F, 0.0F, 0.0F);
        this.right_leg_r6.field_78804_l.add(new ModelBox(this.right_leg_r6, 0, 24, -3.5F, -5.25F, -11.25F, 7, 6, 4, 0.0F, false));

        this.Grande_r2 = new ModelRenderer(this);
        this.Grande_r2.func_78793_a(0.0F, 3.75F, 11.0F);
        this.principal.func_78792_a(this.Grande_r2);
        this.setRotationAngle(this.Grande_r2, 0.0F, 0.7854F, 0.0F);
        // Mirror of Grande_r1: the flat box spans x 2..6 instead of -6..-2, and the y turn has the
        // opposite sign.
        this.Grande_r2.field_78804_l.add(new ModelBox(this.Grande_r2, 20, 10, 2.0F, -0.75F, -10.0F, 4, 0, 4, 0.0F, false));
        // Hang the tail on the root bone inherited from the base modification model
        this.bone.func_78792_a(principal);
    }

    /**
     * Draws only the inherited bone, which renders its children with their pivots and rotations,
     * so principal appears only because the constructor attached it there; the motion arguments
     * are unused and the pose stays fixed.
     */
    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.bone.func_78785_a(scale);
    }

    /**
     * Writes the part's x, y and z rotation fields in radians directly; the angles are neither
     * bounded nor normalized here.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
