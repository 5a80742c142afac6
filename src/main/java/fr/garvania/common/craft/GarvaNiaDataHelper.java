/*
 * Static pass-throughs: getPlayerData reads the player's GarvaNiaDataStorage.MP_DATA_CAPABILITY
 * with a null side, and callers handle a null result; addJobXpToPlayer forwards to PlayerUtils.
 */
package fr.garvania.common.craft;

import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class GarvaNiaDataHelper {
	
	  public static IGarvaNiaData getPlayerData(EntityPlayer player) {
        return player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
      }

	public static void addJobXpToPlayer(EntityPlayerMP player, int xp) {
        PlayerUtils.addJobXpToPlayer(player, xp);
    }

}
