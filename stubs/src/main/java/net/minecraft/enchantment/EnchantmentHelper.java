// Stand-in for Minecraft 1.12.2's net.minecraft.enchantment.EnchantmentHelper.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;

/** Reads the enchantments a stack keeps in its "ench" list (numeric ids, levels). */
public class EnchantmentHelper {

	/** Protection's id. */
	private static final int PROTECTION = 0;

	/** getEnchantmentModifierDamage: one point per level of Protection on the given (armour) stacks. */
	public static int func_77508_a(Iterable<ItemStack> stacks, DamageSource source) {
		int total = 0;
		for (ItemStack stack : stacks) {
			NBTTagCompound tag = stack.func_77978_p();
			if (tag != null && tag.func_150297_b("ench", 9)) {
				NBTTagList list = tag.getTagList("ench", 10);
				for (int i = 0; i < list.tagCount(); ++i) {
					NBTTagCompound ench = list.getCompoundTagAt(i);
					if (ench.func_74762_e("id") == PROTECTION) {
						total += ench.func_74762_e("lvl");
					}
				}
			}
		}
		return total;
	}
}
