/*
 * Draws every registered HUD component on the TEXT overlay pass of each post-render event.
 * onRenderGameOverlay filters the event, takes the entity from func_175606_aa and continues only
 * when it is an EntityPlayer. renderHud then calls render on each entry of the shared static
 * COMPONENTS list, in insertion order. registerComponents must run before anything can appear, and
 * calling it twice registers every component twice.
 */
package fr.garvania.client.gui.hud;

import fr.garvania.client.gui.hud.components.BarometerHud;
import fr.garvania.client.gui.hud.components.FPSDisplayHud;
import fr.garvania.client.gui.hud.components.StatsBarHud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT,modid = "garvania")
public class HudHandler {

    /**
     * Shared by all the static methods here: registration order is draw order, and duplicates are
     * kept.
     */
    private static final List<IHudComponent> COMPONENTS = new ArrayList<>();

    @SubscribeEvent
    public static void onRenderGameOverlay(RenderGameOverlayEvent.Post event) {
        // Drawing on only one element type stops the components from being drawn once for every
        // overlay element that fires this event.
        if (event.getType() == RenderGameOverlayEvent.ElementType.TEXT) {
            Minecraft mc = Minecraft.func_71410_x();
            ScaledResolution resolution = new ScaledResolution(mc);
            Entity entity = Minecraft.func_71410_x().func_175606_aa();
            if (!(entity instanceof EntityPlayer)) {
                return;
            }
            EntityPlayer player = (EntityPlayer) entity;

            renderHud(mc, resolution, player);
        }
    }

    public static void registerComponents() {
        registerComponent(new FPSDisplayHud());
        registerComponent(new BarometerHud());
        registerComponent(new StatsBarHud());
    }

    public static void registerComponent(IHudComponent component) {
        COMPONENTS.add(component);
    }

    public static void renderHud(Minecraft mc, ScaledResolution resolution, EntityPlayer player) {
        for (IHudComponent component : COMPONENTS) {
            component.render(mc, resolution, player);
        }
    }
}
