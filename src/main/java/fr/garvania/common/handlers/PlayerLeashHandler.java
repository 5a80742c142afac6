package fr.garvania.common.handlers;

import fr.garvania.GarvaNia;
import fr.garvania.common.items.misc.CordageItem;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.CordageSyncPacket;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/**
 * Handles the logic for leashing players to each other.
 * Manages state, actions (leashing, unleashing), cooldowns, and server-side enforcement/sync.
 */
@Mod.EventBusSubscriber
public class PlayerLeashHandler {

    // --- State Information Class ---
    private static class LeashInfo {
        final UUID holderUUID;
        final long startTime;

        LeashInfo(UUID holderUUID, long startTime) {
            this.holderUUID = holderUUID;
            this.startTime = startTime;
        }
    }

    // Stores active leashes: TargetUUID -> LeashInfo
    private static final Map<UUID, LeashInfo> leashedPlayers = new ConcurrentHashMap<>();

    // --- Leash Attempt State ---
    private static class LeashAttempt {
        final UUID holderUUID;
        final UUID targetUUID;
        final EnumHand hand;
        final long startTick;
        final Item leashItemType; // Track the type of item used

        LeashAttempt(UUID holderUUID, UUID targetUUID, EnumHand hand, long startTick, Item leashItemType) {
            this.holderUUID = holderUUID;
            this.targetUUID = targetUUID;
            this.hand = hand;
            this.startTick = startTick;
            this.leashItemType = leashItemType;
        }
    }

    // Stores active leash attempts: HolderUUID -> LeashAttempt
    private static final Map<UUID, LeashAttempt> leashAttempts = new ConcurrentHashMap<>();
    // ------------------------------------------------------

    // --- Configuration ---
    public static final double MAX_LEASH_DISTANCE = 10.0;
    public static final double MIN_LEASH_DISTANCE = 3.0;
    public static final double PULL_STRENGTH = 0.5;
    public static final double MAX_PULL_SPEED = 0.4;
    public static final int LEASHING_DURATION_TICKS = 20; // 1 second leashing
    public static final int ITEM_COOLDOWN_TICKS = 60; // 3 seconds item cooldown
    public static final double MAX_ATTEMPT_DISTANCE = 8.0; // Max distance for initial attempt
    public static final int MAX_LEASH_DURATION_TICKS = 20 * 60; // Max leash duration: 1 minute
    // ---------------------


    /**
     * Starts a leash attempt.
     *
     * @param holder The player initiating the leash.
     * @param target The player to be leashed.
     * @param hand   The hand used.
     * @param itemUsed The specific item type used to leash.
     * @return true if the attempt was successfully registered, false otherwise.
     */
    public static boolean startLeashAttempt(EntityPlayer holder, EntityPlayer target, EnumHand hand, Item itemUsed) {
        if (holder == null || target == null || holder == target || hand == null || itemUsed == null || holder.field_70170_p.field_72995_K) {
            return false;
        }

        UUID holderUUID = holder.func_110124_au();
        UUID targetUUID = target.func_110124_au();

        // Check if holder is already attempting
        if (isAttemptingLeash(holderUUID)) {
            holder.func_146105_b(new TextComponentTranslation("message.cordage.fail.holder_already_attempting"), true);
            return false;
        }

        // Check if target is being attempted by someone else
        if (isTargetInLeashAttempt(targetUUID)) {
            holder.func_146105_b(new TextComponentTranslation("message.cordage.fail.target_being_leashed", target.func_70005_c_()), true);
            return false;
        }

         // Check if target is already fully leashed
        if (isLeashed(target)) {
             holder.func_146105_b(new TextComponentTranslation("message.cordage.fail.target_already_leashed", target.func_70005_c_()), true);
             return false;
        }

         // Check initial distance
        if (holder.func_70068_e(target) > MAX_ATTEMPT_DISTANCE * MAX_ATTEMPT_DISTANCE) {
            holder.func_146105_b(new TextComponentTranslation("message.cordage.fail.target_too_far_initial", target.func_70005_c_()), true);
           return false;
        }

        // --- Start the Attempt ---
        LeashAttempt newAttempt = new LeashAttempt(holderUUID, targetUUID, hand, holder.field_70170_p.func_82737_E(), itemUsed);
        leashAttempts.put(holderUUID, newAttempt);

        holder.func_146105_b(new TextComponentTranslation("message.cordage.attempt.holder.start", target.func_70005_c_()), true);
        target.func_146105_b(new TextComponentTranslation("message.cordage.attempt.target.start", holder.func_70005_c_()), true);
        // Play a subtle sound for the attempt start
        holder.field_70170_p.func_184148_a(null, holder.field_70165_t, holder.field_70163_u, holder.field_70161_v, SoundEvents.field_187649_bu, SoundCategory.PLAYERS, 0.5F, 1.2F);


        return true;
    }

