/*
 * Builds a tail attachment: bb_main, pivoted below and behind the origin, holds two angled boxes
 * and hangs from the inherited bone. renderWithRotations is the animated path. It keeps a base X
 * angle in previousRotationX across calls and eases it toward a target set by falling or walking.
 * It then adds a walking sway and sneak offsets, draws, and restores most saved values. render is
 * a fixed-pose path that sets absolute values and draws.
 */
package fr.garvania.client.model.modifications.models.minks.canine;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

public class CanineTailModel extends AbstractPlayerModificationModel {

    private final ModelRenderer bb_main;
    private final ModelRenderer bipedBody_r1;
    private final ModelRenderer bipedBody_r2;

    /**
     * Base tail angle in radians, carried between renderWithRotations calls without sway, so
     * easing continues smoothly frame to frame.
     */
    private float previousRotationX = 0f;

    public CanineTailModel() {
        this.field_78090_t = 32;
        this.field_78089_u = 32;

        this.bb_main = new ModelRenderer(this);
        this.bb_main.func_78793_a(0.0F, 11.0F, 2.0F);


        this.bipedBody_r1 = new ModelRenderer(this);
        this.bipedBody_r1.func_78793_a(0.0F, -4.0F, -1.6856F);
        this.bb_main.func_78792_a(this.bipedBody_r1);
        this.setRotationAngle(this.bipedBody_r1, -2.0071F, 0.0F, -3.1416F);
        this.bipedBody_r1.field_78804_l.add(
                new ModelBox(this.bipedBody_r1, 0, 0, -2.0F, -2.2665F, -14.7373F, 4, 2, 8, 0.0F, false));

        this.bipedBody_r2 = new ModelRenderer(this);
        this.bipedBody_r2.func_78793_a(0.0F, -4.0F, -1.6856F);
        this.bb_main.func_78792_a(this.bipedBody_r2);
        this.setRotationAngle(this.bipedBody_r2, -2.3562F, 0.0F, 3.1416F);
        this.bipedBody_r2.field_78804_l.add(
                new ModelBox(this.bipedBody_r2, 0, 10, -1.0F, 0.1313F, -7.0256F, 2, 2, 3, 0.0F, false));

        this.bone.func_78792_a(this.bb_main);

    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                             float headPitch, float scale) {
        this.bone.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                             float headPitch, float scaleFactor, Entity entityIn) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor,
                entityIn);
        // Sway is cos(limbSwing * 0.6662) * 1.4 * limbSwingAmount / 8; at limbSwing 0 and
        // limbSwingAmount 1 it is 0.175 rad. renderWithRotations replaces this angle at its start.
        this.bb_main.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount / 8.0F;
    }

    public void renderWithRotations(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                                    float headPitch, float scaleFactor, Entity entityIn, float scale, boolean isSneak) {
        // Starts from the stored base angle rather than the angle the last draw left, so the sway
        // and sneak tilt added later never build up.
        this.bb_main.field_78795_f = previousRotationX;
        float oldRotateAngleX = previousRotationX;
        float oldRotateAngleY = bb_main.field_78796_g;
        float oldRotateAngleZ = bb_main.field_78808_h;
        float oldOffsetX = bb_main.field_82906_o;
        float oldOffsetY = bb_main.field_82908_p;
        float oldOffsetZ = bb_main.field_82907_q;

        // Make tail up or down
        if (entityIn.field_70181_x < -0.1) {
            // If falling, make the tail go up
            if (bb_main.field_78795_f >= 2f) {
                bb_main.field_78795_f = 2f;
            } else {
                // While falling faster than 0.1 per tick, the angle rises 0.05 per call up to 2;
                // from 0 it reaches the cap after about 40 calls.
                bb_main.field_78795_f += 0.05F;
            }
        } else if (limbSwingAmount > 0.1) {
            // While walking, ease the tail towards its walking angle
            if (bb_main.field_78795_f > 1f) {
                bb_main.field_78795_f -= 0.05F;
            } else if (bb_main.field_78795_f < 1f) {
                bb_main.field_78795_f += 0.05F;
            }
            // Float steps of 0.05 seldom land exactly on 1, so any value within 0.05 snaps to it
            // and stops the angle bouncing around the target.
            if (Math.abs(bb_main.field_78795_f - 1f) < 0.05F) {
                bb_main.field_78795_f = 1f;
            }
        } else {
            // When the player is neither falling nor walking, the angle eases back toward 0 by the
            // same 0.05 per call, with the same snap.
            if (bb_main.field_78795_f > 0f) {
                bb_main.field_78795_f -= 0.05F;
            } else if (bb_main.field_78795_f < 0f) {
                bb_main.field_78795_f += 0.05F;
            }
            if (Math.abs(bb_main.field_78795_f - 0f) < 0.05F) {
                bb_main.field_78795_f = 0f;
            }
        }
        // Saved before the sway and sneak additions, so only the eased base carries over to the
        // next call.
        previousRotationX = bb_main.field_78795_f;

        // If player is walking, simulates a movement for the tail
        bb_main.field_78795_f += MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount / 8.0F;

        if (isSneak) {
            bb_main.field_78800_c = 0.0F;
            // Sneaking adds 0.5 rad of tilt and shifts the offsets. The offsets are restored after
            // drawing, so they do not accumulate.
            bb_main.field_78795_f += 0.5F;
            bb_main.field_82907_q += 0.30F;
            bb_main.field_82908_p += -0.25F;
        } else {
            bb_main.field_78800_c = 0.0F;
            bb_main.field_78795_f += 0.0F;
            bb_main.field_82907_q += 0.0F;
            bb_main.field_82908_p += 0.0F;
        }

        this.bone.func_78785_a(scale);

        // Y and Z angles and the offsets return to their saved values. X is not restored here, but
        // the next call resets it from previousRotationX.
        bb_main.field_78796_g = oldRotateAngleY;
        bb_main.field_78808_h = oldRotateAngleZ;
        bb_main.field_82906_o = oldOffsetX;
        bb_main.field_82908_p = oldOffsetY;
        bb_main.field_82907_q = oldOffsetZ;
    }

    public void render(float scale, boolean isSneak) {
        // Unlike renderWithRotations, this writes absolute values and restores nothing, so the
        // sneak offsets stay on bb_main until a later call overwrites them.
        if (isSneak) {
            bb_main.field_78800_c = 0.0F;
            bb_main.field_78795_f = 0.5F;
            bb_main.field_82907_q = 0.70F;
            bb_main.field_82908_p = -0.25F;
        } else {
            bb_main.field_78800_c = 0.0F;
            bb_main.field_78795_f = 0.0F;
            bb_main.field_82907_q = 0.0F;
            bb_main.field_82908_p = 0.0F;
        }
        this.bone.func_78785_a(scale);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
