// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityTracker.
package net.minecraft.entity;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.WorldServer;

/** Which players see an entity: the world's other players within the tracking range. */
public class EntityTracker {

	private static final double TRACKING_RANGE = 80.0D;

	private final WorldServer world;

	public EntityTracker(WorldServer theWorldIn) {
		this.world = theWorldIn;
	}

	/** Forge: the players tracking that entity (itself excluded). */
	public Set<? extends EntityPlayer> getTrackingPlayers(Entity entity) {
		Set<EntityPlayer> players = new LinkedHashSet<EntityPlayer>();
		for (EntityPlayer player : this.world.field_73010_i) {
			if (player != entity && player.func_70068_e(entity) <= TRACKING_RANGE * TRACKING_RANGE) {
				players.add(player);
			}
		}
		return players;
	}
}
