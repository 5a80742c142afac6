// Stand-in for Minecraft 1.12.2's net.minecraft.item.IItemPropertyGetter.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/** A model property of an item (nothing draws models here). */
public interface IItemPropertyGetter {

	float apply(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn);
}
