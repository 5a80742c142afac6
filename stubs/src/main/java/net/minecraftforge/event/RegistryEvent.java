// Stand-in for Forge 1.12.2's net.minecraftforge.event.RegistryEvent.
package net.minecraftforge.event;

import net.minecraftforge.fml.common.eventhandler.GenericEvent;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegistryEvent<T extends IForgeRegistryEntry<T>> extends GenericEvent<T> {
	public static class Register<T extends IForgeRegistryEntry<T>> extends RegistryEvent<T> {
	}
}
