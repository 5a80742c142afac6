/*
 * Animates a long thin tail whose lift eases toward a target angle frame by frame. The tail box
 * hangs under a root renderer attached to the inherited bone. renderWithRotations steps the root's
 * X rotation by 0.05 rad per call toward a target chosen from falling, moving or standing, and
 * keeps that eased value in a field. It then adds a leg-swing wiggle and sneak offsets before
 * drawing. render(scale, sneaking) instead draws a fixed pose and leaves the stored value alone.
 */
package fr.garvania.client.model.modifications.models.minks.feline;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

public class FelineTailModel extends AbstractPlayerModificationModel {
    private final ModelRenderer bb_main;
    private final ModelRenderer bipedBody_r1;
    /**
     * Eased X rotation from the last renderWithRotations call, saved before the swing and sneak
     * terms are added. It starts at 0.
     */
    private float previousRotationX = 0.0f;

    public FelineTailModel() {
        field_78090_t = 64;
        field_78089_u = 64;

        bb_main = new ModelRenderer(this);
        bb_main.func_78793_a(0.0F, 10.5F, 0.5F);

        bipedBody_r1 = new ModelRenderer(this);
        bipedBody_r1.func_78793_a(0.0F, 5.5F, 5.5F);
        bb_main.func_78792_a(bipedBody_r1);
        setRotationAngle(bipedBody_r1, -0.9163F, 0.0F, 0.0F);
        // A 2 by 2 by 15 box centered on its pivot along Z, tilted by -0.9163 rad (about -52.5
        // degrees).
        bipedBody_r1.field_78804_l.add(new ModelBox(bipedBody_r1, 0, 0, -1.0F, -1.0F, -7.5F, 2, 2, 15, 0.0F, false));

        bone.func_78792_a(bb_main);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.bone.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        // Swing is cos(limbSwing × 0.6662) × 1.4 × amount / 8, so at an amount of 1 the tail sways
        // up to 0.175 rad. renderWithRotations overwrites this X rotation with the stored value
        // when it starts.
        this.bb_main.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount / 8.0F;
    }

    public void renderWithRotations(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn, float scale, boolean sneaking) {
        // Restores the eased angle, so swing and sneak additions from the previous frame do not
        // build up.
        this.bb_main.field_78795_f = previousRotationX;
        float oldRotateAngleY = bb_main.field_78796_g;
        float oldRotateAngleZ = bb_main.field_78808_h;
        float oldOffsetX = bb_main.field_82906_o;
        float oldOffsetY = bb_main.field_82908_p;
        float oldOffsetZ = bb_main.field_82907_q;

        // The pivot height is forced to 11 on every call, overriding the 10.5 set in the
        // constructor.
        bb_main.field_78797_d = 11F;

        // Falling faster than 0.1 per tick raises the angle by 0.05 per call until it reaches
        // 1.65. From 1.62 it goes to 1.67 once, then is clamped to 1.65 on the next call.
        if (entityIn.field_70181_x < -0.1) {
            if (this.bb_main.field_78795_f >= 1.65f) {
                this.bb_main.field_78795_f = 1.65f;
            } else {
                this.bb_main.field_78795_f += 0.05f;
            }
        }
        else if (limbSwingAmount > 0.1) {
            // running/walking animation
            if (this.bb_main.field_78795_f > 1.0f) {
                this.bb_main.field_78795_f -= 0.05f;
            }
            else if (this.bb_main.field_78795_f < 1.0f) {
                this.bb_main.field_78795_f += 0.05f;
            }

            // Snaps to 1.0 when within 0.05 of it, so the 0.05 steps stop instead of overshooting
            // back and forth. For example, 0.97 steps to 1.02 and is then set to 1.0.
            if (Math.abs(this.bb_main.field_78795_f - 1.0f) < 0.05f) {
                this.bb_main.field_78795_f = 1.0f;
            }
        } else {
            // NOT running/walking animation
            if (this.bb_main.field_78795_f > 0.0f) {
                this.bb_main.field_78795_f -= 0.05f;
            }
            else if (this.bb_main.field_78795_f < 0.0f) {
                this.bb_main.field_78795_f += 0.05f;
            }

            // Any value below 0.05 is set to 0 here. For example, 0.12 steps to 0.07, and the next
            // call gives 0.02, which snaps to 0.
            if (this.bb_main.field_78795_f - 0.0f < 0.05f) {
                this.bb_main.field_78795_f = 0.0f;
            }
        }
        // Saved before the swing and sneak terms, so only the eased part carries over to the next
        // frame.
        previousRotationX = bb_main.field_78795_f;
        this.bb_main.field_78795_f += MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount / 8.0F;

        // Sneaking adds 0.5 rad and sets offsets of 0.35 on Z and -0.15 on Y. Otherwise the
        // offsets return to zero.
        if (sneaking) {
            bb_main.field_78800_c = 0.0F;
            bb_main.field_78795_f += 0.5f;
            bb_main.field_82907_q = 0.35f;
            bb_main.field_82908_p = -0.15F;
        } else {
            bb_main.field_78800_c = 0.0F;
            bb_main.field_78795_f += 0.0F;
            bb_main.field_82907_q = 0.0f;
            bb_main.field_82908_p = 0.0F;
        }

        this.bone.func_78785_a(scale);

        // The Y and Z rotations are put back after drawing.
        bb_main.field_78796_g = oldRotateAngleY;
        bb_main.field_78808_h = oldRotateAngleZ;
    }

    /**
     * Draws a fixed pose by setting an absolute angle and offsets. previousRotationX is not
     * changed, so the next renderWithRotations call resumes from the stored eased value.
     */
    public void render(float scale, boolean sneaking) {
        if (sneaking) {
            bb_main.field_78800_c = 0.0F;
            bb_main.field_78795_f = 0.5f;
            bb_main.field_82907_q = 0.7f;
            bb_main.field_82908_p = -0.25F;
        } else {
            bb_main.field_78800_c = 0.0F;
            bb_main.field_78795_f = 0.0F;
            bb_main.field_82907_q = 0.0f;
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
