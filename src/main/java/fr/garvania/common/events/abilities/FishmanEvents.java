/*
 * Adjusts fog on the client: when the viewing player's capability data reports the FISHMAN race
 * and the fog event's block material is Material.field_151586_h, it switches fog to EXP mode with
 * a fixed low density. Any other race or material leaves the event untouched.
 */
package fr.garvania.common.events.abilities;

import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class FishmanEvents {

    /**
     * SideOnly keeps this method on the client only, where Minecraft and EntityPlayerSP exist.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onRenderFog(EntityViewRenderEvent.FogDensity event) {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        assert data != null;
        if(data.getRace() == GarvaNiaRaces.FISHMAN){
            if(event.getState().func_185904_a() == Material.field_151586_h){
                GlStateManager.func_187430_a(GlStateManager.FogMode.EXP);
                // Cancelling the event makes the renderer use the density set here instead of its
                // own.
                event.setDensity(0.003F);
                event.setCanceled(true);
            }
        }
    }

}
