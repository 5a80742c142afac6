/*
 * Contract for a player's knockout flag, last knockout time, cooldown check and client sync.
 */
package fr.garvania.common.capability.knockout;

import net.minecraft.entity.player.EntityPlayerMP;

public interface IKOState {

    boolean isPlayerInKO();

    void setKOState(boolean state);

    long getLastKOTime();

    void setLastKOTime(long time);

    boolean canBeKOAgain(long currentTime, long cooldownMillis);

    void clientSync(EntityPlayerMP networkTarget);

}
