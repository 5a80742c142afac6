/*
 * Tracks named per-player cooldowns as absolute end times in milliseconds, stored in a player
 * capability, and also applies the game's own item cooldown. setCooldown writes the end time and,
 * for server players, sends it to the client; the two readers treat -1 as "no cooldown".
 */
package fr.garvania.common.utils;

import fr.garvania.common.capability.mpcooldowns.IGarvaNiaCooldown;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownStorage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;

public class CooldownUtils {

    /**
     * A player without the capability is never blocked. Example: with an end time of 10000, a
     * clock of 9999 gives false and 10000 gives true, because the check is inclusive.
     */
    public static boolean cooldownPassed(EntityPlayer player, String cooldownId) {
        if (player.hasCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null)) {
            IGarvaNiaCooldown cooldownCap = player.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);

            long cooldownEndTime = cooldownCap.getCooldown(cooldownId);

            // Un cooldown non existant retournera -1
            return cooldownEndTime == -1L || System.currentTimeMillis() >= cooldownEndTime;
        }
        return true;
    }

    public static void setCooldown(EntityPlayer player, String cooldownId, Item item, long durationMs) {
        // Mettre à jour notre capacité
        if (player.hasCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null)) {
            IGarvaNiaCooldown cooldownCap = player.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
            // The end time is absolute, so readers compare it against the wall clock instead of
            // counting down.
            long cooldownEndTime = System.currentTimeMillis() + durationMs;
            cooldownCap.setCooldown(cooldownId, cooldownEndTime);

            // Synchroniser avec le client si c'est un joueur serveur
            if (player instanceof EntityPlayerMP) {
                cooldownCap.clientSync((EntityPlayerMP) player);
            }
        }

        // Empêche Minecraft d'utiliser de même l'item
        // 20 ticks = 1 seconde, durationMs / 50ms = ticks
        int cooldownTicks = (int)(durationMs / 50);
        // This runs even when the capability is missing; 3000 ms gives 60 ticks, and integer
        // division drops the remainder, so 120 ms gives 2.
        player.func_184811_cZ().func_185145_a(item, cooldownTicks);
    }

    public static long getRemainingCooldown(EntityPlayer player, String cooldownId) {
        if (player.hasCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null)) {
            IGarvaNiaCooldown cooldownCap = player.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);

            long cooldownEndTime = cooldownCap.getCooldown(cooldownId);
            // An unset cooldown (-1) gives 0, as a missing capability does. Example: an end time
            // of 5000 with a clock of 3200 returns 1800, and once the clock passes 5000 the result
            // is held at 0 rather than going negative.
            if (cooldownEndTime != -1L){
                long remaining = cooldownEndTime - System.currentTimeMillis();
                return remaining > 0 ? remaining : 0;
            }
        }
        return 0;
    }
}
