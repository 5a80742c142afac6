/*
 * Builds a shark-style back fin from two tilted pieces that share one pivot, and draws it under
 * the inherited bone renderer with a sneaking pose chosen on each call. bb_main is the movable
 * root. Its children keep their fixed tilts, while render(scale, sneaking) rewrites only bb_main's
 * rotation and offsets before drawing bone.
 */
package fr.garvania.client.model.modifications.models.mermaid;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class BackSharkFinModel extends AbstractPlayerModificationModel {
    private final ModelRenderer bb_main;
    private final ModelRenderer right_leg_r1;
    private final ModelRenderer right_leg_r2;

    public BackSharkFinModel() {
        field_78090_t = 64;
        field_78089_u = 64;

        bb_main = new ModelRenderer(this);
        bb_main.func_78793_a(0.0F, 24.0F, 0.0F);


        // Both pieces pivot at the same point but tilt by different X angles, -0.5672 and -0.7418
        // rad (about -32.5° and -42.5°), so their boxes fan apart into the fin outline.
        right_leg_r1 = new ModelRenderer(this);
        right_leg_r1.func_78793_a(0.0F, -18.1136F, -1.8812F);
        bb_main.func_78792_a(right_leg_r1);
        setRotationAngle(right_leg_r1, -0.5672F, 0.0F, 0.0F);
        right_leg_r1.field_78804_l.add(new ModelBox(right_leg_r1, 34, 0, -0.5F, -0.8125F, -2.6875F, 1, 1, 3, 0.0F, false));
        // UV layouts must not overlap: this 1x2x7 box at 18,5 spans 2*(1+7)=16 wide, ending at
        // u=34, which is exactly where the 1x1x3 box above starts.
        right_leg_r1.field_78804_l.add(new ModelBox(right_leg_r1, 18, 5, -0.5F, -0.3125F, -2.6875F, 1, 2, 7, 0.0F, false));

        right_leg_r2 = new ModelRenderer(this);
        right_leg_r2.func_78793_a(0.0F, -18.1136F, -1.8812F);
        bb_main.func_78792_a(right_leg_r2);
        setRotationAngle(right_leg_r2, -0.7418F, 0.0F, 0.0F);
        right_leg_r2.field_78804_l.add(new ModelBox(right_leg_r2, 11, 26, -0.5F, -1.1281F, -2.8182F, 1, 1, 7, 0.0F, false));

        bone.func_78792_a(bb_main);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        bone.func_78785_a(scale);
    }

    public void render(float scale, boolean sneaking) {
        // Sneaking tilts the whole fin 0.5 rad about X and shifts it by 0.65 on Z and -0.4 on Y.
        // The else branch zeroes the same four fields so that no sneak pose carries into the next
        // frame.
        if (sneaking){
            bb_main.field_78800_c = 0.0F;
            bb_main.field_78795_f = 0.5F;
            bb_main.field_82907_q = 0.65F;
            bb_main.field_82908_p = -0.4F;
        }else{
            bb_main.field_78800_c = 0.0F;
            bb_main.field_78795_f = 0.0F;
            bb_main.field_82907_q = 0.0F;
            bb_main.field_82908_p = 0.0F;
        }
        bone.func_78785_a(scale);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
