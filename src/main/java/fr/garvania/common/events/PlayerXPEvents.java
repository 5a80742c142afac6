/*
 * Grants passive experience to server-side players on a fixed interval, driven by the per-entity
 * update event. It checks the player's age in ticks against the configured interval. Each grant
 * also gives job experience when the config enables it.
 */
package fr.garvania.common.events;

import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.utils.XPConfigManager;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "garvania")
public class PlayerXPEvents {
	private static final int SECONDS_BETWEEN_PASSIVE_XP = 60;
	private static final int PASSIVE_XP = 6;
	
	@SubscribeEvent
	public static void playerTick(LivingEvent.LivingUpdateEvent event) {
		EntityLivingBase entity = event.getEntityLiving();
		
        // isClientSide also returns true for non-players, so this test keeps only server-side
        // players.
        if (!isClientSide(event.getEntityLiving()) && entity instanceof EntityPlayerMP) {
        	EntityPlayerMP playerMP = (EntityPlayerMP) entity;
        	
        	// Ajoute de l'XP passive à intervalle régulier (configurable)
        	int secondsLived = Math.floorDiv(playerMP.field_70173_aa, 20);
            // The configured interval must be nonzero, since modulo by zero throws. The ticks % 20
            // check makes it fire once per interval: with a 60-second interval, tick 1200 gives 60
            // seconds and grants, while tick 1201 also gives 60 seconds but fails the tick check.
            if (
                secondsLived % XPConfigManager.getSecondsBetweenPassiveXP() == 0 &&
                secondsLived > 0 && 
                playerMP.field_70173_aa % 20 == 0
            ) {
            	PlayerUtils.addXpToPlayer(playerMP, XPConfigManager.getPassiveXPAmount());
            	
            	// Ajoute de l'XP de métier si l'option est activée
            	if (XPConfigManager.isGiveJobXP()) {
            		PlayerUtils.addJobXpToPlayer(playerMP, XPConfigManager.getPassiveXPAmount());
            	}
            }
        	
        	return;
        }
	}
	
    /**
     * True for any non-player entity, or for a player in a client world.
     */
    private static boolean isClientSide(EntityLivingBase entityLivingBase) {
        return !(entityLivingBase instanceof EntityPlayer) || entityLivingBase.field_70170_p.field_72995_K;
    }
}
