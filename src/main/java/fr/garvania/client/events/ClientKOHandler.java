package fr.garvania.client.events;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client-side handler for KO (K.O.) player state.
 * <p>
 * Manages the client-side tracking of players in a K.O. state, handling:
 * <ul>
 *   <li>Tracking of K.O. state updates</li>
 *   <li>Preventing sprint for K.O. players</li>
 * </ul>
 * </p>
 *
 * <p>
 * This class subscribes to Minecraft client events and maintains a map
 * of players currently in a K.O. state.
 * </p>
 */
@Mod.EventBusSubscriber(Side.CLIENT)
@SideOnly(Side.CLIENT)
public class ClientKOHandler {
    /**
     * Map of players currently in K.O. state to the time they entered it
     */
    private static final HashMap<UUID, Long> clientKOPlayers = new HashMap<>();

    /**
     * Singleton instance of the client K.O. handler
     */
    private static final ClientKOHandler INSTANCE = new ClientKOHandler();

    /**
     * Retrieves the singleton instance of the client K.O. handler.
     *
     * @return The singleton ClientKOHandler instance
     */
    public static ClientKOHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Checks if a specific player is in K.O. state.
     *
     * @param player The player to check
     * @return {@code true} if the player is in K.O. state, {@code false} otherwise
     */
    public boolean isPlayerInKO(EntityPlayer player) {
        if (player == null) return false;
        return clientKOPlayers.containsKey(player.func_110124_au());
    }

    /**
     * Updates the K.O. state for a specific player.
     *
     * @param playerUUID The UUID of the player to update
     * @param isKO       Whether the player should be marked as K.O.
     */
    public static void updateKOState(UUID playerUUID, boolean isKO) {
        if (isKO) {
            clientKOPlayers.put(playerUUID, System.currentTimeMillis());
        } else {
            clientKOPlayers.remove(playerUUID);
        }
    }

    /**
     * Client-side game tick event handler to manage player sprint state.
     *
     * @param event The client tick event
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();

        // Ensure we have a valid world
        if (mc.field_71441_e == null) {
            return;
        }

        // Clean up removed players
        UUID[] currentKOUUIDs = clientKOPlayers.keySet().toArray(new UUID[0]);
        for (UUID uuid : currentKOUUIDs) {
            EntityPlayer player = mc.field_71441_e.func_152378_a(uuid);
            if (player == null) {
                clientKOPlayers.remove(uuid);
            }
        }

        // Prevent local player from sprinting if in K.O. state
        EntityPlayer localPlayer = mc.field_71439_g;
        if (localPlayer != null &&
                clientKOPlayers.containsKey(localPlayer.func_110124_au()) &&
                localPlayer.func_70051_ag()) {
            localPlayer.func_70031_b(false);
        }
    }
}
