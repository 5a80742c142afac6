// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemArrow.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.world.World;

public class ItemArrow extends Item {

	/** createArrow: a plain arrow shot by the shooter */
	public EntityArrow func_185052_a(World worldIn, ItemStack stack, EntityLivingBase shooter) {
		return new EntityArrow(worldIn, shooter) {
		};
	}
}
