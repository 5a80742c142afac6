// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.living.LivingKnockBackEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** The attacker is about to push the entity back with that strength. */
@Cancelable
public class LivingKnockBackEvent extends LivingEvent {
	/**
	 * Only the strength is kept; Forge's event also carries the knock-back ratios.
	 */
	private final Entity attacker;
	private float strength;

	public LivingKnockBackEvent(EntityLivingBase target, Entity attacker, float strength) {
		super(target);
		this.attacker = attacker;
		this.strength = strength;
	}

	public Entity getAttacker() {
		return attacker;
	}

	public float getStrength() {
		return strength;
	}

	public void setStrength(float strength) {
		this.strength = strength;
	}
}
