// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.EntityJoinWorldEvent.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** An entity is about to join a world; cancelled, it does not. */
@Cancelable
public class EntityJoinWorldEvent extends EntityEvent {

	/**
	 * Unlike Forge's, carries no World.
	 */
	public EntityJoinWorldEvent(Entity entity) {
		super(entity);
	}
}
