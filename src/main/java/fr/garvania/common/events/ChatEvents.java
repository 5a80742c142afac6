/*
 * Replaces a player's shown name with the roleplay first and last names stored in the player's
 * data capability, and leaves the default name when both are empty.
 */
package fr.garvania.common.events;

import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "garvania")
public class ChatEvents {
	
	@SubscribeEvent
	public static void onPlayerChat(PlayerEvent.NameFormat e) {
		EntityPlayer player = e.getEntityPlayer();
		IGarvaNiaData cap = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
		
		if (!cap.getRPName().isEmpty())
			e.setDisplayname(cap.getRPName());
		
		// This step runs after the first-name step and overrides it: "Jean" plus "Dupont" gives
		// "Jean Dupont", and an empty first name gives just "Dupont".
		if (!cap.getRPLastName().isEmpty())
			e.setDisplayname(cap.getRPName().isEmpty() ? cap.getRPLastName() : cap.getRPName() + " " + cap.getRPLastName());
	}

}
