/*
 * Builds a head attachment on a 128 by 128 texture. A head renderer carries a hair renderer tilted
 * back, which carries five posed renderers with one box each, and the whole tree hangs from the
 * inherited bone. Drawing only that bone draws every part. Each frame the angle method aims only
 * the head renderer from the player's look, so the hair turns with it; a knocked-out player's head
 * is set level instead.
 */
package fr.garvania.client.model.modifications.models.minks;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class MinksSulongModel extends AbstractPlayerModificationModel {

    private final ModelRenderer bipedHead;
    private final ModelRenderer bipedHead_Hair;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;

    public MinksSulongModel() {
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        this.bipedHead = new ModelRenderer(this);
        this.bipedHead.func_78793_a(0.0F, 1.0F, 0.0F);


        this.bipedHead_Hair = new ModelRenderer(this);
        this.bipedHead_Hair.func_78793_a(0.0F, -3.5695F, 9.4344F);
        this.bipedHead.func_78792_a(this.bipedHead_Hair);
        // -0.3491 rad is about -20 degrees about X. The five boxes below are placed in this tilted
        // frame, so changing this angle moves them all together.
        this.setRotationAngle(this.bipedHead_Hair, -0.3491F, 0.0F, 0.0F);


        // cube_r1 and cube_r4 are mirror images. They have opposite X pivots, opposite Y and Z
        // angles, and boxes spanning x -10 to -7 and 7 to 10, and both read the same texture area
        // at (0, 30).
        this.cube_r1 = new ModelRenderer(this);
        this.cube_r1.func_78793_a(2.0F, 7.5695F, -6.4344F);
        this.bipedHead_Hair.func_78792_a(this.cube_r1);
        this.setRotationAngle(this.cube_r1, 0.3597F, -0.3892F, -0.054F);
        this.cube_r1.field_78804_l.add(new ModelBox(this.cube_r1, 0, 30, -10.0F, -7.0F, -1.0F, 3, 7, 20, 0.0F, false));

        this.cube_r2 = new ModelRenderer(this);
        this.cube_r2.func_78793_a(0.0F, 0.8449F, 11.2119F);
        this.bipedHead_Hair.func_78792_a(this.cube_r2);
        this.setRotationAngle(this.cube_r2, -0.1745F, 0.0F, 0.0F);
        this.cube_r2.field_78804_l.add(new ModelBox(this.cube_r2, 37, 50, -5.0F, -5.0F, -4.5F, 10, 10, 9, 0.0F, false));

        this.cube_r3 = new ModelRenderer(this);
        this.cube_r3.func_78793_a(0.0F, 0.5695F, -6.4344F);
        this.bipedHead_Hair.func_78792_a(this.cube_r3);
        this.setRotationAngle(this.cube_r3, 0.7418F, 0.0F, 0.0F);
        this.cube_r3.field_78804_l.add(new ModelBox(this.cube_r3, 26, 30, -5.0F, -6.0F, -1.0F, 10, 6, 14, 0.0F, false));

        this.cube_r4 = new ModelRenderer(this);
        this.cube_r4.func_78793_a(-2.0F, 7.5695F, -6.4344F);
        this.bipedHead_Hair.func_78792_a(this.cube_r4);
        this.setRotationAngle(this.cube_r4, 0.3597F, 0.3892F, 0.054F);
        this.cube_r4.field_78804_l.add(new ModelBox(this.cube_r4, 0, 30, 7.0F, -7.0F, -1.0F, 3, 7, 20, 0.0F, false));

        this.cube_r5 = new ModelRenderer(this);
        this.cube_r5.func_78793_a(0.0F, 7.5695F, -9.4344F);
        this.bipedHead_Hair.func_78792_a(this.cube_r5);
        this.setRotationAngle(this.cube_r5, 0.1309F, 0.0F, 0.0F);
        this.cube_r5.field_78804_l.add(new ModelBox(this.cube_r5, 0, 0, -7.0F, -10.0F, -1.0F, 14, 10, 20, 0.0F, false));

        // Linking to bone is what gets the tree drawn, because func_78088_a renders only bone.
        this.bone.func_78792_a(this.bipedHead);

    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                             float headPitch, float scale) {
        this.bone.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                             float headPitch, float scaleFactor, Entity entityIn) {
        // For a knocked-out player, yaw and pitch become zero and the method returns before the
        // elytra check, so KO overrides flight.
        boolean isKO = entityIn instanceof EntityPlayer && PlayerKOHandler.isPlayerInKO((EntityPlayer) entityIn);
        if (isKO) {
            this.bipedHead.field_78796_g = 0f;
            this.bipedHead.field_78795_f = 0f;
            return;
        }

        // While elytra flying, the head pitch is fixed
        boolean isElytraFlying = entityIn instanceof EntityLivingBase
                && ((EntityLivingBase) entityIn).func_184599_cB() > 4;

        // 0.017453292 is pi/180, converting degrees to radians: a netHeadYaw of 90 gives about
        // 1.5708.
        this.bipedHead.field_78796_g = netHeadYaw * 0.017453292F;

        if (isElytraFlying) {
            // -pi/4 is -45 degrees. Flight counts only once the elytra tick count exceeds 4, so
            // the first ticks still follow headPitch.
            this.bipedHead.field_78795_f = -((float) Math.PI / 4F);
        } else {
            this.bipedHead.field_78795_f = headPitch * 0.017453292F;
        }
    }

    /**
     * Writes absolute X, Y and Z angles in radians onto the given renderer, replacing earlier
     * values. The constructor uses it to pose the fixed parts.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
