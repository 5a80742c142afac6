/*
 * Keeps per-player capability data consistent across clones, dimension changes, respawns, tracking
 * and logins. On a clone, syncPlayerData copies five capabilities from the old player entity into
 * the new one, then syncToAllPlayers pushes them out and the race is initialised again. The other
 * handlers reuse the same helpers. syncToAllPlayers asks four capabilities to sync themselves,
 * while syncExistingPlayersToNewPlayer and syncToClient build FullModificationsPacket messages
 * from the modifications capability alone. Handlers guard their work with either field_72995_K of
 * the player's field_70170_p or an EntityPlayerMP instanceof check.
 */
package fr.garvania.server.events;

import fr.garvania.common.capability.mpcooldowns.DefaultGarvaNiaCooldown;
import fr.garvania.common.capability.mpcooldowns.IGarvaNiaCooldown;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownStorage;
import fr.garvania.common.capability.mpdata.DefaultGarvaNiaData;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpstats.DefaultGarvaNiaStats;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;
import fr.garvania.common.capability.playermodifications.DefaultPlayerModifications;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;
import fr.garvania.common.capability.thirst.DefaultThirst;
import fr.garvania.common.capability.thirst.IThirst;
import fr.garvania.common.capability.thirst.ThirstProvider;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.FullModificationsPacket;
import fr.garvania.common.network.packets.TextureRecomputePacket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Handles various server events including:
 * - Player death and respawn
 * - Dimension change
 * - Entity tracking
 * - Player join
 * Handle race init here.
 * Sync data to everyone.
 */
@Mod.EventBusSubscriber(modid = "garvania") // This will listen to both client and server events
public class GarvaNiaServerEvents {
    /**
     * Handles player death/respawn - clones all player capabilities
     */
    @SubscribeEvent
    public static void onPlayerDeath(PlayerEvent.Clone event) {
        // Returns before copying anything when the new entity's field_70170_p has field_72995_K
        // set, so the copy and sends below run only when it is false.
        if (event.getEntityPlayer().field_70170_p.field_72995_K) return;

        // The copy must come before the sync and race init below, so that both work on the values
        // carried over from the original entity rather than whatever the new entity started with.
        // Nothing checks why the clone happened, so every clone event goes through this path.
        syncPlayerData(event.getOriginal(), event.getEntityPlayer());

        if (event.getEntityPlayer() instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.getEntityPlayer();
            syncToAllPlayers(player);
            // Race init reads the already copied data capability, so the race used here is the one
            // carried over from the original entity.
            initPlayerRace(event.getEntityPlayer());

        }
    }
    
    /**
     * Copies all player capability data from original to new player
     * @param original The original player entity
     * @param newPlayer The newly cloned player entity
     */
    private static void syncPlayerData(EntityPlayer original, EntityPlayer newPlayer) {
        // Sync mpdata capability
        IGarvaNiaData oldData = original.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        // Each of the five blocks fetches the same capability from both entities and copies only
        // when both are present. If either entity lacks it, that capability on the new entity is
        // left as it was.
        IGarvaNiaData data = newPlayer.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if (oldData != null && data != null) {
            DefaultGarvaNiaData.syncStats(oldData, data);
        }
        
        // Sync mpstats capability
        IGarvaNiaStats oldStats = original.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
        IGarvaNiaStats stats = newPlayer.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
        if (oldStats != null && stats != null) {
            DefaultGarvaNiaStats.syncStats(oldStats, stats);
        }
        
        // Sync mpcooldowns capability
        IGarvaNiaCooldown oldCooldown = original.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
        IGarvaNiaCooldown cooldown = newPlayer.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
        if (oldCooldown != null && cooldown != null) {
            // Cooldowns are copied on a clone, but they are not among the capabilities that
            // syncToAllPlayers pushes to clients.
            DefaultGarvaNiaCooldown.syncStats(oldCooldown, cooldown);
        }
        
        // Sync modifications capability
        IPlayerModifications oldModifications = original.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
        IPlayerModifications modifications = newPlayer.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
        if (oldModifications != null && modifications != null) {
            DefaultPlayerModifications.syncStats(oldModifications, modifications);
        }
        
        // Sync thirst capability
        IThirst oldThirst = original.getCapability(ThirstProvider.THIRST_CAPABILITY, null);
        IThirst thirst = newPlayer.getCapability(ThirstProvider.THIRST_CAPABILITY, null);
        if (oldThirst != null && thirst != null) {
            DefaultThirst.syncStats(oldThirst, thirst);
        }
    }
    
    /**
     * Updates modifications when player changes dimensions
     */
    @SubscribeEvent
    public static void onDimensionChange(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent event) {
        // Only handle server-side events
        if (event.player instanceof EntityPlayerMP) {
            // The instanceof check above is this handler's only guard; there is no field_72995_K
            // test here.
            EntityPlayerMP player = (EntityPlayerMP) event.player;
            
            // Pushes the player's own capabilities first, then sends the texture recompute packet
            // to that player's client only.
            syncToAllPlayers(player);
            ModPackets.NETWORK.sendTo(new TextureRecomputePacket(), player);
        }
    }
    
    /**
     * Handles player respawn
     */
    @SubscribeEvent
    public static void onPlayerRespawn(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent event) {
        if (!event.player.field_70170_p.field_72995_K) {
            // Same push as on a clone, but nothing is copied and the race is not initialised
            // again.
            syncToAllPlayers((EntityPlayerMP) event.player);
        }
    }
    
