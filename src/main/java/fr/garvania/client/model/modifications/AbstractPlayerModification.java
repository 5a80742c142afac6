/*
 * Draws an extra model layered on a player. The public render passes the modification's texture to
 * the player renderer and tints by the player's stored color. It then picks a model for the
 * player's State, poses it, and applies the custom offsets when the model supports them. Finally
 * it draws the model and resets the tint to white. Subclasses supply the texture and may override
 * getState, posing, drawing and the empty visibility and offset hooks.
 */
package fr.garvania.client.model.modifications;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;
import fr.garvania.common.capability.CapabilityHelper;

import java.util.HashMap;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public abstract class AbstractPlayerModification {

    /**
     * Passed to setModelOffset only for AbstractPlayerModificationModel models; they stay zero
     * unless a subclass assigns them.
     */
    protected float customOffsetX, customOffsetY, customOffsetZ;
    protected float rotateX, rotateY, rotateZ;
    protected float rotatePointX, rotatePointY, rotatePointZ;

    /**
     * The single-model constructor registers only State.Default, so a subclass whose getState
     * returns another state without a matching entry draws nothing for that state.
     */
    protected final HashMap<State, ModelBase> models = new HashMap<>();

    protected AbstractPlayerModification(HashMap<State, ModelBase> models) {
        this.models.putAll(models);
    }

    protected AbstractPlayerModification(ModelBase model) {
        this.models.put(State.Default, model);
    }

    public void render(RenderPlayer playerRenderer, AbstractClientPlayer player,
                       float limbSwing, float limbSwingAmount, float partialTicks,
                       float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        playerRenderer.func_110776_a(this.getTexture());
        applyColor(player);

        State state = getState(player);

        ModelBase model = this.models.get(state);
        // With no model for the state, drawing is skipped but the tint is still reset below.
        if (model != null) {
            setRotationAngle(model, playerRenderer, player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);

            if (model instanceof AbstractPlayerModificationModel) {
                ((AbstractPlayerModificationModel) model).setModelOffset(player,
                        this.customOffsetX, this.customOffsetY, this.customOffsetZ,
                        this.rotateX, this.rotateY, this.rotateZ,
                        this.rotatePointX, this.rotatePointY, this.rotatePointZ);
            }

            this.render(model, player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
        // Resets the tint that applyColor may have set, so it does not carry into whatever is
        // drawn next; this runs whether or not a model was drawn.
        GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
    }

    /**
     * Unlike the public render, this receives no partialTicks and no player renderer.
     */
    protected void render(ModelBase model, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        model.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch, scale);
    }

    protected void setRotationAngle(ModelBase model, RenderPlayer playerRenderer, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        model.func_78087_a(limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch, scale, player);
    }

    /**
     * Always Default here, so without an override only the Default model is used.
     */
    protected State getState(AbstractClientPlayer player) {
        return State.Default;
    }

    public void setModelVisibilities(ModelPlayer modelPlayer) {
    }

    public void setModelOffset(AbstractClientPlayer player, ModelPlayer modelPlayer) {
    }

    public void setModelVisibilities(ModelBiped modelBiped) {
    }

    public abstract ResourceLocation getTexture();

    public static void applyColor(EntityPlayer player) {
        int color = CapabilityHelper.getPlayerModifications(player).getModificationColor();
        // A stored color of zero means no tint is applied.
        if (color == 0) return;

        float[] colors = intToRgb(color);
        GlStateManager.func_179124_c(colors[0], colors[1], colors[2]);
    }

    protected float[] hexToRgb(String hexColor) {
        // Integer.decode accepts "0x", "#" or plain decimal text and throws NumberFormatException
        // on malformed input.
        int hex = Integer.decode(hexColor);
        int red = (hex & 0xFF0000) >> 16;
        int green = (hex & 0xFF00) >> 8;
        int blue = (hex & 0xFF);
        return new float[]{red / 255f, green / 255f, blue / 255f};
    }

    /**
     * Bits above the low 24 are ignored; for example 0xFF8000 gives red 255/255 = 1.0, green
     * 128/255 ≈ 0.502 and blue 0.
     */
    protected static float[] intToRgb(int color) {
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;
        return new float[]{red / 255f, green / 255f, blue / 255f};
    }

    public enum State {
        Default,
        Swimming
    }

}