    /**
     * Cancels an ongoing leash attempt (if the holder didn't complete it).
     * @param holderUUID The UUID of the holder whose attempt to cancel.
     * @param notifyHolder Whether to log the cancellation.
     */
    public static void cancelLeashAttempt(UUID holderUUID, boolean notifyHolder) {
        LeashAttempt attempt = leashAttempts.remove(holderUUID);
        if (attempt != null && notifyHolder) {
            System.out.println("Cancelled leash attempt for: " + holderUUID);
        }
    }

    /**
     * Checks if a player is currently the holder in an active leash attempt.
     * @param holderUUID The UUID to check.
     * @return true if the player is attempting to leash someone.
     */
    public static boolean isAttemptingLeash(UUID holderUUID) {
        return leashAttempts.containsKey(holderUUID);
    }

     /**
     * Checks if a player is currently the target in an active leash attempt.
     * @param targetUUID The UUID to check.
     * @return true if the player is the target of an attempt.
     */
    public static boolean isTargetInLeashAttempt(UUID targetUUID) {
        for (LeashAttempt attempt : leashAttempts.values()) {
            if (attempt.targetUUID.equals(targetUUID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Attempts to leash a player to another player.
     * Call this only AFTER a successful completed attempt via startLeashAttempt.
     * @param holder The leashing player.
     * @param target The player being leashed.
     */
    public static void leashPlayer(EntityPlayer holder, EntityPlayer target) {
         if (holder == null || target == null || holder == target) {
            return;
        }

        UUID holderUUID = holder.func_110124_au();
        UUID targetUUID = target.func_110124_au();
        World world = holder.field_70170_p;

        // Ensure no competing attempts or leashes exist (should be checked by startLeashAttempt, but good double check)
        cancelLeashAttempt(holderUUID, false); // Cancel holder's current attempt
        unleashHeldPlayer(holderUUID); // Unleash current target if any
        unleashPlayer(targetUUID, false); // Ensure target isn't already leashed (without applying cooldown/sound yet)

        long startTime = world.func_82737_E();
        LeashInfo leashInfo = new LeashInfo(holderUUID, startTime);
        leashedPlayers.put(targetUUID, leashInfo);

        // Apply item cooldown on success
        Item mainHandItem = holder.func_184614_ca().func_77973_b();
        Item offHandItem = holder.func_184592_cb().func_77973_b();
        if (mainHandItem instanceof CordageItem) {
            holder.func_184811_cZ().func_185145_a(mainHandItem, ITEM_COOLDOWN_TICKS);
        }
        if (offHandItem instanceof CordageItem) {
            holder.func_184811_cZ().func_185145_a(offHandItem, ITEM_COOLDOWN_TICKS);
        }

        // Send packet TO CLIENTS TO SYNCHRONIZE
        CordageSyncPacket syncPacket = new CordageSyncPacket(targetUUID, holderUUID, true);
        NetworkRegistry.TargetPoint point = new NetworkRegistry.TargetPoint(target.field_71093_bK, target.field_70165_t, target.field_70163_u, target.field_70161_v, 64);
        ModPackets.NETWORK.sendToAllAround(syncPacket, point);

        // Send messages
        holder.func_146105_b(new TextComponentTranslation("message.cordage.success.holder.leashed", target.func_70005_c_()), true);
        target.func_146105_b(new TextComponentTranslation("message.cordage.success.target.leashed", holder.func_70005_c_()), true);

        // Play a sound
        world.func_184148_a(null, holder.field_70165_t, holder.field_70163_u, holder.field_70161_v, SoundEvents.field_187748_db, SoundCategory.PLAYERS, 0.7F, 1.0F);
    }

    /**
     * Removes the leash constraint associated with a given target player.
     * @param targetUUID The UUID of the player to unleash.
     * @param applyCooldownAndSound Whether to apply cooldown and play sounds (false when called during login/logout/death).
     */
    public static void unleashPlayer(UUID targetUUID, boolean applyCooldownAndSound) {
        LeashInfo removedInfo = leashedPlayers.remove(targetUUID);
        if (removedInfo != null) {
            UUID holderUUID = removedInfo.holderUUID;
            EntityPlayer holder = getPlayerFromServer(holderUUID);
            EntityPlayer target = getPlayerFromServer(targetUUID);

            // Send unleash packet to clients (synchronization)
            CordageSyncPacket rp = new CordageSyncPacket(targetUUID, null, false); // null holder indicates removal

            EntityPlayer targetPlayer = getPlayerFromServer(targetUUID);
            EntityPlayer holderPlayer = getPlayerFromServer(holderUUID);
            NetworkRegistry.TargetPoint tp = null; // Initialize as null

            if (targetPlayer != null) {
                 tp = new NetworkRegistry.TargetPoint(targetPlayer.field_71093_bK, targetPlayer.field_70165_t, targetPlayer.field_70163_u, targetPlayer.field_70161_v, 64);
            } else if (holderPlayer != null) {
                 // Fallback to holder's position if target is already logged out/dimension changed etc.
                 tp = new NetworkRegistry.TargetPoint(holderPlayer.field_71093_bK, holderPlayer.field_70165_t, holderPlayer.field_70163_u, holderPlayer.field_70161_v, 64);
            }

            if (tp != null) { // Only send if we found a point
                 ModPackets.NETWORK.sendToAllAround(rp, tp);
            } else {
                 GarvaNia.LOGGER.warn("WARN: Could not determine target point for sending unleash packet for " + targetUUID);
            }

             if (holder != null) { // Check holder again in case they died simultaneously
                holder.func_146105_b(new TextComponentTranslation("message.cordage.break.holder"), true);
                if (applyCooldownAndSound) {
                    Item mainHandItem = holder.func_184614_ca().func_77973_b();
                    Item offHandItem = holder.func_184592_cb().func_77973_b();
                    if (mainHandItem instanceof CordageItem) {
                        holder.func_184811_cZ().func_185145_a(mainHandItem, ITEM_COOLDOWN_TICKS);
                    }
                     if (offHandItem instanceof CordageItem) {
                        holder.func_184811_cZ().func_185145_a(offHandItem, ITEM_COOLDOWN_TICKS);
                    }
                    holder.field_70170_p.func_184148_a(null, holder.field_70165_t, holder.field_70163_u, holder.field_70161_v, SoundEvents.field_187746_da, SoundCategory.PLAYERS, 0.7F, 1.0F);
                }
            }
            if (target != null) { // Check target again
                 target.func_146105_b(new TextComponentTranslation("message.cordage.break.target"), true);
            }
        }
    }

     /**
     * Unleashes the player currently leashed *by* the given holder.
     * @param holderUUID The UUID of the player whose leashed target should be released.
     */
    public static void unleashHeldPlayer(UUID holderUUID) {
        UUID targetToRemove = null;
        for (Map.Entry<UUID, LeashInfo> entry : leashedPlayers.entrySet()) {
            if (entry.getValue().holderUUID.equals(holderUUID)) {
                targetToRemove = entry.getKey();
                break; // Only one leash per holder
            }
        }
        if (targetToRemove != null) {
            unleashPlayer(targetToRemove, true); // Apply cooldown/sound for the holder
        }
    }


    /**
     * Checks if a specific player is currently leashed (bound by the mod).
     * @param player The player to check.
     * @return true if the player is leashed by the mod.
     */
    public static boolean isLeashed(EntityPlayer player) {
        return player != null && leashedPlayers.containsKey(player.func_110124_au());
    }

    /**
     * Gets the holder of the leash for a given target player.
     * @param target The player to check.
     * @return The holder EntityPlayer instance if found and the target is leashed, otherwise null.
     */
    @Nullable
    public static EntityPlayer getLeashHolder(EntityPlayer target) {
        if (target == null || target.field_70170_p.field_72995_K) return null;
        LeashInfo info = leashedPlayers.get(target.func_110124_au());
        if (info != null) {
            // Try to find the holder, they might not be in the same world/dimension!
            return target.field_70170_p.func_152378_a(info.holderUUID);
        }
        return null;
    }

    /**
     * Gets the player currently leashed *by* the given holder.
     * @param holder The player to check.
     * @return The leashed target EntityPlayer instance if found, otherwise null.
     */
    @Nullable
    public static EntityPlayer getLeashedPlayer(EntityPlayer holder) {
         if (holder == null || holder.field_70170_p.field_72995_K) return null;
        UUID holderUUID = holder.func_110124_au();
        for (Map.Entry<UUID, LeashInfo> entry : leashedPlayers.entrySet()) {
            if (entry.getValue().holderUUID.equals(holderUUID)) {
                 // Found the leash, return the player linked to this LeashInfo
                return holder.field_70170_p.func_152378_a(entry.getKey());
            }
        }
        return null;
    }

    // --- Helper to get player reliably server-side ---
    @Nullable
    private static EntityPlayer getPlayerFromServer(UUID uuid) {
        if (FMLCommonHandler.instance().getMinecraftServerInstance() != null) {
            return FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_177451_a(uuid);
        }
        return null;
    }
    // --------------------------------------------------

    // --- Tick Event Logic (for processing leash enforcement) ---
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only run on server, at the end of the tick
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.field_72995_K) {
             return;
        }

        EntityPlayer player = event.player;
        UUID playerUUID = player.func_110124_au();
        World world = player.field_70170_p; // Use player's world

        // --- 1. Process Leash Attempts ---
        if (leashAttempts.containsKey(playerUUID)) {
            LeashAttempt attempt = leashAttempts.get(playerUUID);
            EntityPlayer holder = player; // The player ticking is the holder
            EntityPlayer target = world.func_152378_a(attempt.targetUUID);

            boolean cancel = false;
            TextComponentTranslation cancelReason = null;

            // --- Checks for Attempt Cancellation ---
            if (target == null || target.field_70128_L) {
                 cancel = true;
                 cancelReason = new TextComponentTranslation("message.cordage.attempt.cancel.holder.reason.target_invalid");
            } else if (holder.field_71093_bK != target.field_71093_bK) {
                cancel = true;
                 cancelReason = new TextComponentTranslation("message.cordage.attempt.cancel.holder.reason.dimension");
            } else if (holder.func_184586_b(attempt.hand).func_77973_b() != attempt.leashItemType){
                cancel = true; // Player stopped holding/changed item used
                 cancelReason = new TextComponentTranslation("message.cordage.attempt.cancel.holder.reason.item_not_held");
            } else if (holder.func_70068_e(target) > MAX_ATTEMPT_DISTANCE * MAX_ATTEMPT_DISTANCE) {
                cancel = true;
                 cancelReason = new TextComponentTranslation("message.cordage.attempt.cancel.holder.reason.distance");
            }  else if (isLeashed(target)) {
                 cancel = true; // Target got leashed by someone else
                 cancelReason = new TextComponentTranslation("message.cordage.attempt.cancel.holder.reason.target_leashed_elsewhere", target.func_70005_c_());
            }
            // ---------------------------------------

            if (cancel) {
                cancelLeashAttempt(playerUUID, false); // Remove from attempts
                 // Notify holder (they get the primary reason)
                 holder.func_146105_b(cancelReason, true);
                 // Notify target (simpler message)
                 if (target != null) {
                     target.func_146105_b(new TextComponentTranslation("message.cordage.attempt.cancel.target.cancelled", holder.func_70005_c_()), true);
                 }
                  // Play a failure sound
                 world.func_184148_a(null, holder.field_70165_t, holder.field_70163_u, holder.field_70161_v, SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 0.5F, 1.0F);

            } else {
                // --- Check for Successful Completion ---
                long currentTime = world.func_82737_E();
                if (currentTime >= attempt.startTick + LEASHING_DURATION_TICKS) {
                    // Time's up! Leash them.
                    leashPlayer(holder, target); // Call the main leash logic
                    // Consume item if needed (considering creative mode)
                     if (!holder.field_71075_bZ.field_75098_d) {
                         holder.func_184586_b(attempt.hand).func_190918_g(1);
                     }
                    leashAttempts.remove(playerUUID); // Remove from attempts list
                } else {
                    // Still trying, spawn particles
                     if (currentTime % 4 == 0) { // Spawn particles every 4 ticks
                         Vec3d holderPos = holder.func_174791_d().func_178787_e(new Vec3d(0, holder.func_70047_e() * 0.7, 0));
                         Vec3d targetPos = target.func_174791_d().func_178787_e(new Vec3d(0, target.func_70047_e() * 0.7, 0));
                         Vec3d direction = targetPos.func_178788_d(holderPos);
                         double distance = direction.func_72433_c();
                         if (distance > 0.1) {
                             Vec3d stepVec = direction.func_186678_a(1.0 / distance);
                             for (double d = 0.2; d < distance; d += 0.3) { // Adjust particle density by changing step
                                  Vec3d particlePos = holderPos.func_178787_e(stepVec.func_186678_a(d));
                                  world.func_175688_a(EnumParticleTypes.CRIT_MAGIC, // Particle type
                                     particlePos.field_72450_a, particlePos.field_72448_b, particlePos.field_72449_c, // Position
                                     0.0, 0.0, 0.0 // Velocity (keep still)
                                     );
                             }
                         }
                    }
                }
            }
        }

         // --- 2. Process Active Leashes ---
         // This part executes regardless of whether an attempt was just processed for this player

        long currentTime = world.func_82737_E(); // Get current server time

        // Check if the ticking player is the LEASHED one for an active leash
        if (leashedPlayers.containsKey(playerUUID)) {
            LeashInfo info = leashedPlayers.get(playerUUID);
            EntityPlayer leashedPlayer = player; // The player ticking is the leashed one
            EntityPlayer holder = world.func_152378_a(info.holderUUID); // Get holder instance

            boolean breakLeash = false;
            String breakReason = "";

            if (holder == null || holder.field_70128_L) {
                 breakLeash = true;
                 breakReason = "Holder logged out or died";
            } else if (leashedPlayer.field_71093_bK != holder.field_71093_bK) {
                breakLeash = true;
                breakReason = "Dimension mismatch";
            } else {
                // Check Max Duration
                if (currentTime - info.startTime >= MAX_LEASH_DURATION_TICKS) {
                    breakLeash = true;
                    breakReason = "Leash duration expired (" + ((currentTime - info.startTime) / 20) + "s)";
                } else {
                    // Check Max Distance & Pull
                    double distanceSq = leashedPlayer.func_70068_e(holder);
                    if (distanceSq > MAX_LEASH_DISTANCE * MAX_LEASH_DISTANCE) {
                        breakLeash = true;
                        breakReason = "Max distance exceeded (" + String.format("%.1f", Math.sqrt(distanceSq)) + "m)";
                    } else if (distanceSq > (MIN_LEASH_DISTANCE * MIN_LEASH_DISTANCE)) {
                        Vec3d holderPos = holder.func_174791_d();
                        Vec3d leashedPos = leashedPlayer.func_174791_d();
                        Vec3d direction = holderPos.func_178788_d(leashedPos);
                        Vec3d normDirection = direction.func_72432_b();

                        double effectiveDistance = Math.sqrt(distanceSq) - MIN_LEASH_DISTANCE;
                        double rangeForMaxPull = MAX_LEASH_DISTANCE - MIN_LEASH_DISTANCE;
                        double normFactor = (rangeForMaxPull <= 0) ? PULL_STRENGTH : PULL_STRENGTH * Math.min(1.0, effectiveDistance / rangeForMaxPull);

                        double pullX = normDirection.field_72450_a * normFactor;
                        double pullY = normDirection.field_72448_b * normFactor * 0.5;
                        double pullZ = normDirection.field_72449_c * normFactor;

                        pullX = Math.min(MAX_PULL_SPEED, Math.max(-MAX_PULL_SPEED, pullX));
                        pullY = Math.min(MAX_PULL_SPEED, Math.max(-MAX_PULL_SPEED, pullY));
                        pullZ = Math.min(MAX_PULL_SPEED, Math.max(-MAX_PULL_SPEED, pullZ));

                        leashedPlayer.func_70024_g(pullX, pullY, pullZ);
                        leashedPlayer.field_70133_I = true;
                    }
                }
            }

            // If any break condition was met, call unleashPlayer
            if (breakLeash) {
                 unleashPlayer(playerUUID, true); // Unleash and notify/cooldown/sound
            }
        }
    }
    // --------------------------

    // --- Event Handlers for Cleanup ---

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.player == null || event.player.field_70170_p.field_72995_K) return;
        UUID loggedOutUUID = event.player.func_110124_au();
        System.out.println("Player logged out: " + event.player.func_70005_c_());

        // 1. Cancel any attempt THEY were making
        cancelLeashAttempt(loggedOutUUID, false);

        // 2. Cancel any attempt a OTHER player was making TO THEM
        cancelTargetAttempt(loggedOutUUID);

        // 3. If they were a leashed target, unleash them (no cooldown/sound needed)
        unleashPlayer(loggedOutUUID, false);

        // 4. If they were a holder, unleash their target
        unleashHeldPlayer(loggedOutUUID);
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer) || event.getEntityLiving().field_70170_p.field_72995_K) return;
        EntityPlayer deadPlayer = (EntityPlayer) event.getEntityLiving();
        UUID deadUUID = deadPlayer.func_110124_au();
        System.out.println("Player died: " + deadPlayer.func_70005_c_());

        // Logic is similar to logout: cancel attempts, unleash if target, unleash holder
        cancelLeashAttempt(deadUUID, false);
        cancelTargetAttempt(deadUUID);
        unleashPlayer(deadUUID, false); // Unleash target (no penalty on death)
        unleashHeldPlayer(deadUUID); // Unleash what they were holding
    }

    @SubscribeEvent
    public static void onDimChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.player == null || event.player.field_70170_p.field_72995_K) return;
        UUID playerUUID = event.player.func_110124_au();
        System.out.println("Player changed dimension: " + event.player.func_70005_c_());

        // Same logic as logout: cancel attempts, unleash target/holder
        cancelLeashAttempt(playerUUID, false);
        cancelTargetAttempt(playerUUID);
        unleashPlayer(playerUUID, false);
        unleashHeldPlayer(playerUUID);
    }

    /** Helper to cancel attempts where this player is the *target* */
    private static void cancelTargetAttempt(UUID targetUUID) {
        UUID holderToCancel = null;
        Iterator<Map.Entry<UUID,LeashAttempt>> iterator = leashAttempts.entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry<UUID, LeashAttempt> entry = iterator.next();
            if(entry.getValue().targetUUID.equals(targetUUID)){
                holderToCancel = entry.getKey();
                iterator.remove(); // Remove the attempt
                System.out.println("Cancelled target attempt involving target: " + targetUUID);
                 return; // Only one holder per target attempt
            }
        }
    }
}
