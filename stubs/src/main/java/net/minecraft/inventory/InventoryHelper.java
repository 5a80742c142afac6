// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.InventoryHelper.
package net.minecraft.inventory;

import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {

	private static final Random RANDOM = new Random();

	/** dropInventoryItems at a block */
	public static void func_180175_a(World worldIn, BlockPos pos, IInventory inventory) {
		dropInventoryItems(worldIn, (double) pos.func_177958_n(), (double) pos.func_177956_o(), (double) pos.func_177952_p(), inventory);
	}

	private static void dropInventoryItems(World worldIn, double x, double y, double z, IInventory inventory) {
		for (int i = 0; i < inventory.func_70302_i_(); ++i) {
			ItemStack stack = inventory.func_70301_a(i);
			if (!stack.func_190926_b()) {
				func_180173_a(worldIn, x, y, z, stack);
			}
		}
	}

	/** spawnItemStack: the stack falls out in small random pieces; the given stack ends empty */
	public static void func_180173_a(World worldIn, double x, double y, double z, ItemStack stack) {
		float fx = RANDOM.nextFloat() * 0.8F + 0.1F;
		float fy = RANDOM.nextFloat() * 0.8F + 0.1F;
		float fz = RANDOM.nextFloat() * 0.8F + 0.1F;
		while (!stack.func_190926_b()) {
			EntityItem entityitem = new EntityItem(worldIn, x + (double) fx, y + (double) fy, z + (double) fz,
					stack.splitStack(RANDOM.nextInt(21) + 10));
			entityitem.field_70159_w = RANDOM.nextGaussian() * 0.05D;
			entityitem.field_70181_x = RANDOM.nextGaussian() * 0.05D + 0.2D;
			entityitem.field_70179_y = RANDOM.nextGaussian() * 0.05D;
			worldIn.func_72838_d(entityitem);
		}
	}
}
