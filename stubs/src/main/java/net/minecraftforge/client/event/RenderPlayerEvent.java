// Stand-in for Forge's net.minecraftforge.client.event.RenderPlayerEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public abstract class RenderPlayerEvent extends PlayerEvent {
	private final double x;
	private final double y;
	private final double z;

	/**
	 * This stub ignores the renderer and partialRenderTick, so Forge's getRenderer and
	 * getPartialRenderTick are absent here.
	 */
	public RenderPlayerEvent(EntityPlayer player, RenderPlayer renderer, float partialRenderTick, double x, double y, double z) {
		super(player);
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public double getZ() {
		return this.z;
	}

	@Cancelable
	public static class Pre extends RenderPlayerEvent {

		public Pre(EntityPlayer player, RenderPlayer renderer, float tick, double x, double y, double z) {
			super(player, renderer, tick, x, y, z);
		}
	}

	public static class Post extends RenderPlayerEvent {

		public Post(EntityPlayer player, RenderPlayer renderer, float tick, double x, double y, double z) {
			super(player, renderer, tick, x, y, z);
		}
	}
}
