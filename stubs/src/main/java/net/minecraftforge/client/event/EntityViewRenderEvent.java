// Stand-in for Forge's net.minecraftforge.client.event.EntityViewRenderEvent.
package net.minecraftforge.client.event;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class EntityViewRenderEvent extends Event {
	private final Entity entity;
	private final IBlockState state;
	private final double renderPartialTicks;

	public EntityViewRenderEvent(Entity entity, IBlockState state, double renderPartialTicks) {
		this.entity = entity;
		this.state = state;
		this.renderPartialTicks = renderPartialTicks;
	}

	public Entity getEntity() {
		return this.entity;
	}

	public IBlockState getState() {
		return this.state;
	}

	public double getRenderPartialTicks() {
		return this.renderPartialTicks;
	}

	@Cancelable
	public static class FogDensity extends EntityViewRenderEvent {

		/**
		 * Here the density argument is dropped and setDensity stores nothing, unlike Forge, where
		 * getDensity returns the value a handler set.
		 */
		public FogDensity(Entity entity, IBlockState state, double renderPartialTicks, float density) {
			super(entity, state, renderPartialTicks);
		}

		/** The fog is drawing only: no-op. */
		public void setDensity(float density) {
		}
	}

	public static class CameraSetup extends EntityViewRenderEvent {

		public CameraSetup(Entity entity, IBlockState state, double renderPartialTicks) {
			super(entity, state, renderPartialTicks);
		}
	}
}
