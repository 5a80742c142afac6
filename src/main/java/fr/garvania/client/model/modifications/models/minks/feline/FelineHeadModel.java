/*
 * Builds face parts on one head renderer and turns that renderer with the player's view. Four
 * child groups sit under it: a front group of three boxes, two mirrored tilted plates up high, and
 * one small front box. The constructor attaches the head to the inherited bone. The rotation hook
 * sets its yaw and pitch from knock-out state, elytra flight or the view, and the render hook
 * draws the bone with those angles.
 */
package fr.garvania.client.model.modifications.models.minks.feline;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class FelineHeadModel extends AbstractPlayerModificationModel
{
    private final ModelRenderer bipedHead;
    private final ModelRenderer bipedHead_r1;
    private final ModelRenderer bipedHead_r2;
    private final ModelRenderer bipedHead_r3;
    private final ModelRenderer bipedHead_r4;

    public FelineHeadModel() {
        field_78090_t = 32;
        field_78089_u = 32;

        // Pivot at the origin. All four child groups are placed relative to it, so rotating it
        // carries them together.
        this.bipedHead = new ModelRenderer(this);
        this.bipedHead.func_78793_a(0.0F, 0.0F, 0.0F);


        this.bipedHead_r1 = new ModelRenderer(this);
        this.bipedHead_r1.func_78793_a(-1.0F, -1.5F, -4.5F);
        this.bipedHead.func_78792_a(this.bipedHead_r1);
        this.setRotationAngle(this.bipedHead_r1, 0.2618F, 0.0F, 0.0F);
        // The first two boxes have zero depth and render as flat planes. They flank the 4 by 3 by
        // 2 block added last: X 3 to 5 and -3 to -1, around -1 to 3.
        this.bipedHead_r1.field_78804_l.add(new ModelBox(this.bipedHead_r1, 0, 12, 3.0F, -1.5F, -0.5F, 2, 3, 0, 0.0F, false));
        this.bipedHead_r1.field_78804_l.add(new ModelBox(this.bipedHead_r1, 10, 5, -3.0F, -1.5F, -0.5F, 2, 3, 0, 0.0F, false));
        this.bipedHead_r1.field_78804_l.add(new ModelBox(this.bipedHead_r1, 0, 0, -1.0F, -1.5F, -0.5F, 4, 3, 2, 0.0F, false));

        this.bipedHead_r2 = new ModelRenderer(this);
        this.bipedHead_r2.func_78793_a(3.0F, -9.0F, -1.5F);
        this.bipedHead.func_78792_a(this.bipedHead_r2);
        // Yaw of -0.3927 rad (22.5 degrees) and roll of 0.2182 rad (about 12.5 degrees). The twin
        // group at X -3 uses both angles with the opposite sign.
        this.setRotationAngle(this.bipedHead_r2, 0.0F, -0.3927F, 0.2182F);
        this.bipedHead_r2.field_78804_l.add(new ModelBox(this.bipedHead_r2, 9, 9, -1.5F, -1.5F, 0.5F, 4, 4, 1, 0.0F, false));

        this.bipedHead_r3 = new ModelRenderer(this);
        this.bipedHead_r3.func_78793_a(-3.0F, -9.0F, -1.5F);
        this.bipedHead.func_78792_a(this.bipedHead_r3);
        this.setRotationAngle(this.bipedHead_r3, 0.0F, 0.3927F, -0.2182F);
        this.bipedHead_r3.field_78804_l.add(new ModelBox(this.bipedHead_r3, 0, 5, -2.5F, -1.5F, 0.5F, 4, 4, 1, 0.0F, false));

        this.bipedHead_r4 = new ModelRenderer(this);
        this.bipedHead_r4.func_78793_a(0.0F, -2.5953F, -4.5259F);
        this.bipedHead.func_78792_a(this.bipedHead_r4);
        // Tilts about X by 0.1309 rad, about 7.5 degrees.
        this.setRotationAngle(this.bipedHead_r4, 0.1309F, 0.0F, 0.0F);
        this.bipedHead_r4.field_78804_l.add(new ModelBox(this.bipedHead_r4, 0, 10, -1.0F, -0.5F, -1.0F, 2, 1, 1, 0.0F, false));

        this.bone.func_78792_a(bipedHead);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Draws the bone subtree. The angles come from the last call to the rotation hook.
        this.bone.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        // A knocked-out player gets zero yaw and pitch, and the rest of the pose logic is skipped.
        boolean isKO = entityIn instanceof EntityPlayer && PlayerKOHandler.isPlayerInKO((EntityPlayer) entityIn);
        if (isKO) {
            this.bipedHead.field_78796_g = 0;
            this.bipedHead.field_78795_f = 0;
            return;
        }

        // More than 4 elytra ticks lock the pitch at -π/4 rather than following the view.
        boolean isElytraFlying = entityIn instanceof EntityLivingBase && ((EntityLivingBase) entityIn).func_184599_cB() > 4;

        // Converts degrees to radians, so a yaw of -45 becomes about -0.7854. The vertical offset
        // is left untouched in this model.
        this.bipedHead.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
        if (isElytraFlying) {
            this.bipedHead.field_78795_f = (-(float) Math.PI / 4F);
        } else {
            this.bipedHead.field_78795_f = headPitch * ((float) Math.PI / 180F);
        }
    }

    /**
     * Sets all three rotation angles in radians at once. The constructor uses it for the fixed
     * tilts.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
