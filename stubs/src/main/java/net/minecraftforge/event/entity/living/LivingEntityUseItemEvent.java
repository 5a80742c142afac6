// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class LivingEntityUseItemEvent extends LivingEvent {
	@Cancelable
	public static class Start extends LivingEntityUseItemEvent {
	}

	@Cancelable
	public static class Tick extends LivingEntityUseItemEvent {
	}

	@Cancelable
	public static class Stop extends LivingEntityUseItemEvent {
	}

	public static class Finish extends LivingEntityUseItemEvent {
	}
}
