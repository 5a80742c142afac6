// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.living.LivingEvent.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class LivingEvent extends EntityEvent {
	@Cancelable
	public static class LivingUpdateEvent extends LivingEvent {
	}

	public static class LivingJumpEvent extends LivingEvent {
	}
}
