// Stand-in for Forge's net.minecraftforge.client.event.RenderLivingEvent.
package net.minecraftforge.client.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class RenderLivingEvent<T extends EntityLivingBase> extends Event {

	public static class Pre<T extends EntityLivingBase> extends RenderLivingEvent<T> {
	}

	public static class Post<T extends EntityLivingBase> extends RenderLivingEvent<T> {
	}
}
