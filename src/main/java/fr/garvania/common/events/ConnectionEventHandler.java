/*
 * Listens on the event bus for connection events, and when the client leaves a server it empties
 * the temperature zone data so it does not carry over to the next session.
 */
package fr.garvania.common.events;

import fr.garvania.client.visual.TemperatureZoneRenderer;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber
public class ConnectionEventHandler {

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void onClientDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        // Nettoyer les ressources côté client
        try {
            // Nettoyer les données des zones de température
            TemperatureZoneRenderer.clearAllZones();
            
        } catch (Exception e) {
            // Failures are caught and printed so the rest of disconnect handling still runs; only
            // the message is kept, not the stack trace.
            System.err.println("Erreur lors du nettoyage des ressources à la déconnexion: " + e.getMessage());
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
    }
}
