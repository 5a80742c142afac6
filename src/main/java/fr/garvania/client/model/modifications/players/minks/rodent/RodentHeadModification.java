/*
 * Draws a rodent head model with its own texture over a player, aligned with the player model's
 * field_78116_c part while the player is KO and at default placement otherwise. render adds a
 * 0.275 offset when func_70093_af is true. It then runs func_179123_a and func_179089_o, calls
 * super.render and closes with func_179099_b before removing the offset. setModelOffset sets all
 * nine offset, rotation and pivot fields in both branches. setModelVisibilities is empty, so no
 * parts of the player model are changed.
 */
package fr.garvania.client.model.modifications.players.minks.rodent;

import fr.garvania.client.model.modifications.AbstractPlayerModification;
import fr.garvania.client.model.modifications.models.minks.rodent.RodentHeadModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.util.ResourceLocation;

public class RodentHeadModification extends AbstractPlayerModification {

    private static final ResourceLocation TEXTURE = new ResourceLocation("garvania:textures/model/playermodifications/minks/rodent/rodent_head.png");

    public RodentHeadModification() {
        super(new RodentHeadModel());
    }

    @Override
    public void render(RenderPlayer renderer, AbstractClientPlayer playerClient, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch,
            float scale) {
        GlStateManager.func_179109_b(0.0F, 0.0F, 0.0F);

        if (playerClient.func_70093_af()) {
            GlStateManager.func_179137_b(0.0D, 0.275D, 0.0D);
        }

        // Here the pair opens after the sneak offset is applied and closes before the offset is
        // removed. The offset therefore sits outside the pair, and the calls at the end of the
        // method still undo it.
        GlStateManager.func_179123_a();
        // This call is made inside the func_179123_a pair, right before the model is drawn.
        GlStateManager.func_179089_o();
        super.render(renderer, playerClient, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        GlStateManager.func_179099_b();

        // func_70093_af is checked a second time. The -0.275 call cancels the earlier +0.275 only
        // when both checks give the same answer.
        if (playerClient.func_70093_af()) {
            GlStateManager.func_179137_b(0.0D, -0.275D, 0.0D);
        }
    }

    @Override
    public void setModelVisibilities(ModelPlayer model) {
        // Do nothing
    }

    @Override
    public void setModelOffset(AbstractClientPlayer playerClient, ModelPlayer playerModel) {
        // When the player is not KO, all nine fields are zeroed so the head model sits at its
        // default placement.
        if (!PlayerKOHandler.isPlayerInKO(playerClient)) {
            this.customOffsetX = 0.0F;
            this.customOffsetY = 0.0F;
            this.customOffsetZ = 0.0F;
            this.rotateX = 0.0F;
            this.rotateY = 0.0F;
            this.rotateZ = 0.0F;
            this.rotatePointX = 0.0F;
            this.rotatePointY = 0.0F;
            this.rotatePointZ = 0.0F;
        } else {
            // While the player is KO, offset, rotation and pivot are copied from field_78116_c so
            // the head piece tracks that part.
            this.customOffsetX = playerModel.field_78116_c.field_82906_o;
            this.customOffsetY = playerModel.field_78116_c.field_82908_p;
            this.customOffsetZ = playerModel.field_78116_c.field_82907_q;
            this.rotateX = playerModel.field_78116_c.field_78795_f;
            // This is the only negated value. A part value of 0.3 becomes -0.3 here.
            this.rotateY = -playerModel.field_78116_c.field_78796_g;
            this.rotateZ = playerModel.field_78116_c.field_78808_h;
            this.rotatePointX = playerModel.field_78116_c.field_78800_c;
            this.rotatePointY = playerModel.field_78116_c.field_78797_d;
            this.rotatePointZ = playerModel.field_78116_c.field_78798_e;
        }
    }

    @Override
    public ResourceLocation getTexture() {
        return TEXTURE;
    }

}
