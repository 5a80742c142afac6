/*
 * Builds a two-box attachment directly under the inherited bone and turns it with the player's
 * head each frame. It is reset to level when the player is KO.
 */
package fr.garvania.client.model.modifications.models.fishman;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class FishmanNoseModel extends AbstractPlayerModificationModel {
    private final ModelRenderer main;

    public FishmanNoseModel() {
        field_78090_t = 32;
        field_78089_u = 32;

        main = new ModelRenderer(this);
        main.func_78793_a(0.0F, 0.0F, 0.0F);
        // A zero-height plate, 4 wide and 8 deep, spanning z -12 to -4, with a 1 by 1 by 6 bar
        // half a unit above it.
        main.field_78804_l.add(new ModelBox(main, 0, 0, -2.0F, -2.5F, -12.0F, 4, 0, 8, 0.0F, false));
        main.field_78804_l.add(new ModelBox(main, 0, 2, -0.5F, -3.0F, -10.0F, 1, 1, 6, 0.0F, false));

        bone.func_78792_a(main);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        bone.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        boolean isKO = entityIn instanceof EntityPlayer && PlayerKOHandler.isPlayerInKO((EntityPlayer) entityIn);
        if (isKO) {
            this.main.field_78796_g = 0;
            this.main.field_78795_f = 0;
            return;
        }

        boolean isElytraFlying = entityIn instanceof EntityLivingBase && ((EntityLivingBase) entityIn).func_184599_cB() > 4;
        // The vertical offset is written on every frame that is not KO rather than in the
        // constructor. Because the KO branch returns first, a KO frame leaves whatever offset was
        // last set.
        main.field_82908_p = -0.03f;
        // Degrees are converted to radians via pi/180. For example, a head pitch of -45 becomes
        // about -0.785.
        this.main.field_78796_g = netHeadYaw * 0.017453292F;
        // When func_184599_cB() exceeds 4, pitch is held at -pi/4 instead of following the head.
        if (isElytraFlying) {
            this.main.field_78795_f = -0.7853982F;
        } else {
            this.main.field_78795_f = headPitch * 0.017453292F;
        }
    }

    /**
     * Writes X, Y and Z rotation angles in radians onto the given part.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
