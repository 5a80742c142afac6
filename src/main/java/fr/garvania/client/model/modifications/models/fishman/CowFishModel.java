/*
 * Builds a small two-box attachment and turns it with the player's head each frame. The
 * constructor nests cube_r1 under principal, and principal under the inherited bone. The head
 * rotation written to principal in the frame update therefore carries cube_r1's fixed tilt along
 * with it. Rendering always starts from bone.
 */
package fr.garvania.client.model.modifications.models.fishman;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class CowFishModel extends AbstractPlayerModificationModel {
    private final ModelRenderer principal;
    private final ModelRenderer cube_r1;

    public CowFishModel() {
        // Texture is 16 by 16, and the UV origins below, (0,0) and (0,4), must fit inside it.
        field_78090_t = 16;
        field_78089_u = 16;

        principal = new ModelRenderer(this);
        principal.func_78793_a(0.0F, 0.0F, 0.0F);


        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
        principal.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, -0.6109F, 0.0F, 0.0F);
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 0, -0.5F, -1.5F, -2.0F, 1, 1, 3, 0.0F, false));
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 4, -5.5F, -1.5F, -2.0F, 1, 1, 3, 0.0F, false));

        // These offsets move only cube_r1 within principal's frame, while principal itself stays
        // at the origin it pivots on.
        cube_r1.field_82908_p = -0.4f;
        cube_r1.field_82907_q = -0.35f;
        cube_r1.field_82906_o = 0.15f;

        bone.func_78792_a(principal);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        bone.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        // A player in KO gets a level head: yaw and pitch are reset to zero, and the flight check
        // is skipped.
        boolean isKO = entityIn instanceof EntityPlayer && PlayerKOHandler.isPlayerInKO((EntityPlayer) entityIn);
        if (isKO) {
            this.principal.field_78796_g = 0;
            this.principal.field_78795_f = 0;
            return;
        }

        boolean isElytraFlying = entityIn instanceof EntityLivingBase && ((EntityLivingBase) entityIn).func_184599_cB() > 4;
        // Yaw arrives in degrees and is converted to radians by multiplying by pi/180. For
        // example, 90 degrees becomes about 1.5708.
        this.principal.field_78796_g = netHeadYaw * 0.017453292F;
        // When func_184599_cB() is above 4, pitch is fixed at -pi/4 (minus 45 degrees) instead of
        // following the head.
        if (isElytraFlying) {
            this.principal.field_78795_f = -0.7853982F;
        } else {
            this.principal.field_78795_f = headPitch * 0.017453292F;
        }
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
