/*
 * Adds a single-model head drawn with one texture, rendered through the base class inside a
 * func_179123_a/func_179099_b pair. When func_70093_af is true, the model is shifted by 0.275 on
 * the second axis before super.render and by -0.275 after it. setModelOffset zeroes the inherited
 * offset, rotation and rotation-point fields when the player is not KO. Otherwise it copies them
 * from field_78116_c and negates the field_78796_g angle.
 */
package fr.garvania.client.model.modifications.players.minks.bear;

import fr.garvania.client.model.modifications.AbstractPlayerModification;
import fr.garvania.client.model.modifications.models.minks.bear.BearHeadModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import java.util.HashMap;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.util.ResourceLocation;

public class BearHeadModification extends AbstractPlayerModification {
    private final static ResourceLocation TEXTURE = new ResourceLocation("garvania:textures/model/playermodifications/minks/bear/bear_head.png");

    public BearHeadModification() {
        // Only State.Default has a model in this map.
        super(new HashMap<State, ModelBase>() {{
            put(State.Default, new BearHeadModel());
        }});
    }

    public void render(final RenderPlayer playerRenderer, final AbstractClientPlayer player, final float limbSwing, final float limbSwingAmount, final float partialTicks, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        // All three arguments are zero, unlike the 0.335 calls in the whale shark tail.
        GlStateManager.func_179109_b(0, 0, 0);
        // This shift uses the double-argument func_179137_b and happens before func_179123_a. It
        // is therefore reversed by the explicit -0.275 call after super.render, not by the
        // bracket.
        if (player.func_70093_af()) {
            GlStateManager.func_179137_b(0, 0.275, 0);
        }
        GlStateManager.func_179123_a();
        GlStateManager.func_179089_o();
        super.render(playerRenderer, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        if (player.func_70093_af()) {
            GlStateManager.func_179137_b(0, -0.275, 0);
        }
        GlStateManager.func_179099_b();
    }

    /**
     * Unlike the tail modifications, this method also resets and copies the three rotatePoint
     * fields.
     */
    public void setModelOffset(AbstractClientPlayer player, ModelPlayer modelPlayer) {
        if (!PlayerKOHandler.isPlayerInKO(player)) {
            this.customOffsetX = 0.0f;
            this.customOffsetY = 0.0f;
            this.customOffsetZ = 0.0f;

            this.rotateX = 0.0f;
            this.rotateY = 0.0f;
            this.rotateZ = 0.0f;
            this.rotatePointX = 0.0f;
            this.rotatePointY = 0.0f;
            this.rotatePointZ = 0.0f;
            return;
        }

        this.customOffsetX = modelPlayer.field_78116_c.field_82906_o;
        this.customOffsetY = modelPlayer.field_78116_c.field_82908_p;
        this.customOffsetZ = modelPlayer.field_78116_c.field_82907_q;

        this.rotateX = modelPlayer.field_78116_c.field_78795_f;
        // The Y angle is negated while X and Z are copied as they are; for example, a
        // field_78796_g of 0.5 becomes a rotateY of -0.5.
        this.rotateY = -modelPlayer.field_78116_c.field_78796_g;
        this.rotateZ = modelPlayer.field_78116_c.field_78808_h;
        // The rotation point comes from field_78116_c's field_78800_c, field_78797_d and
        // field_78798_e, so the stored rotation uses the same point as that part.
        this.rotatePointX = modelPlayer.field_78116_c.field_78800_c;
        this.rotatePointY = modelPlayer.field_78116_c.field_78797_d;
        this.rotatePointZ = modelPlayer.field_78116_c.field_78798_e;
    }

    @Override
    public ResourceLocation getTexture() {
        return TEXTURE;
    }

}
