/*
 * Draws an extra fin model on a player, with a fixed texture. The constructor registers one model
 * under State.Default. The public render shifts the position, wraps the base render in
 * func_179123_a/func_179099_b, and the base class then calls the protected render with that model.
 * setModelOffset clears the custom offset and rotation, or copies them from field_78115_e while
 * the player is in KO.
 */
package fr.garvania.client.model.modifications.players.mermaid;

import fr.garvania.client.model.modifications.AbstractPlayerModification;
import fr.garvania.client.model.modifications.models.mermaid.BackSeaHorseFinModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import java.util.HashMap;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.util.ResourceLocation;

public class BackSeaHorseFinModification extends AbstractPlayerModification
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("garvania:textures/model/playermodifications/back_seahorse_fin.png");

    public BackSeaHorseFinModification()
    {
        // The anonymous HashMap subclass fills itself in its instance initializer, and only
        // State.Default is registered, so this modification has a single model.
        super(new HashMap<AbstractPlayerModification.State, ModelBase>()
        {{
            put(State.Default, new BackSeaHorseFinModel());
        }});
    }

    @Override
    public void render(RenderPlayer playerRenderer, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // The (0, -0.05, 0.05) shift is issued before func_179123_a, and this method makes no call
        // with the opposite values.
        GlStateManager.func_179137_b(0.0, -0.05, 0.05);
        GlStateManager.func_179123_a();
        GlStateManager.func_179089_o();
        super.render(playerRenderer, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        // This closes the func_179123_a opened above, so the two calls must stay paired around the
        // base render.
        GlStateManager.func_179099_b();
    }

    @Override
    protected void render(ModelBase model, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // The cast holds because the constructor stores only a BackSeaHorseFinModel; mapping any
        // other model type would throw ClassCastException here.
        BackSeaHorseFinModel fin = (BackSeaHorseFinModel) model;
        fin.render(scale, player.func_70093_af());
    }

    @Override
    public void setModelOffset(AbstractClientPlayer player, ModelPlayer modelPlayer)
    {
        // Outside KO all six values are zero; in KO the offsets and angles of field_78115_e are
        // copied, so the fin takes that part's placement.
        if (!PlayerKOHandler.isPlayerInKO(player))
        {
            customOffsetX = 0;
            customOffsetY = 0;
            customOffsetZ = 0;

            rotateX = 0;
            rotateY = 0;
            rotateZ = 0;
        }
        else
        {
            customOffsetX = modelPlayer.field_78115_e.field_82906_o;
            customOffsetY = modelPlayer.field_78115_e.field_82908_p;
            customOffsetZ = modelPlayer.field_78115_e.field_82907_q;

            rotateX = modelPlayer.field_78115_e.field_78795_f;
            rotateY = modelPlayer.field_78115_e.field_78796_g;
            rotateZ = modelPlayer.field_78115_e.field_78808_h;
        }
    }

    @Override
    public ResourceLocation getTexture()
    {
        return TEXTURE;
    }
}
