/*
 * Registers an empty client-side handler that runs before each player render and does nothing yet.
 */
package fr.garvania.common.events;

import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "garvania", value = Side.CLIENT)
public class RenderEvents {
	
	@SubscribeEvent
	public static void preRender(RenderPlayerEvent.Pre e) {
	}

}
