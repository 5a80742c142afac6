// Stand-in for Forge 1.12.2's net.minecraftforge.event.ForgeEventFactory.
package net.minecraftforge.event;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;

public class ForgeEventFactory {
	/** Fire AttachCapabilitiesEvent<Entity> ; null si personne n'attache rien. */
	@Nullable
	public static CapabilityDispatcher gatherCapabilities(Entity entity) {
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<Entity>(Entity.class, entity);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getCapabilities().isEmpty() ? null : new CapabilityDispatcher(event.getCapabilities());
	}
}
