/*
 * Builds a head attachment from three groups of boxes, all nested under principal, which is then
 * added to the inherited bone. Each frame the update turns principal to the player's head yaw and
 * pitch. Every group follows that rotation while keeping its own fixed tilt. A KO player is drawn
 * with the head at rest. When func_184599_cB() exceeds 4, pitch is held at minus 45 degrees.
 */
package fr.garvania.client.model.modifications.models.fishman;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class FighterFishmanModel extends AbstractPlayerModificationModel {
    private final ModelRenderer principal;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;

    public FighterFishmanModel() {
        field_78090_t = 32;
        field_78089_u = 32;

        principal = new ModelRenderer(this);
        principal.func_78793_a(0.0F, 0.0F, 0.0F);


        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
        principal.func_78792_a(cube_r3);
        // These three boxes sit high above the origin, at y from -29 to -25, and have no tilt of
        // their own, so they turn only with principal.
        cube_r3.field_78804_l.add(new ModelBox(principal, 0, 17, 0.0F, -28.0F, 3.0F, 0, 3, 2, 0.0F, false));
        cube_r3.field_78804_l.add(new ModelBox(principal, 0, 9, 0.0F, -29.0F, -4.0F, 0, 3, 7, 0.0F, false));
        cube_r3.field_78804_l.add(new ModelBox(principal, 10, 16, -0.5F, -27.0F, -5.0F, 1, 2, 4, 0.0F, false));

        cube_r1 = new ModelRenderer(this);
        // Pivot at x = -5 with boxes at local x -1..1, 0..1, 9..10 and 9..11. This places them at
        // -6..-4, -5..-4, 4..5 and 4..6, a mirrored pair on either side of the centre. All four
        // are tilted by -0.3927 rad about this pivot.
        cube_r1.func_78793_a(-5.0F, -20.0F, -2.5F);
        principal.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, -0.3927F, 0.0F, 0.0F);
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 3, -1.0F, -1.0F, -0.5F, 2, 3, 1, 0.0F, false));
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 7, 21, 0.0F, -3.0F, -0.5F, 1, 2, 1, 0.0F, false));
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 3, 21, 9.0F, -3.0F, -0.5F, 1, 2, 1, 0.0F, false));
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 16, 16, 9.0F, -1.0F, -0.5F, 2, 3, 1, 0.0F, false));

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(0.0F, -17.0F, -4.5F);
        principal.func_78792_a(cube_r2);
        // Zero-depth boxes form flat plates, tilted by -0.6109 rad about the pivot at (0, -17,
        // -4.5).
        setRotationAngle(cube_r2, -0.6109F, 0.0F, 0.0F);
        cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 0, -2.0F, -2.0F, 0.5F, 4, 3, 0, 0.0F, false));
        cube_r2.field_78804_l.add(new ModelBox(cube_r2, 4, 19, 2.0F, -2.0F, 0.5F, 3, 2, 0, 0.0F, false));
        cube_r2.field_78804_l.add(new ModelBox(cube_r2, 20, 20, -5.0F, -2.0F, 0.5F, 3, 2, 0, 0.0F, false));

        // One Y offset is shared by all three groups so they shift together. principal keeps no
        // offset, so the head rotation still pivots at the origin.
        float yOffset = 1.15f;
        cube_r3.field_82908_p = yOffset;
        cube_r1.field_82908_p = yOffset;
        cube_r2.field_82908_p = yOffset;

        bone.func_78792_a(principal);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        bone.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        // In KO the head is reset to level, and the yaw and pitch tracking below is skipped.
        boolean isKO = entityIn instanceof EntityPlayer && PlayerKOHandler.isPlayerInKO((EntityPlayer) entityIn);
        if (isKO) {
            this.principal.field_78796_g = 0;
            this.principal.field_78795_f = 0;
            return;
        }

        boolean isElytraFlying = entityIn instanceof EntityLivingBase && ((EntityLivingBase) entityIn).func_184599_cB() > 4;
        // Degrees are converted to radians via pi/180. For example, a head pitch of 30 becomes
        // about 0.5236.
        this.principal.field_78796_g = netHeadYaw * 0.017453292F;
        // When func_184599_cB() exceeds 4, pitch is pinned at -pi/4 whatever the head does.
        if (isElytraFlying) {
            this.principal.field_78795_f = -0.7853982F;
        } else {
            this.principal.field_78795_f = headPitch * 0.017453292F;
        }
    }

    /**
     * Writes X, Y and Z rotation in radians onto a part. The constructor uses it for the fixed
     * tilts of cube_r1 and cube_r2.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