    /**
     * Handles entity tracking when a player starts tracking another entity
     */
    @SubscribeEvent
    public static void onEntityTrack(PlayerEvent.StartTracking event) {
        // Only sync if the tracked entity is a player
        if (event.getTarget() instanceof EntityPlayerMP) {
            // Only player targets are synced; when any other kind of entity is tracked, nothing is
            // sent.
            EntityPlayerMP trackedPlayer = (EntityPlayerMP) event.getTarget();
            EntityPlayerMP trackingPlayer = (EntityPlayerMP) event.getEntityPlayer();
            
            // Send the tracked player's modifications to the tracking player
            syncToClient(trackedPlayer, trackingPlayer);
            
            // Send a single TextureRecomputePacket to the tracking player
            ModPackets.NETWORK.sendTo(new TextureRecomputePacket(), (EntityPlayerMP) event.getEntityPlayer());
        }
    }
    
    /**
     * Syncs all players' modifications when a player joins the world
     */
    @SubscribeEvent
    public static void onPlayerJoinWorld(EntityJoinWorldEvent event) {
        // EntityJoinWorldEvent covers every entity, so non-player entities are filtered out here
        // before the world check.
        if (event.getEntity() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer)event.getEntity();
            if (!player.field_70170_p.field_72995_K) {
                
                // Same pair of calls as onPlayerLogin, but without race init. When both events
                // fire for one entry, the new player's data is pushed twice and the other players'
                // modifications reach it twice.
                syncToAllPlayers((EntityPlayerMP)player);

                syncExistingPlayersToNewPlayer((EntityPlayerMP) player);
            }
        }
    }
    
    /**
     * Handles player login - syncs capabilities to all players
     */
    @SubscribeEvent
    public static void onPlayerLogin(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent event) {
        // Stops here when field_72995_K of the player's field_70170_p is set.
        if (event.player.field_70170_p.field_72995_K) return;
        
        EntityPlayerMP joinedPlayer = (EntityPlayerMP) event.player;

        // Race init runs before the push, so any change init makes to the data capability is
        // included in what syncToAllPlayers sends.
        initPlayerRace(joinedPlayer);
        syncToAllPlayers(joinedPlayer);
        // Afterwards the joining client receives the modifications of every other player on the
        // server list.
        syncExistingPlayersToNewPlayer(joinedPlayer);
    }
    
    /**
     * Syncs capabilities to all relevant players
     * @param sourcePlayer The player whose capabilities are being synced
     */
    private static void syncToAllPlayers(EntityPlayerMP sourcePlayer) {
        // Only four capabilities are fetched, and cooldowns are not among them. Each capability's
        // clientSync decides who receives it, so this method sends nothing itself. A missing
        // capability is skipped without error.
        IGarvaNiaData data = sourcePlayer.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        IGarvaNiaStats stats = sourcePlayer.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
        IPlayerModifications modifications = sourcePlayer.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
        IThirst thirst = sourcePlayer.getCapability(ThirstProvider.THIRST_CAPABILITY, null);
        
        if (data  != null) data.clientSync(sourcePlayer);
        if (stats != null) stats.clientSync(sourcePlayer);
        if (modifications != null) modifications.clientSync(sourcePlayer);
        if (thirst != null) thirst.clientSync(sourcePlayer);
    }
    
    /**
     * Syncs all existing players to a newly joined player
     * @param newPlayer The newly joined player
     */
    private static void syncExistingPlayersToNewPlayer(EntityPlayerMP newPlayer) {
        // Walks the list from func_184103_al().func_181057_v(). With N players listed, the new
        // player gets at most N - 1 packets, one for each other player that has the capability.
        for (EntityPlayerMP existingPlayer : FMLCommonHandler.instance().getMinecraftServerInstance()
                .func_184103_al().func_181057_v()) {
            // A reference comparison skips the new player itself, whose own data goes out through
            // syncToAllPlayers.
            if (existingPlayer != newPlayer) {
                IPlayerModifications data = existingPlayer.getCapability(
                        PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
                // Only the modifications capability is sent. Other players' data, stats, cooldowns
                // and thirst are not part of this packet.
                if (data != null) {
                    // The packet carries modifications, skin modifications, pose, skin, skin
                    // colour, modification colour and the existing player's func_110124_au()
                    // value, in that constructor order, and goes to newPlayer alone.
                    ModPackets.NETWORK.sendTo(new FullModificationsPacket(data.getModifications(),
                                                                          data.getSkinModifications(),
                                                                          data.getPose(),
                                                                          data.getSkin(),
                                                                          data.getSkinColor(),
                                                                          data.getModificationColor(),
                                                                          existingPlayer.func_110124_au()),
                                               newPlayer);
                }
            }
        }
    }
    
    /**
     * Syncs a specific player's capabilities to a single target player
     */
    private static void syncToClient(EntityPlayerMP trackedPlayer, EntityPlayerMP trackingPlayer) {

        // Sync modifications capability
        IPlayerModifications modifications = trackedPlayer.getCapability(
            PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
        // Same packet layout as in syncExistingPlayersToNewPlayer, but for a single tracked and
        // tracking pair. Nothing is sent when the tracked player lacks the capability.
        if (modifications != null) {
            ModPackets.NETWORK.sendTo(
                new FullModificationsPacket(modifications.getModifications(),
                                            modifications.getSkinModifications(),
                                            modifications.getPose(),
                                            modifications.getSkin(),
                                            modifications.getSkinColor(),
                                            modifications.getModificationColor(),
                                            trackedPlayer.func_110124_au()),
                trackingPlayer
            );
        }
    }

    /**
     * Runs init on the race stored in the player's data capability, passing the player and its
     * field_70170_p; a player without that capability is skipped. It is called on login and after
     * a clone, but not on respawn, dimension change or world join.
     */
    private static void initPlayerRace(EntityPlayer player){
        IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if(data != null){
            data.getRace().getInstance().init(player, player.field_70170_p);
        }
    }
}
