// Stand-in for Minecraft 1.12.2's net.minecraft.entity.item.EntityFallingBlock.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;

public class EntityFallingBlock extends Entity {
}
