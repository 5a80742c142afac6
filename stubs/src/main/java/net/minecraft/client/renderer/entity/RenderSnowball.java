// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.RenderSnowball.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class RenderSnowball<T extends Entity> extends Render<T> {
}
