// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.living.LivingKnockBackEvent.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class LivingKnockBackEvent extends LivingEvent {
}
