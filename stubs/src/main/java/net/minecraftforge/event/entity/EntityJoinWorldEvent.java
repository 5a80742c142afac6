// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.EntityJoinWorldEvent.
package net.minecraftforge.event.entity;

import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class EntityJoinWorldEvent extends EntityEvent {
}
