/*
 * Draws a canine tail on a client player, registering one CanineTailModel under the Default state
 * and using one fixed texture. The public render brackets the superclass render with
 * GlStateManager calls and a conditional vertical shift. The protected render casts the model and
 * forwards the pose values to renderWithRotations. setModelOffset sets the tail's offsets and
 * rotations from the player's KO status.
 */
package fr.garvania.client.model.modifications.players.minks.canine;

import fr.garvania.client.model.modifications.AbstractPlayerModification;
import fr.garvania.client.model.modifications.models.minks.canine.CanineTailModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import java.util.HashMap;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Change player's tail model.
 *
 * @see AbstractPlayerModification
 */
public class CanineTailModification extends AbstractPlayerModification
{
    /**
     * Built once and returned by getTexture for every player.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("garvania:textures/model/playermodifications/minks/canine/canine_tail.png");

    public CanineTailModification()
    {
        // Anonymous HashMap with an instance initializer, so the state map is filled before the
        // superclass constructor receives it.
        super(new HashMap<State, ModelBase>()
        {
            {
                this.put(State.Default, new CanineTailModel());
            }
        });
    }

    /**
     * The cast holds because the constructor maps its only state to a CanineTailModel.
     */
    @Override
    protected void render(ModelBase model, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        ((CanineTailModel) model).renderWithRotations(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, player, scale, player.func_70093_af());
    }

    @Override
    public void render(RenderPlayer playerRenderer, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        GlStateManager.func_179123_a();

        // When func_70093_af is true, the model is raised by 0.275 before drawing; the matching
        // -0.275 afterwards cancels it so later rendering is not shifted.
        if (player.func_70093_af()) GlStateManager.func_179137_b(0, 0.275D, 0); // Crouching !
        GlStateManager.func_179089_o();
        super.render(playerRenderer, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        if (player.func_70093_af()) GlStateManager.func_179137_b(0, -0.275D, 0);

        // Closes the GlStateManager call made at the start of this method.
        GlStateManager.func_179099_b();
    }

    @Override
    public void setModelOffset(AbstractClientPlayer player, ModelPlayer modelPlayer)
    {
        // Outside KO, all six values are zero; in KO they copy field_78115_e's offsets and
        // rotations, so the tail takes that part's pose.
        if(!PlayerKOHandler.isPlayerInKO(player)) {
            customOffsetX = 0;
            customOffsetY = 0;
            customOffsetZ = 0;
            rotateX = 0;
            rotateY = 0;
            rotateZ = 0;
        } else {
            customOffsetX = modelPlayer.field_78115_e.field_82906_o;
            customOffsetY = modelPlayer.field_78115_e.field_82908_p;
            customOffsetZ = modelPlayer.field_78115_e.field_82907_q;
            rotateX = modelPlayer.field_78115_e.field_78795_f;
            rotateY = modelPlayer.field_78115_e.field_78796_g;
            rotateZ = modelPlayer.field_78115_e.field_78808_h;
        }
    }

    /**
     * The same constant regardless of player or state.
     */
    @Override
    public ResourceLocation getTexture() {
        return TEXTURE;
    }
}
