// Stand-in for Minecraft 1.12.2's net.minecraft.item.IItemPropertyGetter.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public interface IItemPropertyGetter {

	/** apply */
	float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn);
}
