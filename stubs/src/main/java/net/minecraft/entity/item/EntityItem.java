// Stand-in for Minecraft 1.12.2's net.minecraft.entity.item.EntityItem.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;

public class EntityItem extends Entity {
}
