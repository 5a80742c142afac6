// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.Render.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public abstract class Render<T extends Entity> {
}
