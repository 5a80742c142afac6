/*
 * Builds a small head attachment from four boxes on one head renderer, using a 32 by 32 texture,
 * hung from the inherited bone and drawn through it. Each frame the angle method turns the
 * renderer with the player's yaw and pitch. It holds pitch at -45 degrees during elytra flight and
 * zeroes both angles for a knocked-out player.
 */
package fr.garvania.client.model.modifications.models.minks.bear;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class BearHeadModel extends AbstractPlayerModificationModel {

    private final ModelRenderer bipedHead;

    public BearHeadModel() {
        this.field_78090_t = 32;
        this.field_78089_u = 32;

        this.bipedHead = new ModelRenderer(this);
        this.bipedHead.func_78793_a(0.0F, 0.0F, 0.0F);


        // The boxes at texture (8, 8) and (0, 6) form a left-right pair: each is 3 wide, spanning
        // x -4 to -1 and 1 to 4, at the same height and depth.
        this.bipedHead.field_78804_l.add(new ModelBox(this.bipedHead, 8, 8, -4.0F, -10.0F, -1.0F, 3, 2, 2, 0.0F, false));
        this.bipedHead.field_78804_l.add(new ModelBox(this.bipedHead, 0, 0, -2.0F, -3.0F, -7.0F, 4, 3, 3, 0.0F, false));
        this.bipedHead.field_78804_l.add(new ModelBox(this.bipedHead, 0, 10, -1.0F, -3.25F, -7.5F, 2, 2, 1, 0.0F, false));
        this.bipedHead.field_78804_l.add(new ModelBox(this.bipedHead, 0, 6, 1.0F, -10.0F, -1.0F, 3, 2, 2, 0.0F, false));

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

        // KO wins over every other case: both angles become zero and the early return skips the
        // yaw and pitch code below.
        boolean isKO = entityIn instanceof EntityPlayer && PlayerKOHandler.isPlayerInKO((EntityPlayer) entityIn);
        if (isKO) {
            this.bipedHead.field_78796_g = 0f;
            this.bipedHead.field_78795_f = 0f;
            return;
        }

        // While elytra flying, the head pitch is fixed
        boolean isElytraFlying = entityIn instanceof EntityLivingBase
                && ((EntityLivingBase) entityIn).func_184599_cB() > 4;

        // Converts degrees to radians via pi/180; a headPitch of 30 gives about 0.5236.
        this.bipedHead.field_78796_g = netHeadYaw * 0.017453292F;
        if (isElytraFlying) {
            this.bipedHead.field_78795_f = -((float) Math.PI / 4F);
        } else {
            this.bipedHead.field_78795_f = headPitch * 0.017453292F;
        }
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

}
