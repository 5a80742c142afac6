// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.living.LivingFallEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** The entity lands after falling that far. */
@Cancelable
public class LivingFallEvent extends LivingEvent {
	private float distance;

	/**
	 * Forge's also carries a damage multiplier; not here.
	 */
	public LivingFallEvent(EntityLivingBase entity, float distance) {
		super(entity);
		this.distance = distance;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}
}
