/*
 * Contract for per-player cooldown data: one energy regen value, cooldown times keyed by name, and
 * a network sync to a target player.
 */
package fr.garvania.common.capability.mpcooldowns;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayerMP;

public interface IGarvaNiaCooldown {

    long getEnergyRegen();
    void setEnergyRegen(long cooldown);

    long getCooldown(String key);
    HashMap<String, Long> getCooldowns();
    void setCooldown(String key, long time);
    void setCooldowns(HashMap<String, Long> cooldowns);

    void clientSync(EntityPlayerMP networkTarget);

}
