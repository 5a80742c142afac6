// Stand-in for Forge's net.minecraftforge.client.event.InputUpdateEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.event.entity.player.PlayerEvent;

public class InputUpdateEvent extends PlayerEvent {
}
