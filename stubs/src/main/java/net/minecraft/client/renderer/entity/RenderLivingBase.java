// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.RenderLivingBase.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.EntityLivingBase;

public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
}
