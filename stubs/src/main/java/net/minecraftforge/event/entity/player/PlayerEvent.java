// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.PlayerEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PlayerEvent extends LivingEvent {
	private final EntityPlayer entityPlayer;

	public PlayerEvent(EntityPlayer player) {
		super(player);
		this.entityPlayer = player;
	}

	public EntityPlayer getEntityPlayer() {
		return entityPlayer;
	}

	/** The player breaks a block at that speed, unless a handler sets another. */
	@Cancelable
	public static class BreakSpeed extends PlayerEvent {
		private final float originalSpeed;
		private float newSpeed;

		public BreakSpeed(EntityPlayer player, float original) {
			super(player);
			this.originalSpeed = original;
			this.newSpeed = original;
		}

		public float getOriginalSpeed() {
			return originalSpeed;
		}

		public void setNewSpeed(float newSpeed) {
			this.newSpeed = newSpeed;
		}
	}

	/** The name the player is shown by, which a handler may change. */
	public static class NameFormat extends PlayerEvent {
		private String displayname;

		public NameFormat(EntityPlayer player, String username) {
			super(player);
			this.displayname = username;
		}

		public String getDisplayname() {
			return displayname;
		}

		public void setDisplayname(String displayname) {
			this.displayname = displayname;
		}
	}

	/** A new player (respawned) takes over from the original one. */
	public static class Clone extends PlayerEvent {
		private final EntityPlayer original;

		public Clone(EntityPlayer neu, EntityPlayer oldPlayer) {
			super(neu);
			this.original = oldPlayer;
		}

		public EntityPlayer getOriginal() {
			return original;
		}
	}

	/** The player starts seeing the target. */
	public static class StartTracking extends PlayerEvent {
		private final Entity target;

		public StartTracking(EntityPlayer player, Entity target) {
			super(player);
			this.target = target;
		}

		public Entity getTarget() {
			return target;
		}
	}
}
