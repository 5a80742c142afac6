// Stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityPotion.
package net.minecraft.entity.projectile;

public class EntityPotion extends EntityThrowable {
}
