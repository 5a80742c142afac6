// Stand-in for Minecraft 1.12.2's net.minecraft.enchantment.EnchantmentHelper.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;

/** Reads the enchantments a stack keeps in its "ench" list (numeric ids, levels). */
public class EnchantmentHelper {

	private static final int PROTECTION = 0;
	private static final int FIRE_PROTECTION = 1;
	private static final int FEATHER_FALLING = 2;
	private static final int BLAST_PROTECTION = 3;
	private static final int PROJECTILE_PROTECTION = 4;

	/** getEnchantmentModifierDamage: protection points of the given (armour) stacks against that damage. */
	public static int func_77508_a(Iterable<ItemStack> stacks, DamageSource source) {
		if (source.func_76357_e() && source == DamageSource.field_76380_i) {
			return 0;
		}
		int total = 0;
		for (ItemStack stack : stacks) {
			if (stack.func_190926_b() || !stack.func_77942_o()) {
				continue;
			}
			NBTTagCompound tag = stack.func_77978_p();
			if (!tag.func_150297_b("ench", 9)) {
				continue;
			}
			NBTTagList list = tag.getTagList("ench", 10);
			for (int i = 0; i < list.tagCount(); ++i) {
				NBTTagCompound ench = list.getCompoundTagAt(i);
				total += protection(ench.getShort("id"), ench.getShort("lvl"), source);
			}
		}
		return total;
	}

	private static int protection(int id, int level, DamageSource source) {
		if (source.func_76357_e()) {
			return 0;
		}
		switch (id) {
		case PROTECTION:
			return level;
		case FIRE_PROTECTION:
			return source.func_76347_k() ? level * 2 : 0;
		case FEATHER_FALLING:
			return source == DamageSource.field_76379_h ? level * 3 : 0;
		case BLAST_PROTECTION:
			return source.func_94541_c() ? level * 2 : 0;
		case PROJECTILE_PROTECTION:
			return source.func_76352_a() ? level * 2 : 0;
		default:
			return 0;
		}
	}
}
