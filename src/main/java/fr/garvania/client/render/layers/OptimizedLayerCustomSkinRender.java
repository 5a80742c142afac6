/*
 * Draws, on each rendered player, the cosmetic modifications named in that player's modifications
 * capability. Each frame it reads the capability, resolves every name through ModelRegistry, then
 * calls each resolved modification's render with this layer's RenderPlayer and the frame's pose
 * arguments. All of these calls run inside one pushed matrix, so any matrix transforms a
 * modification applies are undone before later layers draw.
 */
package fr.garvania.client.render.layers;

import fr.garvania.client.model.modifications.AbstractPlayerModification;
import fr.garvania.client.model.registry.ModelRegistry;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Skin render layer that renders every registered modification active on the player.
 */
@SideOnly(Side.CLIENT)
public class OptimizedLayerCustomSkinRender implements LayerRenderer<AbstractClientPlayer>
{
    /**
     * Handed unchanged to every modification's render call.
     */
    private final RenderPlayer playerRenderer;

    public OptimizedLayerCustomSkinRender(RenderPlayer playerRenderer)
    {
        this.playerRenderer = playerRenderer;
    }

    @Override
    public void func_177141_a(AbstractClientPlayer entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Capability check with null-safety
        IPlayerModifications modifications = entitylivingbaseIn.getCapability(
            PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
        // Returning here, before the push, keeps push and pop paired. A player lacking the
        // capability or listing no names draws nothing.
        if (modifications == null || modifications.getModifications().isEmpty())
        {
            return;
        }

        // Start rendering only if modifications are present
        GlStateManager.func_179094_E();

        // Collect the registered modifications
        List<AbstractPlayerModification> playerModifications = new ArrayList<>();
        // Names are resolved in the capability's iteration order, which is also the draw order.
        for (String modificationName : modifications.getModifications()) {
            AbstractPlayerModification modification = ModelRegistry.getModification(modificationName);
            // A name with no registry entry is skipped rather than failing the whole layer.
            if (modification != null)
            {
                playerModifications.add(modification);
            }
        }

        // Render all modifications
        for (AbstractPlayerModification modification : playerModifications) {
            modification.render(playerRenderer, entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        }

        // Undoes the push above, restoring the matrix the player renderer had before this layer
        // ran.
        GlStateManager.func_179121_F();
    }

    /**
     * Returns if the layer should combine textures.
     * This layer handles its own rendering, so no texture combination is needed.
     */
    public boolean func_177142_b()
    {
        return false;
    }
}
