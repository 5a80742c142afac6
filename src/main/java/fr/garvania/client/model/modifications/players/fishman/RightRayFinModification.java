/*
 * Draws a right ray fin on a player with one default-state model and a fixed texture. The public
 * render lifts the model when sneaking, enables culling and calls the base render between a pair
 * of GL state calls. The protected render and setRotationAngle overrides cast the model to
 * RightRayFinModel, passing it the sneak flag and the renderer's main model. setModelOffset copies
 * the right arm's offsets and angles only while the player is knocked out.
 */
package fr.garvania.client.model.modifications.players.fishman;

import fr.garvania.client.model.modifications.AbstractPlayerModification;
import fr.garvania.client.model.modifications.models.fishman.RightRayFinModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import java.util.HashMap;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.util.ResourceLocation;

public class RightRayFinModification extends AbstractPlayerModification {

    /**
     * Returned by getTexture for every render, so all players with this fin share it.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("garvania:textures/model/playermodifications/rayfin_r.png");

    public RightRayFinModification() {
        super(new HashMap<State, ModelBase>() {
            {
                // Only State.Default gets a model, and it is a RightRayFinModel, which the casts
                // in the two protected overrides rely on.
                put(State.Default, new RightRayFinModel());
            }
        });
    }

    @Override
    public void render(RenderPlayer playerRenderer, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
            float headPitch, float scale) {

        GlStateManager.func_179109_b(0.0F, 0.0F, 0.0F);

        // Shift the model to match the sneaking pose
        if (player.func_70093_af()) {
            GlStateManager.func_179137_b(0.0, 0.275, 0.0);
        }

        GlStateManager.func_179123_a();
        // Face culling is turned on before the fin is drawn; the following save and restore calls
        // bracket the draw.
        GlStateManager.func_179089_o();

        super.render(playerRenderer, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);

        GlStateManager.func_179099_b();
    }

    @Override
    protected void render(ModelBase model, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        ((RightRayFinModel) model).render(scale, player.func_70093_af());
    }

    @Override
    protected void setRotationAngle(ModelBase model, RenderPlayer playerRenderer, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
            float netHeadYaw, float headPitch, float scale) {

        ((RightRayFinModel) model).setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, player, playerRenderer.func_177087_b());
    }

    @Override
    public void setModelOffset(AbstractClientPlayer player, ModelPlayer modelPlayer) {

        // Only follow the right arm pose while the player is knocked out
        if (!PlayerKOHandler.isPlayerInKO(player)) {
            // Offsets and angles are zeroed outside knockout, but this class never assigns
            // rotatePointX, Y or Z, so those keep whatever value the base class holds.
            this.customOffsetX = 0.0F;
            this.customOffsetY = 0.0F;
            this.customOffsetZ = 0.0F;

            this.rotateX = 0.0F;
            this.rotateY = 0.0F;
            this.rotateZ = 0.0F;

            return;
        }

        this.customOffsetX = modelPlayer.field_178723_h.field_82906_o;
        this.customOffsetY = modelPlayer.field_178723_h.field_82908_p;
        this.customOffsetZ = modelPlayer.field_178723_h.field_82907_q;

        // All three arm angles are copied as they are, whereas the nose modification negates its Y
        // angle.
        this.rotateX = modelPlayer.field_178723_h.field_78795_f;
        this.rotateY = modelPlayer.field_178723_h.field_78796_g;
        this.rotateZ = modelPlayer.field_178723_h.field_78808_h;
    }

    @Override
    public ResourceLocation getTexture() {
        return TEXTURE;
    }
}
