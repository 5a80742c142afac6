// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.living.LivingAttackEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** An entity is about to be hit; cancelled, the hit does nothing. */
@Cancelable
public class LivingAttackEvent extends LivingEvent {

	/**
	 * Unlike Forge's, carries no damage source or amount.
	 */
	public LivingAttackEvent(EntityLivingBase entity) {
		super(entity);
	}
}
