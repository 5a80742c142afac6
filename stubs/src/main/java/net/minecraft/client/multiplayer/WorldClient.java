// Stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.WorldClient.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

/** The client's copy of the world. */
public class WorldClient extends World {

	public WorldClient() {
		super();
	}
}
