/*
 * Builds a head attachment on a 32 by 32 texture from a head renderer and four child renderers
 * that share one pivot, 7 units below the head origin and slightly back, each turned roughly half
 * a turn. The tree hangs from the inherited bone and is drawn through it. The angle method moves
 * only the head renderer, so every child follows its yaw and pitch. Knockout zeroes those angles,
 * and elytra flight fixes the pitch.
 */
package fr.garvania.client.model.modifications.models.minks.canine;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class CanineHeadModel extends AbstractPlayerModificationModel {

    private final ModelRenderer bipedHead;
    private final ModelRenderer bipedHead_r1;
    private final ModelRenderer bipedHead_r2;
    private final ModelRenderer bipedHead_r3;
    private final ModelRenderer bipedHead_r4;

    public CanineHeadModel() {
        this.field_78090_t = 32;
        this.field_78089_u = 32;

        this.bipedHead = new ModelRenderer(this);
        this.bipedHead.func_78793_a(0.0F, 0.0F, 0.0F);


        this.bipedHead_r1 = new ModelRenderer(this);
        this.bipedHead_r1.func_78793_a(0.0F, 7.0F, 0.3144F);
        this.bipedHead.func_78792_a(this.bipedHead_r1);
        this.setRotationAngle(this.bipedHead_r1, -3.1416F, 0.0F, 3.1416F);


        this.bipedHead_r2 = new ModelRenderer(this);
        this.bipedHead_r2.func_78793_a(0.0F, 7.0F, 0.3144F);
        this.bipedHead.func_78792_a(this.bipedHead_r2);
        // With X at about -pi and Z at about pi, the combined rotation negates x and z and keeps
        // y. That is a half turn about the vertical axis, so these boxes face the opposite way to
        // their listed coordinates.
        this.setRotationAngle(this.bipedHead_r2, -3.1416F, 0.0F, -3.1416F);
        this.bipedHead_r2.field_78804_l.add(new ModelBox(this.bipedHead_r2, 0, 0, -0.5F, -9.25F, 5.1856F, 1, 1, 1, 0.0F,
                false));
        this.bipedHead_r2.field_78804_l.add(
                new ModelBox(this.bipedHead_r2, 6, 0, -1.0F, -10.25F, 5.1856F, 2, 1, 1, 0.0F, false));
        this.bipedHead_r2.field_78804_l.add(
                new ModelBox(this.bipedHead_r2, 10, 0, -2.5F, -10.0F, 3.6856F, 5, 3, 2, 0.0F, false));

        this.bipedHead_r3 = new ModelRenderer(this);
        this.bipedHead_r3.func_78793_a(0.0F, 7.0F, 0.3144F);
        this.bipedHead.func_78792_a(this.bipedHead_r3);
        // 3.0543 is about 5 degrees short of pi, so this box leans about 5 degrees off the half
        // turn. bipedHead_r4 uses the opposite Z angle and a mirrored x start (4.898 versus -5.898
        // for a 1-wide box), making the two a symmetric pair.
        this.setRotationAngle(this.bipedHead_r3, -3.1416F, 0.0F, 3.0543F);
        this.bipedHead_r3.field_78804_l.add(new ModelBox(this.bipedHead_r3, 0, 0, -5.898F, -13.5678F, -2.3144F, 1, 7, 4,
                0.0F, false));

        this.bipedHead_r4 = new ModelRenderer(this);
        this.bipedHead_r4.func_78793_a(0.0F, 7.0F, 0.3144F);
        this.bipedHead.func_78792_a(this.bipedHead_r4);
        this.setRotationAngle(this.bipedHead_r4, -3.1416F, 0.0F, -3.0543F);
        this.bipedHead_r4.field_78804_l.add(new ModelBox(this.bipedHead_r4, 6, 7, 4.898F, -13.5678F, -2.3144F, 1, 7, 4, 0.0F,
                false));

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
        // The KO check comes first and returns, so an unconscious player's head stays level
        // whatever the look direction or flight state.
        boolean isKO = entityIn instanceof EntityPlayer && PlayerKOHandler.isPlayerInKO((EntityPlayer) entityIn);
        if (isKO) {
            this.bipedHead.field_78796_g = 0f;
            this.bipedHead.field_78795_f = 0f;
            return;
        }

        // While elytra flying, the head pitch is fixed
        boolean isElytraFlying = entityIn instanceof EntityLivingBase
                && ((EntityLivingBase) entityIn).func_184599_cB() > 4;

        // Yaw is set the same way in both remaining branches. Only pitch depends on elytra flight,
        // pinned at -45 degrees after more than 4 flight ticks.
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
