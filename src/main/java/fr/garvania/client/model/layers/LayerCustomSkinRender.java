/*
 * Draws extra player features on top of the normal model: for each modification name stored in the
 * player's capability, it looks up the registered modification and lets it render itself with the
 * player renderer and the current pose values. Unknown names are skipped, and all of this
 * rendering sits between two paired GlStateManager calls.
 */
package fr.garvania.client.model.layers;

import fr.garvania.client.model.modifications.AbstractPlayerModification;
import fr.garvania.client.model.modifications.PlayerModifications;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;

public class LayerCustomSkinRender implements LayerRenderer<AbstractClientPlayer> {

    private final RenderPlayer playerRenderer;

    public LayerCustomSkinRender(RenderPlayer playerRendererIn) {
        this.playerRenderer = playerRendererIn;
    }

    @Override
    public void func_177141_a(AbstractClientPlayer entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Paired with the call after the loop, so all the modifications render inside one bracket;
        // any early return added between the two would leave them unbalanced.
        GlStateManager.func_179094_E();
        IPlayerModifications modifications = entitylivingbaseIn.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
        assert modifications != null;
        // Modifications render in the order the capability returns them, and an empty list draws
        // nothing.
        for(String modification: modifications.getModifications()){
            AbstractPlayerModification playerModification = PlayerModifications.getModificationByName(modification);
            if (playerModification == null) continue;
            playerModification.render(playerRenderer, entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        }
        GlStateManager.func_179121_F();
    }

    @Override
    public boolean func_177142_b() {
        return true;
    }
}
