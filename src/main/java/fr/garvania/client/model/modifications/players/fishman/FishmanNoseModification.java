/*
 * Draws a fishman nose on a player using a single model registered for the default state and a
 * fixed texture. Rendering lifts the model when the player sneaks, then hands off to the base
 * class render between a pair of GL state calls. setModelOffset runs separately and fills the
 * inherited offset, rotation and pivot fields from the player model's head part, but only while
 * PlayerKOHandler reports the player knocked out; otherwise it zeroes them.
 */
package fr.garvania.client.model.modifications.players.fishman;

import fr.garvania.client.model.modifications.AbstractPlayerModification;
import fr.garvania.client.model.modifications.models.fishman.FishmanNoseModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import java.util.HashMap;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.util.ResourceLocation;

public class FishmanNoseModification extends AbstractPlayerModification {

    /**
     * getTexture returns this one location on every call, so all players with this modification
     * share one texture.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("garvania:textures/model/playermodifications/fishmannose.png");

    public FishmanNoseModification() {
        // The double-brace initializer builds an anonymous HashMap subclass holding one entry, so
        // State.Default is the only state with a model.
        super(new HashMap<State, ModelBase>() {
            {
                put(State.Default, new FishmanNoseModel());

            }
        });
    }

    @Override
    public void render(RenderPlayer playerRenderer, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
            float headPitch, float scale) {

        // Shift the model to match the sneaking pose
        if (player.func_70093_af()) {
            GlStateManager.func_179137_b(0.0, 0.275, 0.0);
        }

        // This call and the one after super.render save and restore GL attribute state around the
        // draw; the sneak translation above changes the matrix and sits outside that pair.
        GlStateManager.func_179123_a();

        super.render(playerRenderer, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);

        GlStateManager.func_179099_b();
    }

    @Override
    public void setModelOffset(AbstractClientPlayer player, ModelPlayer modelPlayer) {

        // Only follow the head pose while the player is knocked out
        if (!PlayerKOHandler.isPlayerInKO(player)) {
            // Zeroing every offset, angle and pivot here stops values copied during an earlier
            // knockout from lasting after the player recovers.
            this.customOffsetX = 0.0F;
            this.customOffsetY = 0.0F;
            this.customOffsetZ = 0.0F;

            this.rotateX = 0.0F;
            this.rotateY = 0.0F;
            this.rotateZ = 0.0F;

            this.rotatePointX = 0.0F;
            this.rotatePointY = 0.0F;
            this.rotatePointZ = 0.0F;

            return;
        }

        // Offset, angles and pivot all come from the same head part, so the nose stays attached to
        // the head in the knocked-out pose.
        this.customOffsetX = modelPlayer.field_78116_c.field_82906_o;
        this.customOffsetY = modelPlayer.field_78116_c.field_82908_p;
        this.customOffsetZ = modelPlayer.field_78116_c.field_82907_q;

        this.rotateX = modelPlayer.field_78116_c.field_78795_f;
        // Only the Y angle is negated; X and Z are copied as they are.
        this.rotateY = -modelPlayer.field_78116_c.field_78796_g;
        this.rotateZ = modelPlayer.field_78116_c.field_78808_h;

        this.rotatePointX = modelPlayer.field_78116_c.field_78800_c;
        this.rotatePointY = modelPlayer.field_78116_c.field_78797_d;
        this.rotatePointZ = modelPlayer.field_78116_c.field_78798_e;
    }

    @Override
    public ResourceLocation getTexture() {
        return TEXTURE;
    }

}
