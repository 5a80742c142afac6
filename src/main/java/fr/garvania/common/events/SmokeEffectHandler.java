/*
 * At the end phase of each server tick, asks EntitySmokeBomb to apply the blindness of its active
 * clouds. registerEvents must be called before this static handler receives any ticks.
 */
package fr.garvania.common.events;

import fr.garvania.common.entity.EntitySmokeBomb;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Applique chaque tick serveur l'aveuglement des nuages de fumée actifs.
 */
public class SmokeEffectHandler {

    public static void registerEvents() {
        MinecraftForge.EVENT_BUS.register(SmokeEffectHandler.class);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        EntitySmokeBomb.applyBlindingEffects();
    }
}
