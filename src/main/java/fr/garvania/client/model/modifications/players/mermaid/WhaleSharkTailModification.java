/*
 * Adds a tail to the player with two models: WhaleSharkTailSwimModel is used when func_70090_H is
 * true, and otherwise the base class picks the state. Both models are drawn with one texture.
 * render wraps super.render between func_179123_a and func_179099_b. It applies a 0.335 shift on
 * the third axis, a second one when func_70093_af is true, and undoes them afterward in reverse
 * order. The visibility setters set field_78807_k on limb parts. setModelOffset either zeroes the
 * inherited offset and rotation fields or copies them from field_178722_k, depending on the KO
 * check.
 */
package fr.garvania.client.model.modifications.players.mermaid;

import fr.garvania.client.model.modifications.AbstractPlayerModification;
import fr.garvania.client.model.modifications.models.mermaid.WhaleSharkTailModel;
import fr.garvania.client.model.modifications.models.mermaid.WhaleSharkTailSwimModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import java.util.HashMap;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.util.ResourceLocation;

public class WhaleSharkTailModification extends AbstractPlayerModification {
    /**
     * One texture serves both states, since getTexture returns it without looking at the player's
     * state.
     */
    private final static ResourceLocation TEXTURE = new ResourceLocation("garvania:textures/model/playermodifications/whaleshark.png");

    public WhaleSharkTailModification() {
        // The double-brace initializer builds an anonymous HashMap subclass, so each modification
        // instance gets its own map with exactly two entries.
        super(new HashMap<State, ModelBase>() {
            {
                put(State.Default, new WhaleSharkTailModel());
                put(State.Swimming, new WhaleSharkTailSwimModel());
            }
        });
    }

    public void render(final RenderPlayer playerRenderer, final AbstractClientPlayer player, final float limbSwing, final float limbSwingAmount, final float partialTicks, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        GlStateManager.func_179123_a();
        // This unconditional 0.335 is matched by the -0.335 call just before func_179099_b; the
        // two must stay equal or the offset carries into later drawing.
        GlStateManager.func_179109_b(0.0f, 0.0f, 0.335f);
        // When func_70093_af is true, a second 0.335 is added, for 0.67 in total.
        if (player.func_70093_af()) {
            GlStateManager.func_179109_b(0.0f, 0.0f, 0.335f);
        }
        GlStateManager.func_179089_o();
        super.render(playerRenderer, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        // The extra shift is removed first, then the unconditional one, so the net shift is zero
        // before func_179099_b; this holds only if func_70093_af returns the same value as it did
        // before rendering.
        if (player.func_70093_af()) {
            GlStateManager.func_179109_b(0.0f, 0.0f, -0.335f);
        }
        GlStateManager.func_179109_b(0.0f, 0.0f, -0.335f);
        GlStateManager.func_179099_b();
    }

    /**
     * func_70090_H takes precedence over whatever the base class would return, so the swim model
     * replaces the default one while it is true.
     */
    protected State getState(final AbstractClientPlayer player) {
        if (player.func_70090_H()) {
            return State.Swimming;
        }
        return super.getState(player);
    }

    /**
     * Sets field_78807_k on four parts of the ModelPlayer; the ModelBiped overload below sets it
     * on only the first two.
     */
    public void setModelVisibilities(final ModelPlayer modelPlayer) {
        modelPlayer.field_178722_k.field_78807_k = true;
        modelPlayer.field_178721_j.field_78807_k = true;
        modelPlayer.field_178733_c.field_78807_k = true;
        modelPlayer.field_178731_d.field_78807_k = true;
    }

    @Override
    public void setModelVisibilities(final ModelBiped modelBiped) {
        modelBiped.field_178722_k.field_78807_k = true;
        modelBiped.field_178721_j.field_78807_k = true;
    }

    /**
     * Outside KO, all six offset and angle fields are reset to zero on each call, so values copied
     * during an earlier KO do not persist.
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
        // In KO, the offset and angle values are taken unchanged from field_178722_k.
        this.customOffsetX = modelPlayer.field_178722_k.field_82906_o;
        this.customOffsetY = modelPlayer.field_178722_k.field_82908_p;
        this.customOffsetZ = modelPlayer.field_178722_k.field_82907_q;
        this.rotateX = modelPlayer.field_178722_k.field_78795_f;
        this.rotateY = modelPlayer.field_178722_k.field_78796_g;
        this.rotateZ = modelPlayer.field_178722_k.field_78808_h;
    }

    @Override
    public ResourceLocation getTexture() {
        return TEXTURE;
    }
}
