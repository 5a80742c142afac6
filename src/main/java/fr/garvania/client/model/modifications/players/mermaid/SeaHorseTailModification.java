/*
 * Draws a seahorse tail model for a player with the hippocampe_corps.png texture. Only a
 * State.Default model is registered and getState is not overridden, so the superclass alone
 * decides the state. render shifts along z by 0.335 (by 0.67 when func_70093_af() is true),
 * delegates to the superclass and then applies the negated shifts. setModelVisibilities sets
 * field_78807_k on two or four parts depending on the model type. setModelOffset copies
 * field_178722_k's offsets and rotations only during KO.
 */
package fr.garvania.client.model.modifications.players.mermaid;

import fr.garvania.client.model.modifications.AbstractPlayerModification;
import fr.garvania.client.model.modifications.models.mermaid.SeaHorseTailModel;
import fr.garvania.common.handlers.PlayerKOHandler;

import java.util.HashMap;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.util.ResourceLocation;

public class SeaHorseTailModification extends AbstractPlayerModification
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("garvania:textures/model/playermodifications/hippocampe_corps.png");

    public SeaHorseTailModification()
    {
        // The map holds only a Default entry, unlike the other tails, which add a Swimming model.
        super(new HashMap<AbstractPlayerModification.State, ModelBase>()
        {{
            put(State.Default, new SeaHorseTailModel());
        }});
    }

    @Override
    public void render(RenderPlayer playerRenderer, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // The shift and its sneaking extra are undone by the negated calls after super.render, so
        // any change to one must be mirrored in the other.
        GlStateManager.func_179109_b(0F, 0F, 0.335F);
        if (player.func_70093_af())
        {
            GlStateManager.func_179109_b(0F, 0F, 0.335F);
        }
        GlStateManager.func_179123_a();
        GlStateManager.func_179089_o();
        super.render(playerRenderer, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        GlStateManager.func_179099_b();
        GlStateManager.func_179109_b(0F, 0F, -0.335F);
        if (player.func_70093_af())
        {
            GlStateManager.func_179109_b(0F, 0F, -0.335F);
        }
    }

    @Override
    public void setModelVisibilities(ModelPlayer modelPlayer)
    {
        // Sets the flag to true and nothing in this class resets it.
        modelPlayer.field_178722_k.field_78807_k = true;
        modelPlayer.field_178721_j.field_78807_k = true;

        modelPlayer.field_178733_c.field_78807_k = true;
        modelPlayer.field_178731_d.field_78807_k = true;
    }

    @Override
    public void setModelVisibilities(ModelBiped modelBiped)
    {
        modelBiped.field_178722_k.field_78807_k = true;
        modelBiped.field_178721_j.field_78807_k = true;
    }

    @Override
    public void setModelOffset(AbstractClientPlayer player, ModelPlayer modelPlayer)
    {
        // When not KO, all six inherited fields are reset to zero. In KO they take
        // modelPlayer.field_178722_k's current offset and rotation values.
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
            customOffsetX = modelPlayer.field_178722_k.field_82906_o;
            customOffsetY = modelPlayer.field_178722_k.field_82908_p;
            customOffsetZ = modelPlayer.field_178722_k.field_82907_q;

            rotateX = modelPlayer.field_178722_k.field_78795_f;
            rotateY = modelPlayer.field_178722_k.field_78796_g;
            rotateZ = modelPlayer.field_178722_k.field_78808_h;
        }
    }

    @Override
    public ResourceLocation getTexture()
    {
        return TEXTURE;
    }
}
