// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.living.LivingDeathEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** A hit has left the entity with no health. */
@Cancelable
public class LivingDeathEvent extends LivingEvent {

	/**
	 * Unlike Forge's, carries no DamageSource.
	 */
	public LivingDeathEvent(EntityLivingBase entity) {
		super(entity);
	}
}
