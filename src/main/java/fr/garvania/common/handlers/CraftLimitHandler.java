package fr.garvania.common.handlers;

import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

/**
 * Gestionnaire qui réinitialise automatiquement la limite quotidienne de craft
 * des joueurs chaque jour Minecraft
 */
@Mod.EventBusSubscriber(modid = "garvania")
public class CraftLimitHandler {

    // Map pour stocker la dernière journée où la limite a été réinitialisée pour
    // chaque joueur
    private static final Map<UUID, Integer> lastResetDayByPlayer = new HashMap<>();

    // Map pour stocker le nombre total de crafts effectués par chaque joueur
    private static final Map<UUID, Integer> totalCraftsByPlayer = new HashMap<>();

    // Map pour stocker la limite actuelle de chaque joueur (avant le prochain
    // reset)
    private static final Map<UUID, Integer> lastCraftLimitByPlayer = new HashMap<>();

    // Intervalle en ticks pour vérifier si une nouvelle journée a commencé (100
    // ticks = 5 secondes)
    private static final int CHECK_INTERVAL = 100;

    /**
     * Vérifie si un joueur se connecte pour réinitialiser sa limite de craft
     */
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.player instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.player;
            checkAndResetCraftLimit(player);
        }
    }

    /**
     * Vérifie si une nouvelle journée a commencé pour les joueurs actifs
     */
    @SubscribeEvent
    public static void onPlayerUpdate(LivingEvent.LivingUpdateEvent event) {
        if (event.getEntityLiving() instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.getEntityLiving();

            // Vérifie seulement à certains intervalles pour des raisons de performance
            if (player.field_70170_p.func_72820_D() % CHECK_INTERVAL == 0) {
                checkAndResetCraftLimit(player);
                checkAndTrackCrafts(player);
            }
        }
    }

    /**
     * Obtient le jour actuel dans le monde de Minecraft
     *
     * @param world Le monde dans lequel se trouve le joueur
     * @return Le numéro du jour en cours
     */
    private static int getCurrentMinecraftDay(World world) {
        // Chaque jour dans Minecraft dure 24000 ticks
        return (int) (world.func_72820_D() / 24000L);
    }

    /**
     * Vérifie si le joueur a besoin d'une réinitialisation de sa limite de craft
     * et l'effectue si nécessaire
     *
     * @param player Le joueur à vérifier
     */
    private static void checkAndResetCraftLimit(EntityPlayerMP player) {
        // Vérifie si on est côté serveur
        if (player.field_70170_p.field_72995_K) {
            return;
        }

        IGarvaNiaData playerData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if (playerData == null)
            return;

        int currentDay = getCurrentMinecraftDay(player.field_70170_p);
        UUID playerUUID = player.func_110124_au();
        int lastResetDay = lastResetDayByPlayer.getOrDefault(playerUUID, 0);

        // Si c'est un nouveau jour, on réinitialise la limite du joueur
        if (currentDay > lastResetDay) {
            if (playerData.getJob() != null) {
                // Réinitialise la limite du joueur à la valeur définie dans son métier
                int baseLimit = playerData.getJob().getDailyCraftLimit();
                playerData.setDailyCraftLimit(baseLimit);

                // Met à jour le dernier jour de réinitialisation pour ce joueur
                lastResetDayByPlayer.put(playerUUID, currentDay);

                // Notifie le joueur que sa limite a été réinitialisée
                player.func_145747_a(new TextComponentString("§aVotre limite quotidienne de craft a été réinitialisée à " +
                        "§c" + baseLimit + "§a pour votre métier de §c" + playerData.getJob().getName()));

                // Synchronise le capability avec le client
                playerData.clientSync(player);
            }
        }
    }

    /**
     * Détecte les crafts et les enregistre pour le suivi
     *
     * @param player Le joueur à vérifier
     */
    private static void checkAndTrackCrafts(EntityPlayerMP player) {
        // Vérifie si on est côté serveur
        if (player.field_70170_p.field_72995_K) {
            return;
        }

        IGarvaNiaData playerData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if (playerData == null)
            return;

        UUID playerUUID = player.func_110124_au();
        int currentLimit = playerData.getDailyCraftLimit();

        // Si la limite a diminué, cela signifie que le joueur a effectué un craft
        if (lastCraftLimitByPlayer.containsKey(playerUUID)) {
            int lastLimit = lastCraftLimitByPlayer.get(playerUUID);

            if (currentLimit < lastLimit) {
                // Calcule combien de crafts ont été effectués depuis la dernière vérification
                int craftsPerformed = lastLimit - currentLimit;

                // Met à jour le total des crafts effectués
                int totalCrafts = totalCraftsByPlayer.getOrDefault(playerUUID, 0) + craftsPerformed;
                totalCraftsByPlayer.put(playerUUID, totalCrafts);
            }
        } else {
            // Première fois qu'on vérifie ce joueur
            lastCraftLimitByPlayer.put(playerUUID, currentLimit);
        }

        // Met à jour la dernière limite connue pour la prochaine vérification
        lastCraftLimitByPlayer.put(playerUUID, currentLimit);
    }

    /**
     * Obtient le nombre total de crafts effectués par un joueur
     *
     * @param player Le joueur dont on veut connaître le nombre de crafts
     * @return Le nombre total de crafts effectués
     */
    public static int getTotalCraftsPerformed(EntityPlayer player) {
        UUID playerUUID = player.func_110124_au();
        return totalCraftsByPlayer.getOrDefault(playerUUID, 0);
    }

    /**
     * Force la réinitialisation de la limite de craft pour un joueur
     *
     * @param player Le joueur dont la limite doit être réinitialisée
     */
    public static void forceResetCraftLimit(EntityPlayer player) {
        if (player.field_70170_p.field_72995_K) {
            return;
        }

        IGarvaNiaData playerData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if (playerData == null)
            return;

        UUID playerUUID = player.func_110124_au();
        lastCraftLimitByPlayer.put(playerUUID, playerData.getDailyCraftLimit());

        // Si le joueur a un métier, réinitialise à la valeur de ce métier, sinon à la
        // valeur par défaut
        int baseLimit = (playerData.getJob() != null) ? playerData.getJob().getDailyCraftLimit() : 10;

        playerData.setDailyCraftLimit(baseLimit);
        lastResetDayByPlayer.put(playerUUID, getCurrentMinecraftDay(player.field_70170_p));

        if (player instanceof EntityPlayerMP) {
            EntityPlayerMP playerMP = (EntityPlayerMP) player;
            playerMP.func_145747_a(new TextComponentString(
                    "§aVotre limite quotidienne de craft a été manuellement réinitialisée à §c" + baseLimit));
            playerData.clientSync(playerMP);
        }
    }
}
