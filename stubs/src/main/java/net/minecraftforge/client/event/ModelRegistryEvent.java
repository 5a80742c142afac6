// Stand-in for Forge's net.minecraftforge.client.event.ModelRegistryEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Fired when item and block models may be registered (ModelLoader.setCustomModelResourceLocation). */
public class ModelRegistryEvent extends Event {
}
