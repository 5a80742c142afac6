/*
 * Builds a pair of antler meshes for the player's head and turns them with the head. The
 * constructor hangs two mirrored child groups of four boxes each under a head renderer, and
 * attaches that renderer to the inherited bone. The rotation hook then sets the head renderer's
 * yaw and pitch from knock-out state, elytra flight or the player's view, and both antler groups
 * follow it as children. The render hook only draws the bone with the current angles, so the pose
 * must be set before drawing.
 */
package fr.garvania.client.model.modifications.models.minks.cervid;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class CervidAntlersModel extends AbstractPlayerModificationModel
{
    /**
     * Head pivot at the origin. Its yaw and pitch are rewritten on every rotation update, and the
     * two antler groups inherit them as children.
     */
    private final ModelRenderer bipedHead;
    private final ModelRenderer bipedHead_r3;
    private final ModelRenderer bipedHead_r5;

    public CervidAntlersModel() {
        // The texture sheet is 32 by 32 pixels, and the UV origins of the boxes below index into
        // it.
        field_78090_t = 32;
        field_78089_u = 32;

        this.bipedHead = new ModelRenderer(this);
        this.bipedHead.func_78793_a(0.0F, 0.0F, 0.0F);


        this.bipedHead_r3 = new ModelRenderer(this);
        // The other group uses this pivot with X negated and the Z tilt reversed, which keeps the
        // pair symmetric.
        this.bipedHead_r3.func_78793_a(6.5381F, -11.1396F, -6.8774F);
        this.bipedHead.func_78792_a(this.bipedHead_r3);
        // Tilts about X by -0.3491 rad (about 20 degrees) and about Z by 0.2618 rad (about 15
        // degrees).
        this.setRotationAngle(this.bipedHead_r3, -0.3491F, 0.0F, 0.2618F);
        this.bipedHead_r3.field_78804_l.add(new ModelBox(this.bipedHead_r3, 0, 2, -4.0112F, -1.5019F, 10.3573F, 7, 1, 1, 0.0F, true));
        this.bipedHead_r3.field_78804_l.add(new ModelBox(this.bipedHead_r3, 12, 14, -5.0112F, -3.5019F, 10.3573F, 1, 6, 1, 0.0F, true));
        this.bipedHead_r3.field_78804_l.add(new ModelBox(this.bipedHead_r3, 8, 14, 2.9276F, -6.6497F, 10.4651F, 1, 6, 1, 0.0F, true));
        this.bipedHead_r3.field_78804_l.add(new ModelBox(this.bipedHead_r3, 16, 0, -2.0112F, -4.5019F, 10.3573F, 1, 3, 1, 0.0F, true));

        this.bipedHead_r5 = new ModelRenderer(this);
        this.bipedHead_r5.func_78793_a(-6.5381F, -11.1396F, -6.8774F);
        this.bipedHead.func_78792_a(this.bipedHead_r5);
        this.setRotationAngle(this.bipedHead_r5, -0.3491F, 0.0F, -0.2618F);
        // Mirrors the first box of the other group: this one spans X from -2.9888 to 4.0112, the
        // negation of -4.0112 to 2.9888.
        this.bipedHead_r5.field_78804_l.add(new ModelBox(this.bipedHead_r5, 0, 0, -2.9888F, -1.5019F, 10.3573F, 7, 1, 1, 0.0F, true));
        this.bipedHead_r5.field_78804_l.add(new ModelBox(this.bipedHead_r5, 0, 14, -3.9276F, -6.6497F, 10.4651F, 1, 6, 1, 0.0F, true));
        this.bipedHead_r5.field_78804_l.add(new ModelBox(this.bipedHead_r5, 14, 6, 1.0112F, -4.5019F, 10.3573F, 1, 3, 1, 0.0F, true));
        this.bipedHead_r5.field_78804_l.add(new ModelBox(this.bipedHead_r5, 4, 14, 4.0112F, -3.5019F, 10.3573F, 1, 6, 1, 0.0F, true));

        bone.func_78792_a(bipedHead);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        // A knocked-out player gets zero yaw and pitch. The early return also skips the vertical
        // offset reset further down.
        boolean isKO = entityIn instanceof EntityPlayer && PlayerKOHandler.isPlayerInKO((EntityPlayer) entityIn);
        if (isKO) {
            this.bipedHead.field_78796_g = 0;
            this.bipedHead.field_78795_f = 0;
            return;
        }

        // Elytra flight counts only after more than 4 ticks. From then on the pitch is fixed
        // instead of following the view.
        boolean isElytraFlying = entityIn instanceof EntityLivingBase && ((EntityLivingBase) entityIn).func_184599_cB() > 4;

        // Converts degrees to radians, so a yaw of 90 gives about 1.5708.
        this.bipedHead.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
        this.bipedHead.field_82908_p = 0.0F;
        if (isElytraFlying) {
            this.bipedHead.field_78795_f = (-(float) Math.PI / 4F);
        } else {
            this.bipedHead.field_78795_f = headPitch * ((float) Math.PI / 180F);
        }
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Draws only what is attached to the bone, using the angles left by the last rotation
        // update.
        this.bone.func_78785_a(scale);
    }

    /**
     * Stores X, Y and Z rotations in radians on the given renderer. Here only the constructor
     * calls it, to set the fixed tilts of the child groups.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
