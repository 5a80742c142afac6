/*
 * Keeps an energy regeneration value and a map of named cooldown times for a player, sends only
 * the map and only to that player, and copies both values between instances with syncStats.
 */
package fr.garvania.common.capability.mpcooldowns;

import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.FullCooldownsPacket;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayerMP;

public class DefaultGarvaNiaCooldown implements IGarvaNiaCooldown {

    protected long energyRegen = 0L;
    protected HashMap<String, Long> cooldowns = new HashMap<String, Long>();

    @Override
    public long getEnergyRegen() {
        return this.energyRegen;
    }

    @Override
    public void setEnergyRegen(long cooldown) {
        this.energyRegen = cooldown;
    }

    @Override
    public long getCooldown(String key) {
        Long cooldown = this.cooldowns.get(key);
        // Keys with no entry report -1 instead of null.
        return cooldown != null ? cooldown : -1;
    }

    public HashMap<String, Long> getCooldowns() {
        return cooldowns;
    }

    @Override
    public void setCooldown(String key, long time) {
        this.cooldowns.put(key, time);
    }

    @Override
    public void setCooldowns(HashMap<String, Long> cooldowns) {
        // Replaces the map reference itself rather than merging entries into the current one.
        this.cooldowns = cooldowns;
    }

    @Override
    public void clientSync(EntityPlayerMP player) {
        ModPackets.NETWORK.sendTo(new FullCooldownsPacket(this.cooldowns), player);
    }

    public static void syncStats(IGarvaNiaCooldown statsOrig, IGarvaNiaCooldown statsNew){
        statsNew.setEnergyRegen(statsOrig.getEnergyRegen());
        // Between two DefaultGarvaNiaCooldown instances this hands over the same HashMap, so later
        // setCooldown calls on either one are seen by both.
        statsNew.setCooldowns(statsOrig.getCooldowns());
    }

}
