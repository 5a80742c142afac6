/*
 * Adds a single-model tail drawn with one texture. A model-level render hook passes only the scale
 * and the func_70093_af flag to BearTailModel. The full render brackets super.render with
 * func_179123_a and func_179099_b. When func_70093_af is true, it shifts by 0.275 on the second
 * axis before rendering and by -0.275 after. setModelOffset zeroes offsets and angles outside KO,
 * and otherwise copies them from field_78115_e.
 */
package fr.garvania.client.model.modifications.players.minks.bear;

import fr.garvania.client.model.modifications.AbstractPlayerModification;
import fr.garvania.client.model.modifications.models.minks.bear.BearTailModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import java.util.HashMap;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.util.ResourceLocation;

public class BearTailModification extends AbstractPlayerModification {
    private final static ResourceLocation TEXTURE = new ResourceLocation("garvania:textures/model/playermodifications/minks/bear/bear_tail.png");

    public BearTailModification() {
        super(new HashMap<State, ModelBase>() {{
            put(State.Default, new BearTailModel());
        }});
    }

    /**
     * The cast holds only while the constructor's map holds nothing but BearTailModel. limbSwing,
     * ageInTicks and the head angles are ignored; only scale and the func_70093_af result reach
     * the model.
     */
    protected void render(final ModelBase model, final AbstractClientPlayer player, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        ((BearTailModel) model).render(scale, player.func_70093_af());
    }

    public void render(final RenderPlayer playerRenderer, final AbstractClientPlayer player, final float limbSwing, final float limbSwingAmount, final float partialTicks, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        GlStateManager.func_179123_a();
        // Here the 0.275 shift comes after func_179123_a, unlike in the head modification. It is
        // reversed by the same check after super.render, before func_179099_b.
        if (player.func_70093_af()) {
            GlStateManager.func_179137_b(0, 0.275, 0);
        }
        GlStateManager.func_179089_o();
        super.render(playerRenderer, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        if (player.func_70093_af()) {
            GlStateManager.func_179137_b(0, -0.275, 0);
        }
        GlStateManager.func_179099_b();
    }

    /**
     * The rotatePoint fields are neither reset nor copied here, so this method leaves them
     * unchanged.
     */
    public void setModelOffset(final AbstractClientPlayer player, final ModelPlayer modelPlayer) {
        if (!PlayerKOHandler.isPlayerInKO(player)) {
            this.customOffsetX = 0.0f;
            this.customOffsetY = 0.0f;
            this.customOffsetZ = 0.0f;

            this.rotateX = 0.0f;
            this.rotateY = 0.0f;
            this.rotateZ = 0.0f;

            return;
        }
        // In KO, the tail follows field_78115_e: its three offset fields and three angle fields
        // are copied unchanged on each call.
        this.customOffsetX = modelPlayer.field_78115_e.field_82906_o;
        this.customOffsetY = modelPlayer.field_78115_e.field_82908_p;
        this.customOffsetZ = modelPlayer.field_78115_e.field_82907_q;

        this.rotateX = modelPlayer.field_78115_e.field_78795_f;
        this.rotateY = modelPlayer.field_78115_e.field_78796_g;
        this.rotateZ = modelPlayer.field_78115_e.field_78808_h;
    }

    @Override
    public ResourceLocation getTexture() {
        return TEXTURE;
    }
}
