/*
 * Tracks whether a player is knocked out and when the last knockout happened, decides from those
 * two values whether a new knockout is allowed, and sends the flag to every client rather than
 * only the player concerned.
 */
package fr.garvania.common.capability.knockout;

import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.PlayerKOSyncPacket;

import net.minecraft.entity.player.EntityPlayerMP;

public class DefaultKOState implements IKOState {

    private boolean isInKO = false;

    private long lastKOTime = 0L;

    @Override
    public boolean isPlayerInKO() {
        return this.isInKO;
    }

    @Override
    public void setKOState(boolean state) {
        this.isInKO = state;
    }

    @Override
    public long getLastKOTime() {
        return this.lastKOTime;
    }

    @Override
    public void setLastKOTime(long time) {
        this.lastKOTime = time;
    }

    @Override
    public boolean canBeKOAgain(long currentTime, long cooldownMillis) {
        // Strictly greater: with lastKOTime 1000 and cooldown 5000, currentTime 6000 gives false
        // and 6001 gives true; the initial 0 lets any time above the cooldown pass.
        return currentTime - this.lastKOTime > cooldownMillis;
    }

    @Override
    public void clientSync(EntityPlayerMP player) {
        ModPackets.NETWORK.sendToAll(new PlayerKOSyncPacket(player.func_110124_au(), this.isInKO));
    }

    public static void syncStats(IKOState statsOrig, IKOState statsNew){
        statsNew.setKOState(statsOrig.isPlayerInKO());
        statsNew.setLastKOTime(statsOrig.getLastKOTime());
    }

}
