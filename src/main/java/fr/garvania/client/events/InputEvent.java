package fr.garvania.client.events;

import java.util.HashSet;
import java.util.UUID;

import net.minecraft.util.MovementInput;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "garvania")
public class InputEvent {
	/**
	 * The players which you want to completely freeze on the client side locally.
	 * You can also remove them from the list when they should be able to move again.
	 */
	public static HashSet<UUID> shouldCancelMovement = new HashSet<>();
	
	@SubscribeEvent
	public static void onInputUpdate(net.minecraftforge.client.event.InputUpdateEvent event) {
		if (shouldCancelMovement.contains(event.getEntity().func_110124_au())) {
			MovementInput movementInput = event.getMovementInput();
			movementInput.field_192832_b = 0.0f;
			movementInput.field_78902_a = 0.0f;
			movementInput.field_78901_c = false;
		}
	}
}
