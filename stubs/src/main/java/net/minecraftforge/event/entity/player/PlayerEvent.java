// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.PlayerEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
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

	@Cancelable
	public static class BreakSpeed extends PlayerEvent {
		private final float originalSpeed;
		private float newSpeed;

		public BreakSpeed(EntityPlayer player, IBlockState state, float original, BlockPos pos) {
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

	public static class NameFormat extends PlayerEvent {
		private final String username;
		private String displayname;

		public NameFormat(EntityPlayer player, String username) {
			super(player);
			this.username = username;
			this.displayname = username;
		}

		public void setDisplayname(String displayname) {
			this.displayname = displayname;
		}
	}

	public static class Clone extends PlayerEvent {
		private final EntityPlayer original;
		private final boolean wasDeath;

		public Clone(EntityPlayer neu, EntityPlayer oldPlayer, boolean wasDeath) {
			super(neu);
			this.original = oldPlayer;
			this.wasDeath = wasDeath;
		}

		public EntityPlayer getOriginal() {
			return original;
		}

	}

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
