// Stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityThrowable.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;

public abstract class EntityThrowable extends Entity {
}
