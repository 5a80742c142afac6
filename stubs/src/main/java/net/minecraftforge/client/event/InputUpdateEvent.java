// Stand-in for Forge's net.minecraftforge.client.event.InputUpdateEvent.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovementInput;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** Fired after the player's movement input is read; handlers may change it. */
public class InputUpdateEvent extends PlayerEvent {
	private final MovementInput movementInput;

	public InputUpdateEvent(EntityPlayer player, MovementInput movementInput) {
		super(player);
		this.movementInput = movementInput;
	}

	public MovementInput getMovementInput() {
		return this.movementInput;
	}
}
