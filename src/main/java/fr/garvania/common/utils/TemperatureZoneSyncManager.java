package fr.garvania.common.utils;

import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.SyncTemperatureZonesPacket;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Gestionnaire de synchronisation des zones de température avec les clients
 * Gère la synchronisation des zones entre serveur et clients
 */
@Mod.EventBusSubscriber
public class TemperatureZoneSyncManager {
    private static final Map<Integer, Long> LAST_SYNC_TIME = new HashMap<>();
    private static final int SYNC_INTERVAL = 600; // 30 secondes (20 ticks par seconde)
    
    /**
     * Déclenche une synchronisation des zones pour une dimension spécifique
     */
    public static void triggerSync(int dimension) {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        
        if (server == null) {
            return;
        }
        
        List<TemperatureZones.TemperatureZone> zones = TemperatureZones.getZonesForDimension(dimension);
        SyncTemperatureZonesPacket packet = new SyncTemperatureZonesPacket(dimension, zones);
        
        // Envoyer à tous les joueurs dans cette dimension
        for (EntityPlayerMP player : server.func_184103_al().func_181057_v()) {
            if (player.field_71093_bK == dimension) {
                ModPackets.NETWORK.sendTo(packet, player);
            }
        }
        
        LAST_SYNC_TIME.put(dimension, (long) server.func_71259_af());
    }
    
    /**
     * Quand un joueur se connecte, synchroniser immédiatement les zones
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.player instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.player;
            int dimension = player.field_71093_bK;
            
            List<TemperatureZones.TemperatureZone> zones = TemperatureZones.getZonesForDimension(dimension);
            SyncTemperatureZonesPacket packet = new SyncTemperatureZonesPacket(dimension, zones);
            
            ModPackets.NETWORK.sendTo(packet, player);
        }
    }
    
    /**
     * Quand un joueur se déconnecte, oublier la dernière synchronisation
     * de sa dimension s'il en était le dernier joueur
     */
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Nettoyer les données si nécessaire
        if (event.player instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.player;
            int dimension = player.field_71093_bK;
            
            // Vérifier s'il reste des joueurs dans cette dimension
            boolean lastPlayerInDimension = true;
            MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
            
            if (server != null) {
                for (EntityPlayerMP otherPlayer : server.func_184103_al().func_181057_v()) {
                    if (otherPlayer != player && otherPlayer.field_71093_bK == dimension) {
                        lastPlayerInDimension = false;
                        break;
                    }
                }
                
                if (lastPlayerInDimension) {
                    LAST_SYNC_TIME.remove(dimension);
                }
            }
        }
    }
    
    /**
     * Quand un joueur change de dimension, synchroniser immédiatement
     */
    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.player instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.player;
            int dimension = event.toDim;
            
            List<TemperatureZones.TemperatureZone> zones = TemperatureZones.getZonesForDimension(dimension);
            SyncTemperatureZonesPacket packet = new SyncTemperatureZonesPacket(dimension, zones);
            
            ModPackets.NETWORK.sendTo(packet, player);
        }
    }
    
    /**
     * Vérifie périodiquement si une resynchronisation est nécessaire
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
            if (server == null) {
                return;
            }
            
            long currentTime = server.func_71259_af();
            
            // Synchroniser périodiquement pour chaque dimension ayant des joueurs
            for (EntityPlayerMP player : server.func_184103_al().func_181057_v()) {
                int dimension = player.field_71093_bK;
                
                // Vérifier si c'est le moment de synchroniser
                if (!LAST_SYNC_TIME.containsKey(dimension) || 
                        currentTime - LAST_SYNC_TIME.get(dimension) >= SYNC_INTERVAL) {
                    triggerSync(dimension);
                }
            }
        }
    }
    
    /**
     * Méthode utilitaire pour synchroniser suite à un ajout de zone
     */
    public static void onZoneAdded(int dimension) {
        triggerSync(dimension);
    }
    
    /**
     * Méthode utilitaire pour synchroniser suite à une suppression de zone
     */
    public static void onZoneRemoved(int dimension) {
        triggerSync(dimension);
    }
}
