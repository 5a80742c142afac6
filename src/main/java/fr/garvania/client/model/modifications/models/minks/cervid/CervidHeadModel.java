/*
 * Builds a small snout and two side plates for the player's head and keeps them aligned with the
 * head's rotation. The constructor puts two boxes directly on the head renderer and two mirrored,
 * tilted children under it, then attaches the head to the inherited bone. The rotation hook sets
 * head yaw and pitch from knock-out state, elytra flight or the view, and the render hook draws
 * the bone with those angles.
 */
package fr.garvania.client.model.modifications.models.minks.cervid;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class CervidHeadModel extends AbstractPlayerModificationModel
{
    private final ModelRenderer bipedHead;
    private final ModelRenderer bipedHead_r1;
    private final ModelRenderer bipedHead_r2;

    public CervidHeadModel() {
        field_78090_t = 32;
        field_78089_u = 32;

        this.bipedHead = new ModelRenderer(this);
        this.bipedHead.func_78793_a(0.0F, 0.0F, 0.0F);
        // The 3 by 3 by 3 block sits in front of the face, spanning Z -7 to -4. The smaller box
        // added next starts at Z -7.25 and Y -3.25, so it pokes out slightly ahead of this block
        // and above it.
        this.bipedHead.field_78804_l.add(new ModelBox(this.bipedHead, 0, 4, -1.5F, -3.0F, -7.0F, 3, 3, 3, 0.0F, true));
        this.bipedHead.field_78804_l.add(new ModelBox(this.bipedHead, 9, 4, -1.0F, -3.25F, -7.25F, 2, 2, 1, 0.0F, true));

        this.bipedHead_r1 = new ModelRenderer(this);
        this.bipedHead_r1.func_78793_a(5.5F, -8.25F, -5.5F);
        this.bipedHead.func_78792_a(this.bipedHead_r1);
        // Z rotation of -0.5672 rad (about 32.5 degrees). The twin piece uses +0.5672 at the
        // mirrored pivot, so the two lean in opposite directions.
        this.setRotationAngle(this.bipedHead_r1, 0.0F, 0.0F, -0.5672F);
        this.bipedHead_r1.field_78804_l.add(new ModelBox(this.bipedHead_r1, 10, 10, -2.0F, -1.5F, 5.5F, 4, 3, 1, 0.0F, true));

        this.bipedHead_r2 = new ModelRenderer(this);
        this.bipedHead_r2.func_78793_a(-5.5F, -8.25F, -5.5F);
        this.bipedHead.func_78792_a(this.bipedHead_r2);
        this.setRotationAngle(this.bipedHead_r2, 0.0F, 0.0F, 0.5672F);
        this.bipedHead_r2.field_78804_l.add(new ModelBox(this.bipedHead_r2, 0, 10, -2.0F, -1.5F, 5.5F, 4, 3, 1, 0.0F, true));

        this.bone.func_78792_a(bipedHead);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        boolean isKO = entityIn instanceof EntityPlayer && PlayerKOHandler.isPlayerInKO((EntityPlayer) entityIn);
        // A knocked-out player keeps a neutral head. Returning here leaves the vertical offset
        // unchanged.
        if (isKO) {
            this.bipedHead.field_78796_g = 0;
            this.bipedHead.field_78795_f = 0;
            return;
        }

        // After more than 4 ticks of elytra flight, the pitch is fixed at -π/4, about -45 degrees.
        boolean isElytraFlying = entityIn instanceof EntityLivingBase && ((EntityLivingBase) entityIn).func_184599_cB() > 4;

        this.bipedHead.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
        // The vertical offset is forced back to zero on every normal update.
        this.bipedHead.field_82908_p = 0.0F;
        if (isElytraFlying) {
            this.bipedHead.field_78795_f = (-(float) Math.PI / 4F);
        } else {
            this.bipedHead.field_78795_f = headPitch * ((float) Math.PI / 180F);
        }
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Renders the bone subtree with whatever angles the last rotation update left.
        this.bone.func_78785_a(scale);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
